/*
 * Top-level composable lambdas supply the icons for the toy detail screen and a sample rendering
 * of ToyDetailContent. Each icon pairs a Material icon with a description from the generated Res
 * string resources, so it can only run inside composition, where stringResource can be read. The
 * sample builds one Toy and passes empty image collections and no-op callbacks.
 */
package com.telsatec.dorleno.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.telsatec.dorleno.database.Toy
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.add_secondary_image_desc
import dorleno.composeapp.generated.resources.back
import dorleno.composeapp.generated.resources.delete
import dorleno.composeapp.generated.resources.edit

val backIcon: @Composable () -> Unit = {
    // BackIcon in ToyDetailScreen
    Icon(imageVector = Icons.Default.ArrowBack,
        contentDescription = stringResource(Res.string.back))
}

val editIcon: @Composable () -> Unit = {
    // EditIcon in ToyDetailScreen
    Icon(imageVector = Icons.Default.Edit,
        contentDescription = stringResource(Res.string.edit))
}

/**
 * Without a tint argument, this and the two icons above use Icon's default tint from the current
 * content color.
 */
val deleteIcon: @Composable () -> Unit = {
    // DeleteIcon in ToyDetailScreen
    Icon(imageVector = Icons.Default.Delete,
        contentDescription = stringResource(Res.string.delete))
}

/**
 * Unlike the three icons above, the tint is fixed to the theme's primary color.
 */
val addSecondaryImageIcon: @Composable () -> Unit = {
    // Add secondary image icon, tinted with the primary color
    Icon(imageVector = Icons.Default.Add,
        contentDescription = stringResource(Res.string.add_secondary_image_desc),
        tint = MaterialTheme.colorScheme.primary)
}

/**
 * With empty image arrays and lists, the sample shows the content with no primary or secondary
 * images. The prefix "slots_" is the toyType value plus an underscore.
 */
val toyDetailContentSample: @Composable () -> Unit = {
    // ToyDetailContent rendered with a mock toy and no-op callbacks
    val sampleToy = Toy(refNum = 42, toyType = "slots",
        description = "Slot.it Porsche 956 LH", makerCombo = "Slot.it", scale = "1:32",
        manufacturer = "Slot.it",
        chassisType = "Inline", bodyMaker = "Slot.it", condition = "Mint",
        color = "Blue/White", motorMaker = "V12/3", motorDetails = "21500 rpm",
        detail = "CA02a", comments = "Rothmans livery, very detailed replica.",
        amountPaid = 65.0)

    ToyDetailContent(toy = sampleToy,
        prefix = "slots_",
        allImagePaths = arrayOf<String>(),
        secondaryImages = emptyList(),
        onBack = {  },
        onEditClick = {  },
        onDeleteConfirm = {  },
        onAddSecondaryImage = {  })
}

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

val deleteIcon: @Composable () -> Unit = {
    // DeleteIcon in ToyDetailScreen
    Icon(imageVector = Icons.Default.Delete,
        contentDescription = stringResource(Res.string.delete))
}

val addSecondaryImageIcon: @Composable () -> Unit = {
    // Add secondary image icon, tinted with the primary color
    Icon(imageVector = Icons.Default.Add,
        contentDescription = stringResource(Res.string.add_secondary_image_desc),
        tint = MaterialTheme.colorScheme.primary)
}

val toyDetailContentSample: @Composable () -> Unit = {
    // ToyDetailContent rendered with a mock toy and no-op callbacks
    val sampleToy = Toy(id = 42, collectionType = "slots",
        name = "Slot.it Porsche 956 LH", brand = "Slot.it", scale = "1:32",
        manufacturer = "Slot.it",
        chassis = "Inline", body = "Slot.it", rarity = "Mint",
        color = "Blue/White", engine = "V12/3", motor = "21500 rpm",
        tires = "CA02a", notes = "Rothmans livery, very detailed replica.",
        purchasePrice = 65.0)

    ToyDetailContent(toy = sampleToy,
        basePublisherUrl = "slots_",
        tabTitles = arrayOf<String>(),
        secondaryImageData = emptyList(),
        onBack = {  },
        onEdit = {  },
        onDelete = {  },
        onAddSecondaryImage = {  })
}

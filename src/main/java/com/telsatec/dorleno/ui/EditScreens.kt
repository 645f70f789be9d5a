package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import club.telsatec.composeutils.GcSpacing
import com.telsatec.dorleno.database.Maker
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.utils.markdownText
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonObject
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import dorleno.composeapp.generated.resources.*
import java.io.File

/** An image of a record as the rename card shows it. */
data class ImageDetail(val index: Int, val originalName: String, val absolutePath: String?, val exists: Boolean, val size: Long, val timestamp: Long)

/** Keeps the new name typed for one image. */
class ImageRenameEditHandler(private val editedNames: SnapshotStateMap<Int, String>, private val item: ImageDetail) : (String) -> Unit {
    /**
     * The key is the image's position among the non-blank entries of the image list, the same
     * position that applyImageRenames uses.
     */
    override fun invoke(name: String) {
        editedNames[item.index] = name
    }
}

/** A file name for the images folder: no folder part, no space (the image lists are space-separated), with an extension. */
fun isValidImageName(name: String): Boolean = Regex("[A-Za-z0-9_][A-Za-z0-9_.-]*\\.[A-Za-z0-9]+").matches(name) && ".." !in name

/** A valid name for [old] in [dir]: its own, or one that no other file there has. */
fun isValidImageRename(dir: File, old: String, new: String): Boolean = isValidImageName(new) && (new == old || !File(dir, new).exists())

/** Renames the files of the valid new names that no other file has in the images folder; returns the image list with the names the files now have. */
fun applyImageRenames(db: ToyDatabase, bitmaps: String, editedNames: Map<Int, String>): String {
    // Renames run one after another. If two entries get the same new name, the second finds the
    // first file already there and keeps its old name.
    val dir = resolveImagesDir(db).toFile()
    // Blank entries are skipped exactly as in ImageRenameList, so the indices in editedNames line
    // up.
    return bitmaps.split(" ").filter { it.isNotBlank() }.mapIndexed { index, old ->
        val new = editedNames[index]?.trim() ?: old
        if (new == old || !isValidImageRename(dir, old, new)) return@mapIndexed old
        // A failed rename, such as one where the file is missing, keeps the old name, so the list
        // still matches the disk.
        if (File(dir, old).renameTo(File(dir, new))) new else old
    }.joinToString(" ")
}

/** The space-separated [list] with its entry at [index] set to [value]. */
fun withEntry(list: String, index: Int, value: Long): String = list.split(" ").mapIndexed { i, old -> if (i == index) "$value" else old }.joinToString(" ")

/** The images of a record, each with its new-name field. */
@Composable
fun ImageRenameList(db: ToyDatabase, bitmaps: String, sizes: String, times: String, editedNames: SnapshotStateMap<Int, String>) {
    val dir = resolveImagesDir(db).toFile()
    val sizeList = sizes.split(" ").filter { it.isNotBlank() }
    val timeList = times.split(" ").filter { it.isNotBlank() }
    bitmaps.split(" ").filter { it.isNotBlank() }.forEachIndexed { index, name ->
        val file = File(dir, name)
        // The size of a file on disk wins. Otherwise the stored size is used, and a missing or
        // unparsable entry becomes 0.
        val item = ImageDetail(index, name, file.absolutePath, file.exists(),
            if (file.exists()) file.length() else sizeList.getOrNull(index)?.toLongOrNull() ?: 0L, timeList.getOrNull(index)?.toLongOrNull() ?: 0L)
        // Validity is checked against the name currently typed, so the card updates as the user
        // edits.
        val current = editedNames[index] ?: name
        Card(Modifier.fillMaxWidth()) {
            with(ImageRenameCardContent(item, isValidImageRename(dir, name, current), current, editedNames)) { Content() }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun EditForm(onBack: () -> Unit, canSave: Boolean, onSave: () -> Unit, content: @Composable () -> Unit) {
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(Res.string.edit)) }, navigationIcon = { BackButton(onBack) }) }, containerColor = Color.Transparent) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = GcSpacing.standard).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
            content()
            Row(horizontalArrangement = Arrangement.spacedBy(GcSpacing.small)) {
                OutlinedButton(onClick = onBack) { Text(stringResource(Res.string.cancel)) }
                // The save runs before leaving the screen, and the button does nothing while
                // canSave is false.
                Button(onClick = { onSave(); onBack() }, enabled = canSave) { Text(stringResource(Res.string.save_changes_btn)) }
            }
        }
    }
}

@Composable
private fun FormField(label: StringResource, fields: SnapshotStateMap<String, String>, key: String) {
    OutlinedTextField(fields[key].orEmpty(), { fields[key] = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(label)) })
}

/**
 * The keys are the serialized property names of Toy, because fields is filled from the Toy JSON.
 */
private val toyFormFields = listOf(
    "description" to Res.string.form_field_description, "scale" to Res.string.form_field_scale, "condition" to Res.string.form_field_condition,
    "value" to Res.string.value, "makerCombo" to Res.string.manufacturer, "bodyMaker" to Res.string.form_field_body_maker,
    "chassisMaker" to Res.string.form_field_chassis_maker, "chassisType" to Res.string.form_field_chassis_type, "motorMaker" to Res.string.motor,
    "motorDetails" to Res.string.form_field_motor_details, "color" to Res.string.form_field_color, "catalogNumber" to Res.string.form_field_catalog_number,
    "acquired" to Res.string.form_field_acquisition_details, "amountPaid" to Res.string.amount_paid, "amountSold" to Res.string.amount_sold,
    "boxed" to Res.string.form_field_boxed, "factoryCar" to Res.string.form_field_factory_car, "repro" to Res.string.repro_parts,
    "traded" to Res.string.form_field_traded_info, "buy" to Res.string.form_field_buy_info, "maintenance" to Res.string.form_field_maintenance_log,
    "toMake" to Res.string.form_field_to_build_info, "detail" to Res.string.form_field_detail_decal_work, "majorWork" to Res.string.form_field_major_work,
    "minorWork" to Res.string.form_field_minor_work, "comments" to Res.string.comments
)

/** Edits the fields that the toy detail shows, and renames its images. */
@Composable
fun EditToyScreen(repository: ToyRepository, toyType: String, refNum: Int, onBack: () -> Unit) {
    // If no toy exists for the route, nothing is shown.
    val toy = remember { repository.getToy(toyType, refNum) } ?: return
    val fields = remember {
        // Every property is kept as its primitive content string. jsonPrimitive throws if a
        // property is an object or an array.
        mutableStateMapOf<String, String>().apply { ToyDatabase.json.encodeToJsonElement(Toy.serializer(), toy).jsonObject.forEach { (k, v) -> put(k, v.jsonPrimitive.content) } }
    }
    val editedNames = remember { mutableStateMapOf<Int, String>() }
    EditForm(onBack, true, {
        val edited = JsonObject(fields.mapValues { (k, v) ->
            if (k == "value" || k == "amountPaid") JsonPrimitive(v.toDoubleOrNull() ?: 0.0) else if (k == "refNum") JsonPrimitive(refNum) else JsonPrimitive(v)
        })
        val updated = ToyDatabase.json.decodeFromJsonElement(Toy.serializer(), edited)
        // Renames work on the stored image list, and the result replaces whatever bitmaps the form
        // decoded.
        repository.saveToy(updated.copy(bitmaps = applyImageRenames(repository.db, toy.bitmaps, editedNames)))
    }) {
        toyFormFields.forEach { (key, label) -> FormField(label, fields, key) }
        ImageRenameList(repository.db, toy.bitmaps, toy.bitmapsSize, toy.bitmapsTimeStamp, editedNames)
    }
}

/** Edits a maker, or adds one when [makerName] is empty. */
@Composable
fun EditMakerScreen(repository: ToyRepository, makerName: String, onBack: () -> Unit) {
    // An unknown or empty name starts from an empty Maker, which is then added.
    val maker = remember { repository.getMaker(makerName) ?: Maker("") }
    val fields = remember { mutableStateMapOf("name" to maker.name, "country" to maker.country, "comments" to maker.comments) }
    val editedNames = remember { mutableStateMapOf<Int, String>() }
    // Save needs a non-blank trimmed name that is either the maker's own name or one that no other
    // maker uses.
    EditForm(onBack, fields["name"].orEmpty().trim().let { it.isNotBlank() && (it == maker.name || repository.getMaker(it) == null) }, {
        val bitmaps = applyImageRenames(repository.db, maker.bitmaps, editedNames)
        // The old name is passed along with the maker. For a new maker it is "".
        repository.saveMaker(maker.copy(name = fields["name"].orEmpty().trim(), country = fields["country"].orEmpty(), comments = fields["comments"].orEmpty(), bitmaps = bitmaps), maker.name)
    }) {
        FormField(Res.string.manufacturer, fields, "name")
        FormField(Res.string.form_field_country, fields, "country")
        FormField(Res.string.comments, fields, "comments")
        ImageRenameList(repository.db, maker.bitmaps, maker.bitmapsSize, maker.bitmapsTimeStamp, editedNames)
    }
}

/** The glossary, in the selected language when its file exists, else in English. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GlossaryScreen(language: String, onBack: () -> Unit) {
    val text = remember { mutableStateOf("") }
    // Keyed on the language, so the text is read again when the language changes. Until then the
    // text stays "".
    LaunchedEffect(language) { text.value = readRawContent(language, "glossary") }
    Scaffold(topBar = { TopAppBar(title = { Text(stringResource(Res.string.glossary_title)) }, navigationIcon = { BackButton(onBack) }) }, containerColor = Color.Transparent) { padding ->
        Text(markdownText(text.value), Modifier.padding(padding).padding(GcSpacing.standard).verticalScroll(rememberScrollState()))
    }
}

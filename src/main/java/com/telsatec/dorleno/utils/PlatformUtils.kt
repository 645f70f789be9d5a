package com.telsatec.dorleno.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import com.telsatec.dorleno.database.ToyDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import java.text.SimpleDateFormat
import java.util.Date
import javax.swing.JFileChooser

@JvmField
val systemFileSystem: FileSystem = FileSystem.SYSTEM

fun getSystemFileSystem(): FileSystem = systemFileSystem

fun isWebPlatform(): Boolean = false

/** The images folder: the data folder when one is set, else the first of the usual folders that exists. */
fun imagesDirectory(dataPath: String?): Path =
    if (!dataPath.isNullOrEmpty()) dataPath.toPath()
    else listOf("images", "../images", "DorleNo/images", "../DorleNo/images").map { it.toPath() }
        .find { systemFileSystem.exists(it) } ?: "images".toPath()

fun isImageFile(name: String): Boolean = name.substringAfterLast('.', "").lowercase() in setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")

/** The absolute path of an image file in the images folder, or null when it is not there. */
fun resolveBitmapUri(filename: String): String? {
    if (filename.isBlank()) return null
    val dataPath = ToyDatabase.current?.data?.settings?.get("data_path")
    val file = imagesDirectory(dataPath).resolve(filename.trim())
    return if (systemFileSystem.exists(file)) file.toFile().absolutePath else null
}

/** The main picture of a toy: its picture file, else `<prefix><refNum>.jpg`. */
fun resolveImageUri(prefix: String, refNum: Int, picture: String): String? =
    resolveBitmapUri(picture) ?: resolveBitmapUri("$prefix$refNum.jpg")

/** Returns the function that opens a file dialog for an image and hands the chosen path on. */
@Composable
fun rememberImagePicker(onImagePicked: (String) -> Unit): () -> Unit {
    val callback = rememberUpdatedState(onImagePicked)
    return { pathDialog("Choose an image", false, false, null)?.let { callback.value(it) } }
}

suspend fun selectDirectoryDialog(title: String): String? = withContext(Dispatchers.Main) { pathDialog(title, false, true, null) }

/** Asks for a path: a file to open, a file to save ([save], named [defaultName]) or a folder ([directory]); null when cancelled. */
var pathDialog: (title: String, save: Boolean, directory: Boolean, defaultName: String?) -> String? = { title, save, directory, defaultName ->
    val chooser = JFileChooser().apply {
        dialogTitle = title
        if (directory) fileSelectionMode = JFileChooser.DIRECTORIES_ONLY
        if (defaultName != null) selectedFile = java.io.File(defaultName)
    }
    val answer = if (save) chooser.showSaveDialog(null) else chooser.showOpenDialog(null)
    if (answer == JFileChooser.APPROVE_OPTION) chooser.selectedFile.absolutePath else null
}

fun formatTimestamp(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(millis))

/** Markdown shown as plain text: headings and bold marks dropped. */
fun markdownText(markdown: String): String = markdown.lines().joinToString("\n") { it.trimStart('#', ' ').replace("**", "") }

/*
 * Converts between the collection and its JSON files, and builds a static website. Each import
 * decodes a file and replaces one part of the collection: all categories, all makers, or the toys
 * of one category. Exports write the same files with a date that changes only when the content
 * does. The website export then copies the referenced images and writes an index page, a page per
 * category and a page per toy.
 */
package com.telsatec.dorleno.service

import com.telsatec.dorleno.database.CategorySetting
import com.telsatec.dorleno.database.Maker
import com.telsatec.dorleno.database.Toy
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.utils.imagesDirectory
import kotlinx.serialization.Serializable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Uses local time in a fixed-width form, so comparing two such dates as strings orders them in
 * time.
 */
fun getCurrentDateString(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

@Serializable
data class JsonMakersFile(val date: String = getCurrentDateString(), val makers: List<Maker>)

@Serializable
data class JsonToysFile(val date: String = getCurrentDateString(), val toys: List<Toy>)

/** The collection's JSON files (read by the web sync and the SFTP download) and its website. */
object ImportExportService {
    const val CATEGORY_SETTINGS_FILE = "category_settings.json"
    const val MAKERS_FILE = "carmaker.json"

    // An imagePrefix of "car", for example, gives "carlist.json".
    fun toysFileName(setting: CategorySetting) = "${setting.imagePrefix}list.json"

    fun importCategorySettings(db: ToyDatabase, content: String) {
        val file = backupJson.decodeFromString(JsonCategorySettingsFile.serializer(), content)
        val settings = file.settings.map { CategorySetting(it.category, it.imagePrefix, it.label, it.title, it.icon ?: "category") }
        db.update { it.copy(categories = settings) }
    }

    fun importMakers(db: ToyDatabase, content: String) {
        val makers = backupJson.decodeFromString(JsonMakersFile.serializer(), content).makers
        db.update { it.copy(makers = makers) }
    }

    fun importToys(db: ToyDatabase, category: String, content: String) {
        // Every decoded toy takes the given category as its type, whatever the file says; toys of
        // other categories are kept.
        val toys = backupJson.decodeFromString(JsonToysFile.serializer(), content).toys.map { it.copy(toyType = category) }
        db.update { d -> d.copy(toys = d.toys.filterNot { it.toyType == category } + toys) }
    }

    /** Writes the JSON files into [dir]; a file whose content did not change keeps its date and is not rewritten. */
    fun writeJsonFiles(db: ToyDatabase, dir: String) {
        val data = db.data
        File(dir).mkdirs()
        writeIfChanged(File(dir, CATEGORY_SETTINGS_FILE)) { date ->
            backupJson.encodeToString(JsonCategorySettingsFile.serializer(), JsonCategorySettingsFile(date, settings = data.categories.map {
                JsonCategorySetting(it.category, it.imagePrefix, it.label, it.title, it.icon)
            }))
        }
        writeIfChanged(File(dir, MAKERS_FILE)) { date -> backupJson.encodeToString(JsonMakersFile.serializer(), JsonMakersFile(date, data.makers)) }
        data.categories.forEach { cat ->
            writeIfChanged(File(dir, toysFileName(cat))) { date ->
                backupJson.encodeToString(JsonToysFile.serializer(), JsonToysFile(date, data.toys.filter { it.toyType == cat.category }))
            }
        }
    }

    private fun writeIfChanged(file: File, text: (date: String) -> String) {
        val current = file.takeIf { it.exists() }?.readText()
        // The file is regenerated with its own stored date. If that matches the text on disk, the
        // content is unchanged and the file, date included, is left alone.
        if (current != null && text(extractJsonDate(current)) == current) return
        file.writeText(text(getCurrentDateString()))
    }

    /** Writes the collection's website into [dir]: the JSON files, the images and the HTML pages. Returns the pages written. */
    fun exportHtml(db: ToyDatabase, dir: String): Int {
        val data = db.data
        val out = File(dir)
        writeJsonFiles(db, dir)
        val images = imagesDirectory(data.settings["data_path"]).toFile()
        val names = data.toys.flatMap { it.bitmaps.split(" ") + it.picture } + data.makers.flatMap { it.bitmaps.split(" ") }
        // Missing files are skipped. So is any image already at its target, since copyTo with
        // overwrite deletes the target first and would remove the source.
        names.filter { it.isNotBlank() }.map { File(images, it) }.filter { it.isFile && it.canonicalFile != File(out, it.name).canonicalFile }
            .forEach { it.copyTo(File(out, it.name), overwrite = true) }
        var pages = 0
        fun page(name: String, title: String, body: String) {
            File(out, name).writeText("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>${esc(title)}</title></head>\n<body><h1>${esc(title)}</h1>\n$body\n</body></html>\n")
            pages++
        }
        val title = data.settings["app_title"]?.ifBlank { null } ?: "DorleNo"
        page("index.html", title, data.categories.joinToString("\n", "<ul>\n", "\n</ul>") {
            "<li><a href=\"${it.imagePrefix}list.html\">${esc(it.label)}</a> (${data.toys.count { t -> t.toyType == it.category }})</li>"
        })
        data.categories.forEach { cat ->
            val toys = data.toys.filter { it.toyType == cat.category }.sortedBy { it.refNum }
            page("${cat.imagePrefix}list.html", cat.label, toys.joinToString("\n", "<ul>\n", "\n</ul>") {
                "<li><a href=\"${cat.imagePrefix}${it.refNum}.html\">#${it.refNum} ${esc(it.description)}</a></li>"
            })
            toys.forEach { toy ->
                val pictures = (listOf(toy.picture) + toy.secondaryImages.map { it.filename }).filter { it.isNotBlank() }
                page("${cat.imagePrefix}${toy.refNum}.html", "#${toy.refNum} ${toy.description}",
                    "<p>${esc(toy.makerCombo)} ${esc(toy.scale)} ${esc(toy.color)}</p>\n<p>${esc(toy.comments)}</p>\n" +
                        pictures.joinToString("\n") { "<img src=\"${esc(it)}\" alt=\"${esc(it)}\" width=\"320\">" })
            }
        }
        // Returns one index page, plus one list page and one page per toy for each configured
        // category: two categories with 3 and 0 toys give 1 + 4 + 1 = 6. Toys whose type has no
        // category setting get no page.
        return pages
    }

    // The ampersand is replaced first, so the entities added after it are not escaped a second
    // time.
    private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}

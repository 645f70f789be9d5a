package com.telsatec.dorleno.database

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File

@Serializable
data class CollectionData(
    val categories: List<CategorySetting> = emptyList(),
    val makers: List<Maker> = emptyList(),
    val toys: List<Toy> = emptyList(),
    val settings: Map<String, String> = emptyMap()
)

/**
 * The collection's store: one JSON file, `collection.json`, in the database folder. That folder is
 * [home] unless a custom database path was chosen (kept in `home/database_path.txt`).
 */
class ToyDatabase(val home: File = File(System.getProperty("dorleno.home") ?: (System.getProperty("user.home") + "/.dorleno"))) {
    private val pointer = File(home, "database_path.txt")

    val customDatabasePath: String?
        get() = pointer.takeIf { it.exists() }?.readText()?.trim()?.ifEmpty { null }

    private val file: File
        get() = File(customDatabasePath ?: home.path, "collection.json")

    var data: CollectionData = load()
        private set

    init {
        current = this
    }

    private fun load(): CollectionData =
        file.takeIf { it.exists() }?.let { json.decodeFromString(CollectionData.serializer(), it.readText()) } ?: CollectionData()

    @Synchronized
    fun update(change: (CollectionData) -> CollectionData) {
        data = change(data)
        file.parentFile.mkdirs()
        file.writeText(json.encodeToString(CollectionData.serializer(), data))
    }

    /** Keeps the collection in [path] from now on, or in [home] when null. */
    @Synchronized
    fun setDatabasePath(path: String?) {
        // The collection is written at its new place before the pointer to it
        File(path ?: home.path, "collection.json").apply { parentFile.mkdirs() }.writeText(json.encodeToString(CollectionData.serializer(), data))
        if (path == null) pointer.delete() else pointer.writeText(path)
    }

    companion object {
        val json = Json { ignoreUnknownKeys = true; prettyPrint = true }

        /** The store opened last; its data folder is where images are looked up. */
        var current: ToyDatabase? = null
    }
}

/*
 * Gives the screens and services a query and edit layer over ToyDatabase. Reads use the current
 * db.data snapshot, and every change goes through db.update, which replaces the whole
 * CollectionData and rewrites the JSON file. Toys are keyed by toyType plus refNum, makers by
 * exact name, and settings are a flat string map.
 */
package com.telsatec.dorleno.database

class ToyRepository(val db: ToyDatabase) {
    fun getToy(type: String, refNum: Int): Toy? = db.data.toys.find { it.toyType == type && it.refNum == refNum }

    fun getToysByCategory(type: String): List<Toy> = db.data.toys.filter { it.toyType == type }.sortedBy { it.refNum }

    fun getToysByMaker(name: String): List<Toy> = db.data.toys.filter { it.makerCombo == name || it.manufacturer == name }

    /**
     * Replaces any toy with the same toyType and refNum, or adds it. The saved toy moves to the
     * end of the list, which the sort in getToysByCategory hides.
     */
    fun saveToy(toy: Toy) = db.update { d ->
        d.copy(toys = d.toys.filterNot { it.toyType == toy.toyType && it.refNum == toy.refNum } + toy)
    }

    fun deleteToy(type: String, refNum: Int) = db.update { d -> d.copy(toys = d.toys.filterNot { it.toyType == type && it.refNum == refNum }) }

    fun getMakers(): List<Maker> = db.data.makers.sortedBy { it.name.lowercase() }

    fun getMaker(name: String): Maker? = db.data.makers.find { it.name == name }

    /** Saves [maker] in place of [oldName]; a renamed maker is renamed on its toys too. */
    fun saveMaker(maker: Maker, oldName: String = maker.name) = db.update { d ->
        fun renamed(name: String) = if (name == oldName && oldName.isNotEmpty()) maker.name else name
        // Dropping both names keeps a single entry when a maker is renamed onto an existing name.
        // Toys are renamed only when oldName is non-empty; otherwise every toy with an empty maker
        // field would take the new name. With oldName "A" and maker.name "B", each toy whose
        // makerCombo or manufacturer is "A" gets "B".
        d.copy(makers = d.makers.filterNot { it.name == oldName || it.name == maker.name } + maker,
            toys = d.toys.map { it.copy(makerCombo = renamed(it.makerCombo), manufacturer = renamed(it.manufacturer)) })
    }

    fun deleteMaker(name: String) = db.update { d -> d.copy(makers = d.makers.filterNot { it.name == name }) }

    fun getCategorySettings(): List<CategorySetting> = db.data.categories

    /** Each category with its number of toys: the configured ones first, then toy types without a setting. */
    fun getCategoryStats(): List<CategoryStat> {
        val counts = db.data.toys.groupingBy { it.toyType }.eachCount()
        // Settings for cars and trucks, with toys of types cars (3) and boats (1), give cars 3,
        // trucks 0, boats 1.
        val names = db.data.categories.map { it.category } + (counts.keys - db.data.categories.map { it.category }.toSet()).sorted()
        return names.map { CategoryStat(it, counts[it] ?: 0) }
    }

    fun getSetting(key: String): String? = db.data.settings[key]

    fun setSetting(key: String, value: String?) = db.update { d ->
        d.copy(settings = if (value == null) d.settings - key else d.settings + (key to value))
    }

    /** The data folder: images and the sync files. */
    fun getDataPathSetting(): String? = getSetting("data_path")?.ifBlank { null }

    fun getBaseUrlSetting(): String = getSetting("base_url") ?: ""

    /**
     * Without the JvmName, this property's getter would clash on the JVM with getBaseUrlSetting().
     */
    @get:JvmName("readBaseUrlSetting")
    var baseUrlSetting: String
        get() = getBaseUrlSetting()
        set(value) = setSetting("base_url", value.trim())

    fun addSftpApprovedFingerprint(fingerprint: String) {
        // The list is stored as one space-separated string; a fingerprint that is already known
        // causes no write.
        val known = getSetting("sftp_approved_fingerprints").orEmpty().split(" ").filter { it.isNotBlank() }
        if (fingerprint !in known) setSetting("sftp_approved_fingerprints", (known + fingerprint).joinToString(" "))
    }
}

/*
 * Defines the collection's records. Toy and Maker are serializable rows in the JSON collection,
 * while ToyImage and CategoryStat are built in memory from them. A toy's secondary images live in
 * three parallel space-separated strings, which secondaryImages pairs up by position into ToyImage
 * values.
 */
package com.telsatec.dorleno.database

import kotlinx.serialization.Serializable

/**
 * Every property except refNum and toyType has a default, so kotlinx.serialization accepts JSON
 * objects that leave the others out.
 */
@Serializable
data class Toy(
    val refNum: Int,
    val toyType: String,
    val boxed: String = "",
    val picture: String = "",
    val category: String = "",
    val description: String = "",
    val value: Double = 0.0,
    val condition: String = "",
    val scale: String = "",
    val color: String = "",
    val manufacturer: String = "",
    val makerCombo: String = "",
    val bodyMaker: String = "",
    val chassisMaker: String = "",
    val motorMaker: String = "",
    val motorDetails: String = "",
    val acquired: String = "",
    val amountPaid: Double = 0.0,
    val amountSold: String = "",
    val bitmaps: String = "",
    val bitmapsSize: String = "",
    val bitmapsTimeStamp: String = "",
    val bitmapRefNumber: String = "",
    val catalogNumber: String = "",
    val chassisType: String = "",
    val comments: String = "",
    val detail: String = "",
    val buy: String = "",
    val factoryCar: String = "",
    val majorWork: String = "",
    val maintenance: String = "",
    val minorWork: String = "",
    val owner: String = "",
    val repro: String = "",
    val toMake: String = "",
    val traded: String = ""
) {
    /** The secondary images: the entries of the space-separated bitmaps, bitmapsSize and bitmapsTimeStamp. */
    val secondaryImages: List<ToyImage>
        get() {
            // Blank pieces are dropped from each list before pairing, so doubled spaces don't
            // shift positions. A missing or non-numeric entry becomes 0: bitmaps "a.jpg b.jpg"
            // with bitmapsSize "120" gives sizes 120 and 0.
            val sizes = bitmapsSize.split(" ").filter { it.isNotBlank() }
            val times = bitmapsTimeStamp.split(" ").filter { it.isNotBlank() }
            return bitmaps.split(" ").filter { it.isNotBlank() }.mapIndexed { i, name ->
                ToyImage(name, sizes.getOrNull(i)?.toLongOrNull() ?: 0L, times.getOrNull(i)?.toLongOrNull() ?: 0L)
            }
        }
}

data class ToyImage(val filename: String, val size: Long = 0L, val timestamp: Long = 0L)

/**
 * The repository finds and replaces makers by exact name.
 */
@Serializable
data class Maker(
    val name: String,
    val country: String = "",
    val comments: String = "",
    val bitmaps: String = "",
    val bitmapsSize: String = "",
    val bitmapsTimeStamp: String = ""
)

data class CategoryStat(val category: String, val count: Int)

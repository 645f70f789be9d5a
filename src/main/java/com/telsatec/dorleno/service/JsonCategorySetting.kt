/*
 * Holds one category's serializable settings; when decoding, a missing title defaults to an empty
 * string and a missing icon to null.
 */
package com.telsatec.dorleno.service

import kotlinx.serialization.Serializable

@Serializable
data class JsonCategorySetting(
    val category: String,
    val imagePrefix: String,
    val label: String,
    val title: String = "",
    val icon: String? = null
)

package com.telsatec.dorleno.service

import kotlinx.serialization.Serializable

@Serializable
data class JsonCategorySettingsFile(
    val date: String = getCurrentDateString(),
    val buildNumber: String = "241",
    val settings: List<JsonCategorySetting>
)

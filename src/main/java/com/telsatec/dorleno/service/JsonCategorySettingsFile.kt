/*
 * Wraps the category settings list for serialization; date and buildNumber, when not given, come
 * from getCurrentDateString() and CommonConfig.versionCodeString at each construction.
 */
package com.telsatec.dorleno.service

import com.telsatec.dorleno.CommonConfig
import kotlinx.serialization.Serializable

@Serializable
data class JsonCategorySettingsFile(
    val date: String = getCurrentDateString(),
    val buildNumber: String = CommonConfig.versionCodeString,
    val settings: List<JsonCategorySetting>
)

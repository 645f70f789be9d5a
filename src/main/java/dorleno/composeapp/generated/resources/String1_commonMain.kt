/*
 * Declares the second block of string resources as lazily created extension properties on
 * Res.string and gives a function that registers them in a map by key. Each property locates its
 * text as a byte offset and length inside values/strings.commonMain.cvr. Its range continues
 * directly from the first block's last entry, which ends at 1653, so this block spans 1654 to
 * 3227. The third block resumes at 3228. The keys run alphabetically from
 * "form_field_acquisition_details" to "restore_btn", so this block sits between the other two both
 * in key order and in file position.
 */
package dorleno.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is a private copy of the resource folder prefix, needed because a private top-level
 * constant cannot be seen from the other block files. Its value matches the other copies, and
 * every path in this file is built from it plus "values/strings.commonMain.cvr".
 */
private const val MD = "composeResources/dorleno.composeapp.generated.resources/"

/**
 * The first entry continues the chain from String0_commonMain.kt, whose last range stops before
 * 1654. Here the range is bytes 1654 to 1703, because 1654 + 50 = 1704, and the following entry
 * starts at 1705.
 */
val Res.string.form_field_acquisition_details: StringResource by lazy {
  StringResource("string:form_field_acquisition_details", "form_field_acquisition_details", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1654, 50)))
}

/**
 * The first argument is always the second one prefixed with "string:". Renaming a key means
 * changing both strings, the property name and the matching put line below together.
 */
val Res.string.form_field_body_maker: StringResource by lazy {
  StringResource("string:form_field_body_maker", "form_field_body_maker", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1705, 45)))
}

val Res.string.form_field_boxed: StringResource by lazy {
  StringResource("string:form_field_boxed", "form_field_boxed", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1751, 32)))
}

val Res.string.form_field_buy_info: StringResource by lazy {
  StringResource("string:form_field_buy_info", "form_field_buy_info", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1784, 31)))
}

val Res.string.form_field_catalog_number: StringResource by lazy {
  StringResource("string:form_field_catalog_number", "form_field_catalog_number", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1816, 53)))
}

val Res.string.form_field_chassis_maker: StringResource by lazy {
  StringResource("string:form_field_chassis_maker", "form_field_chassis_maker", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1870, 52)))
}

val Res.string.form_field_chassis_type: StringResource by lazy {
  StringResource("string:form_field_chassis_type", "form_field_chassis_type", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1923, 47)))
}

val Res.string.form_field_color: StringResource by lazy {
  StringResource("string:form_field_color", "form_field_color", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1971, 32)))
}

val Res.string.form_field_condition: StringResource by lazy {
  StringResource("string:form_field_condition", "form_field_condition", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2004, 40)))
}

val Res.string.form_field_country: StringResource by lazy {
  StringResource("string:form_field_country", "form_field_country", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2045, 38)))
}

val Res.string.form_field_description: StringResource by lazy {
  StringResource("string:form_field_description", "form_field_description", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2084, 46)))
}

val Res.string.form_field_detail_decal_work: StringResource by lazy {
  StringResource("string:form_field_detail_decal_work", "form_field_detail_decal_work", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2131, 64)))
}

val Res.string.form_field_factory_car: StringResource by lazy {
  StringResource("string:form_field_factory_car", "form_field_factory_car", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2196, 46)))
}

val Res.string.form_field_maintenance_log: StringResource by lazy {
  StringResource("string:form_field_maintenance_log", "form_field_maintenance_log", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2243, 54)))
}

val Res.string.form_field_major_work: StringResource by lazy {
  StringResource("string:form_field_major_work", "form_field_major_work", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2298, 45)))
}

val Res.string.form_field_minor_work: StringResource by lazy {
  StringResource("string:form_field_minor_work", "form_field_minor_work", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2344, 45)))
}

val Res.string.form_field_motor_details: StringResource by lazy {
  StringResource("string:form_field_motor_details", "form_field_motor_details", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2390, 52)))
}

/**
 * Worked chain: 2443 + 32 = 2475, and the next entry starts at 2476. Each entry's size is
 * independent, so only the offsets after a changed entry need to move.
 */
val Res.string.form_field_scale: StringResource by lazy {
  StringResource("string:form_field_scale", "form_field_scale", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2443, 32)))
}

val Res.string.form_field_to_build_info: StringResource by lazy {
  StringResource("string:form_field_to_build_info", "form_field_to_build_info", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2476, 44)))
}

val Res.string.form_field_traded_info: StringResource by lazy {
  StringResource("string:form_field_traded_info", "form_field_traded_info", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2521, 38)))
}

val Res.string.glossary_title: StringResource by lazy {
  StringResource("string:glossary_title", "glossary_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2560, 34)))
}

val Res.string.html_export_success_title: StringResource by lazy {
  StringResource("string:html_export_success_title", "html_export_success_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2595, 57)))
}

val Res.string.invalid_filename_error: StringResource by lazy {
  StringResource("string:invalid_filename_error", "invalid_filename_error", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2653, 54)))
}

val Res.string.makers_title: StringResource by lazy {
  StringResource("string:makers_title", "makers_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2708, 28)))
}

/**
 * The text for "manufacturer" occupies bytes 2737 to 2772. Like every entry, its ResourceItem has
 * no qualifiers and is the only item, so all lookups of this key read this range.
 */
val Res.string.manufacturer: StringResource by lazy {
  StringResource("string:manufacturer", "manufacturer", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2737, 36)))
}

val Res.string.manufacturer_details_title: StringResource by lazy {
  StringResource("string:manufacturer_details_title", "manufacturer_details_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2774, 62)))
}

val Res.string.manufacturer_images_title: StringResource by lazy {
  StringResource("string:manufacturer_images_title", "manufacturer_images_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2837, 53)))
}

val Res.string.manufacturer_not_found: StringResource by lazy {
  StringResource("string:manufacturer_not_found", "manufacturer_not_found", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2891, 62)))
}

val Res.string.motor: StringResource by lazy {
  StringResource("string:motor", "motor", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2954, 21)))
}

val Res.string.new_filename: StringResource by lazy {
  StringResource("string:new_filename", "new_filename", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 2976, 40)))
}

/**
 * "no" and "ok" are the shortest ranges in this block at 14 bytes each. 3017 + 14 = 3031, so
 * "no_main_picture" begins at 3032.
 */
val Res.string.no: StringResource by lazy {
  StringResource("string:no", "no", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3017, 14)))
}

val Res.string.no_main_picture: StringResource by lazy {
  StringResource("string:no_main_picture", "no_main_picture", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3032, 43)))
}

val Res.string.no_toys_for_category: StringResource by lazy {
  StringResource("string:no_toys_for_category", "no_toys_for_category", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3076, 40)))
}

val Res.string.not_set: StringResource by lazy {
  StringResource("string:not_set", "not_set", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3117, 27)))
}

val Res.string.ok: StringResource by lazy {
  StringResource("string:ok", "ok", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3145, 14)))
}

val Res.string.repro_parts: StringResource by lazy {
  StringResource("string:repro_parts", "repro_parts", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3160, 35)))
}

/**
 * This is the last entry of the block. 3196 + 31 = 3227, and String2_commonMain.kt begins at 3228.
 * Moving the boundary between blocks changes nothing in the file layout as long as the offsets
 * keep chaining.
 */
val Res.string.restore_btn: StringResource by lazy {
  StringResource("string:restore_btn", "restore_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3196, 31)))
}

/**
 * The function adds every StringResource of this block to the supplied map under its key, with the
 * entries in declaration order. Existing entries with other keys are left alone. A put with a key
 * that is already present replaces it, but none of this block's keys occur in the other two
 * blocks.
 */
@InternalResourceApi
fun _collectCommonMainString1Resources(map: MutableMap<String, StringResource>) {
  // Passing the property value forces its lazy initializer, so after this function returns all of
  // this block's StringResource objects have been built once. Later reads reuse them.
  map.put("form_field_acquisition_details", Res.string.form_field_acquisition_details)
  map.put("form_field_body_maker", Res.string.form_field_body_maker)
  map.put("form_field_boxed", Res.string.form_field_boxed)
  map.put("form_field_buy_info", Res.string.form_field_buy_info)
  map.put("form_field_catalog_number", Res.string.form_field_catalog_number)
  map.put("form_field_chassis_maker", Res.string.form_field_chassis_maker)
  map.put("form_field_chassis_type", Res.string.form_field_chassis_type)
  map.put("form_field_color", Res.string.form_field_color)
  map.put("form_field_condition", Res.string.form_field_condition)
  map.put("form_field_country", Res.string.form_field_country)
  map.put("form_field_description", Res.string.form_field_description)
  map.put("form_field_detail_decal_work", Res.string.form_field_detail_decal_work)
  map.put("form_field_factory_car", Res.string.form_field_factory_car)
  map.put("form_field_maintenance_log", Res.string.form_field_maintenance_log)
  map.put("form_field_major_work", Res.string.form_field_major_work)
  map.put("form_field_minor_work", Res.string.form_field_minor_work)
  map.put("form_field_motor_details", Res.string.form_field_motor_details)
  map.put("form_field_scale", Res.string.form_field_scale)
  map.put("form_field_to_build_info", Res.string.form_field_to_build_info)
  map.put("form_field_traded_info", Res.string.form_field_traded_info)
  map.put("glossary_title", Res.string.glossary_title)
  map.put("html_export_success_title", Res.string.html_export_success_title)
  map.put("invalid_filename_error", Res.string.invalid_filename_error)
  map.put("makers_title", Res.string.makers_title)
  map.put("manufacturer", Res.string.manufacturer)
  map.put("manufacturer_details_title", Res.string.manufacturer_details_title)
  map.put("manufacturer_images_title", Res.string.manufacturer_images_title)
  map.put("manufacturer_not_found", Res.string.manufacturer_not_found)
  map.put("motor", Res.string.motor)
  map.put("new_filename", Res.string.new_filename)
  map.put("no", Res.string.no)
  map.put("no_main_picture", Res.string.no_main_picture)
  map.put("no_toys_for_category", Res.string.no_toys_for_category)
  map.put("not_set", Res.string.not_set)
  map.put("ok", Res.string.ok)
  map.put("repro_parts", Res.string.repro_parts)
  // This is the last registration, for "restore_btn". Each property declared above has exactly one
  // put line here. A property added without a put line would still work through direct access but
  // would be missing from the map.
  map.put("restore_btn", Res.string.restore_btn)
}

/*
 * Declares the first block of string resources as lazily built, read-only extension properties on
 * Res.string, one per key, and a function that puts each of them into a caller's map under that
 * same key. Every entry points at a byte range in the one file values/strings.commonMain.cvr, and
 * the ranges run on from one entry to the next with no overlap. This block covers offsets 10 to
 * 1653. The next block, in String1_commonMain.kt, starts at 1654. Because the ranges chain across
 * the files, a change in the length of any earlier entry shifts the offsets of every later entry,
 * including those in the other blocks.
 */
package dorleno.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * MD is the folder prefix put in front of each resource path, so each entry's path expands to MD
 * plus "values/strings.commonMain.cvr". It is private, so it is visible only inside this file. The
 * other two blocks declare their own copies with the same value, and those copies must stay equal
 * for all three blocks to read the same file.
 */
private const val MD = "composeResources/dorleno.composeapp.generated.resources/"

/**
 * Each property is backed by one top-level lazy delegate. The StringResource is built on first
 * read and the same instance is returned after that, whatever receiver is used. Kotlin's default
 * lazy mode is synchronized, so two threads reading at once still get one instance.
 */
val Res.string.add_maker_desc: StringResource by lazy {
  // The arguments are the id (the key prefixed with "string:"), the key, and a set holding a
  // single ResourceItem. That item has no qualifiers, the path, a byte offset and a byte length.
  // Here the text lies at bytes 10 to 43 (10 + 34 = 44). With only one item in the set, lookup has
  // no other variant to choose.
  StringResource("string:add_maker_desc", "add_maker_desc", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 10, 34)))
}

val Res.string.add_manufacturer_image_desc: StringResource by lazy {
  StringResource("string:add_manufacturer_image_desc", "add_manufacturer_image_desc", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 45, 67)))
}

val Res.string.add_secondary_image_desc: StringResource by lazy {
  StringResource("string:add_secondary_image_desc", "add_secondary_image_desc", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 113, 60)))
}

/**
 * Worked chain: 174 + 15 = 189, and the next entry starts at 190. Every entry in this file starts
 * one byte past the exclusive end of the one before. A wrong offset or length here would read
 * bytes that belong to a neighbouring entry.
 */
val Res.string.all: StringResource by lazy {
  StringResource("string:all", "all", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 174, 15)))
}

val Res.string.all_fields_required: StringResource by lazy {
  StringResource("string:all_fields_required", "all_fields_required", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 190, 71)))
}

val Res.string.amount_paid: StringResource by lazy {
  StringResource("string:amount_paid", "amount_paid", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 262, 35)))
}

val Res.string.amount_sold: StringResource by lazy {
  StringResource("string:amount_sold", "amount_sold", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 298, 35)))
}

val Res.string.app_name: StringResource by lazy {
  StringResource("string:app_name", "app_name", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 334, 28)))
}

val Res.string.app_title_label: StringResource by lazy {
  StringResource("string:app_title_label", "app_title_label", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 363, 35)))
}

val Res.string.associated_toys_title: StringResource by lazy {
  StringResource("string:associated_toys_title", "associated_toys_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 399, 45)))
}

val Res.string.back: StringResource by lazy {
  StringResource("string:back", "back", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 445, 20)))
}

val Res.string.backup_btn: StringResource by lazy {
  StringResource("string:backup_btn", "backup_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 466, 26)))
}

val Res.string.backup_done_title: StringResource by lazy {
  StringResource("string:backup_done_title", "backup_done_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 493, 41)))
}

/**
 * This is the longest range in this block at 102 bytes: 535 + 102 = 637, so the next entry begins
 * at 638. A length is stored per entry and is not derived from the key, so longer text needs only
 * a larger size and shifted later offsets.
 */
val Res.string.backup_no_data_dir: StringResource by lazy {
  StringResource("string:backup_no_data_dir", "backup_no_data_dir", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 535, 102)))
}

val Res.string.backup_permission_denied: StringResource by lazy {
  StringResource("string:backup_permission_denied", "backup_permission_denied", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 638, 72)))
}

val Res.string.backup_saving: StringResource by lazy {
  StringResource("string:backup_saving", "backup_saving", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 711, 45)))
}

val Res.string.backup_title: StringResource by lazy {
  StringResource("string:backup_title", "backup_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 757, 28)))
}

val Res.string.base_url_label: StringResource by lazy {
  StringResource("string:base_url_label", "base_url_label", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 786, 46)))
}

val Res.string.base_url_placeholder: StringResource by lazy {
  StringResource("string:base_url_placeholder", "base_url_placeholder", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 833, 68)))
}

val Res.string.cancel: StringResource by lazy {
  StringResource("string:cancel", "cancel", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 902, 22)))
}

val Res.string.choose: StringResource by lazy {
  StringResource("string:choose", "choose", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 925, 22)))
}

val Res.string.clear: StringResource by lazy {
  StringResource("string:clear", "clear", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 948, 21)))
}

val Res.string.clear_custom_path: StringResource by lazy {
  StringResource("string:clear_custom_path", "clear_custom_path", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 970, 49)))
}

val Res.string.comments: StringResource by lazy {
  StringResource("string:comments", "comments", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1020, 28)))
}

val Res.string.country_label: StringResource by lazy {
  StringResource("string:country_label", "country_label", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1049, 41)))
}

val Res.string.data_dir_label: StringResource by lazy {
  StringResource("string:data_dir_label", "data_dir_label", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1091, 70)))
}

val Res.string.data_dir_title: StringResource by lazy {
  StringResource("string:data_dir_title", "data_dir_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1162, 54)))
}

val Res.string.delete: StringResource by lazy {
  StringResource("string:delete", "delete", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1217, 22)))
}

val Res.string.delete_manufacturer_confirm: StringResource by lazy {
  StringResource("string:delete_manufacturer_confirm", "delete_manufacturer_confirm", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1240, 75)))
}

val Res.string.delete_manufacturer_title: StringResource by lazy {
  StringResource("string:delete_manufacturer_title", "delete_manufacturer_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1316, 61)))
}

val Res.string.delete_toy_confirm: StringResource by lazy {
  StringResource("string:delete_toy_confirm", "delete_toy_confirm", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1378, 50)))
}

val Res.string.delete_toy_title: StringResource by lazy {
  StringResource("string:delete_toy_title", "delete_toy_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1429, 40)))
}

val Res.string.edit: StringResource by lazy {
  StringResource("string:edit", "edit", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1470, 20)))
}

val Res.string.error_html: StringResource by lazy {
  StringResource("string:error_html", "error_html", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1491, 54)))
}

val Res.string.file_date_label: StringResource by lazy {
  StringResource("string:file_date_label", "file_date_label", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1546, 31)))
}

val Res.string.file_size_label: StringResource by lazy {
  StringResource("string:file_size_label", "file_size_label", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1578, 31)))
}

/**
 * This is the last range of the block. 1610 + 43 = 1653, and String1_commonMain.kt picks up at
 * 1654, which keeps the one-byte step across the file boundary.
 */
val Res.string.file_status_missing: StringResource by lazy {
  StringResource("string:file_status_missing", "file_status_missing", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 1610, 43)))
}

/**
 * The function copies every property of this block into the given map, keyed by the same string as
 * each StringResource's second argument. The opt-in annotation means callers must opt in to
 * InternalResourceApi before they can call it. The function only adds to the map. It never clears
 * it, so entries already there under other keys stay.
 */
@InternalResourceApi
fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Reading Res.string.add_maker_desc as an argument runs its lazy initializer if it has not run
  // yet. After this function returns, every StringResource in the block exists.
  map.put("add_maker_desc", Res.string.add_maker_desc)
  map.put("add_manufacturer_image_desc", Res.string.add_manufacturer_image_desc)
  map.put("add_secondary_image_desc", Res.string.add_secondary_image_desc)
  map.put("all", Res.string.all)
  map.put("all_fields_required", Res.string.all_fields_required)
  map.put("amount_paid", Res.string.amount_paid)
  map.put("amount_sold", Res.string.amount_sold)
  map.put("app_name", Res.string.app_name)
  map.put("app_title_label", Res.string.app_title_label)
  map.put("associated_toys_title", Res.string.associated_toys_title)
  map.put("back", Res.string.back)
  map.put("backup_btn", Res.string.backup_btn)
  map.put("backup_done_title", Res.string.backup_done_title)
  map.put("backup_no_data_dir", Res.string.backup_no_data_dir)
  map.put("backup_permission_denied", Res.string.backup_permission_denied)
  map.put("backup_saving", Res.string.backup_saving)
  map.put("backup_title", Res.string.backup_title)
  map.put("base_url_label", Res.string.base_url_label)
  map.put("base_url_placeholder", Res.string.base_url_placeholder)
  map.put("cancel", Res.string.cancel)
  map.put("choose", Res.string.choose)
  map.put("clear", Res.string.clear)
  map.put("clear_custom_path", Res.string.clear_custom_path)
  map.put("comments", Res.string.comments)
  map.put("country_label", Res.string.country_label)
  map.put("data_dir_label", Res.string.data_dir_label)
  map.put("data_dir_title", Res.string.data_dir_title)
  map.put("delete", Res.string.delete)
  map.put("delete_manufacturer_confirm", Res.string.delete_manufacturer_confirm)
  map.put("delete_manufacturer_title", Res.string.delete_manufacturer_title)
  map.put("delete_toy_confirm", Res.string.delete_toy_confirm)
  map.put("delete_toy_title", Res.string.delete_toy_title)
  map.put("edit", Res.string.edit)
  map.put("error_html", Res.string.error_html)
  map.put("file_date_label", Res.string.file_date_label)
  map.put("file_size_label", Res.string.file_size_label)
  // The keys here sort alphabetically from "add_maker_desc" to "file_status_missing". The next
  // block starts at "form_field_acquisition_details". Since the key sets do not overlap, filling
  // one map with all three blocks overwrites nothing, and a new key needs both a property above
  // and a put line here.
  map.put("file_status_missing", Res.string.file_status_missing)
}

/*
 * Declares string resources as lazily built extension properties on Res.string, and registers them
 * by name in a map the caller passes in. Each property points at a byte range in one shared .cvr
 * file under the common values folder. Each property builds its StringResource on first read and
 * returns that same instance afterwards. The collect function reads every property here, so
 * calling it builds all of them, and its keys equal the second argument each property passes. The
 * ranges run back to back through the file, in the order the properties are declared, with one
 * byte between neighbours.
 */
package dorleno.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Prefix for every path in this file. Because it is private, only these declarations use it, and
 * changing it moves all of their paths at once.
 */
private const val MD = "composeResources/dorleno.composeapp.generated.resources/"

/**
 * The first argument is the id, which is the resource type, a colon and the key; the second is the
 * plain key. The set holds one ResourceItem with an empty qualifier set, so this declaration
 * offers a single variant that is not tied to any qualifier.
 */
val Res.string.sftp_status_downloading_files: StringResource by lazy {
  // The two numbers are the entry's byte offset and length inside the .cvr file. Here that means
  // bytes 5057 through 5121, 65 bytes in all.
  StringResource("string:sftp_status_downloading_files", "sftp_status_downloading_files", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5057, 65)))
}

/**
 * by lazy uses Kotlin's default synchronized mode, so two threads reading this property for the
 * first time at once still build only one instance.
 */
val Res.string.sftp_status_downloading_files_progress: StringResource by lazy {
  // Each offset is the previous offset plus its length plus one: 5057 + 65 + 1 = 5123. If one
  // length changes and the later offsets are not shifted to match, those entries point at the
  // wrong bytes.
  StringResource("string:sftp_status_downloading_files_progress", "sftp_status_downloading_files_progress", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5123, 90)))
}

val Res.string.sftp_status_plan_failed: StringResource by lazy {
  StringResource("string:sftp_status_plan_failed", "sftp_status_plan_failed", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5214, 71)))
}

val Res.string.sftp_status_test_failed: StringResource by lazy {
  StringResource("string:sftp_status_test_failed", "sftp_status_test_failed", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5286, 63)))
}

val Res.string.sftp_status_test_success: StringResource by lazy {
  StringResource("string:sftp_status_test_success", "sftp_status_test_success", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5350, 60)))
}

val Res.string.sftp_status_upload_failed: StringResource by lazy {
  StringResource("string:sftp_status_upload_failed", "sftp_status_upload_failed", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5411, 61)))
}

val Res.string.sftp_status_upload_success: StringResource by lazy {
  StringResource("string:sftp_status_upload_success", "sftp_status_upload_success", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5473, 54)))
}

val Res.string.sftp_test_failed_title: StringResource by lazy {
  StringResource("string:sftp_test_failed_title", "sftp_test_failed_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5528, 54)))
}

val Res.string.sftp_test_success_desc: StringResource by lazy {
  StringResource("string:sftp_test_success_desc", "sftp_test_success_desc", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5583, 86)))
}

val Res.string.sftp_test_success_title: StringResource by lazy {
  StringResource("string:sftp_test_success_title", "sftp_test_success_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5670, 59)))
}

val Res.string.sftp_testing_connection: StringResource by lazy {
  StringResource("string:sftp_testing_connection", "sftp_testing_connection", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5730, 59)))
}

/**
 * This range starts at 5790 and is 121 bytes long, so the next entry begins at 5790 + 121 + 1 =
 * 5912, which matches the title entry below.
 */
val Res.string.sftp_transfer_warning_dialog_desc: StringResource by lazy {
  StringResource("string:sftp_transfer_warning_dialog_desc", "sftp_transfer_warning_dialog_desc", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5790, 121)))
}

val Res.string.sftp_transfer_warning_dialog_title: StringResource by lazy {
  StringResource("string:sftp_transfer_warning_dialog_title", "sftp_transfer_warning_dialog_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5912, 78)))
}

val Res.string.sftp_upload_btn: StringResource by lazy {
  StringResource("string:sftp_upload_btn", "sftp_upload_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 5991, 31)))
}

val Res.string.sftp_username: StringResource by lazy {
  StringResource("string:sftp_username", "sftp_username", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6023, 33)))
}

val Res.string.sftp_username_placeholder: StringResource by lazy {
  StringResource("string:sftp_username_placeholder", "sftp_username_placeholder", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6057, 41)))
}

val Res.string.sftp_verify_host_accept: StringResource by lazy {
  StringResource("string:sftp_verify_host_accept", "sftp_verify_host_accept", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6099, 55)))
}

val Res.string.sftp_verify_host_title: StringResource by lazy {
  StringResource("string:sftp_verify_host_title", "sftp_verify_host_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6155, 54)))
}

/**
 * The three theme entries sit side by side: 6210 + 26 + 1 = 6237 and 6237 + 27 + 1 = 6265. These
 * sums match the offsets of theme_light and theme_system.
 */
val Res.string.theme_dark: StringResource by lazy {
  StringResource("string:theme_dark", "theme_dark", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6210, 26)))
}

val Res.string.theme_light: StringResource by lazy {
  StringResource("string:theme_light", "theme_light", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6237, 27)))
}

val Res.string.theme_system: StringResource by lazy {
  StringResource("string:theme_system", "theme_system", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6265, 28)))
}

val Res.string.toy_details_title: StringResource by lazy {
  StringResource("string:toy_details_title", "toy_details_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6294, 37)))
}

val Res.string.toy_not_found: StringResource by lazy {
  StringResource("string:toy_not_found", "toy_not_found", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6332, 41)))
}

val Res.string.unknown: StringResource by lazy {
  StringResource("string:unknown", "unknown", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6374, 27)))
}

val Res.string.update_available: StringResource by lazy {
  StringResource("string:update_available", "update_available", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6402, 68)))
}

/**
 * At 21 bytes, this is the second shortest range in the file; only yes, at 15 bytes, is shorter.
 */
val Res.string.value: StringResource by lazy {
  StringResource("string:value", "value", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6471, 21)))
}

val Res.string.web_local_data_notice: StringResource by lazy {
  StringResource("string:web_local_data_notice", "web_local_data_notice", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6493, 125)))
}

val Res.string.web_sync_btn: StringResource by lazy {
  StringResource("string:web_sync_btn", "web_sync_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6619, 44)))
}

val Res.string.web_sync_error: StringResource by lazy {
  StringResource("string:web_sync_error", "web_sync_error", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6664, 46)))
}

val Res.string.web_sync_no_updates: StringResource by lazy {
  StringResource("string:web_sync_no_updates", "web_sync_no_updates", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6711, 67)))
}

val Res.string.web_sync_success: StringResource by lazy {
  StringResource("string:web_sync_success", "web_sync_success", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6779, 84)))
}

val Res.string.website_export_btn: StringResource by lazy {
  StringResource("string:website_export_btn", "website_export_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6864, 46)))
}

val Res.string.website_status_creating: StringResource by lazy {
  StringResource("string:website_status_creating", "website_status_creating", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6911, 67)))
}

val Res.string.website_status_done: StringResource by lazy {
  StringResource("string:website_status_done", "website_status_done", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 6979, 63)))
}

/**
 * This is the last range declared here, covering bytes 7043 through 7057. No declaration in this
 * file reads at or beyond byte 7058.
 */
val Res.string.yes: StringResource by lazy {
  StringResource("string:yes", "yes", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 7043, 15)))
}

/**
 * Marked with InternalResourceApi, so callers need the matching opt-in. It adds one entry per
 * property, keyed by the plain key. Reading each property here builds it, unless an earlier read
 * already has.
 */
@InternalResourceApi
fun _collectCommonMainString3Resources(map: MutableMap<String, StringResource>) {
  // put replaces any value already stored under the same key, so for these names the map ends up
  // holding the instances from this file. The map is never cleared, so entries stored under other
  // keys stay in place.
  map.put("sftp_status_downloading_files", Res.string.sftp_status_downloading_files)
  map.put("sftp_status_downloading_files_progress", Res.string.sftp_status_downloading_files_progress)
  map.put("sftp_status_plan_failed", Res.string.sftp_status_plan_failed)
  map.put("sftp_status_test_failed", Res.string.sftp_status_test_failed)
  map.put("sftp_status_test_success", Res.string.sftp_status_test_success)
  map.put("sftp_status_upload_failed", Res.string.sftp_status_upload_failed)
  map.put("sftp_status_upload_success", Res.string.sftp_status_upload_success)
  map.put("sftp_test_failed_title", Res.string.sftp_test_failed_title)
  map.put("sftp_test_success_desc", Res.string.sftp_test_success_desc)
  map.put("sftp_test_success_title", Res.string.sftp_test_success_title)
  map.put("sftp_testing_connection", Res.string.sftp_testing_connection)
  map.put("sftp_transfer_warning_dialog_desc", Res.string.sftp_transfer_warning_dialog_desc)
  map.put("sftp_transfer_warning_dialog_title", Res.string.sftp_transfer_warning_dialog_title)
  map.put("sftp_upload_btn", Res.string.sftp_upload_btn)
  map.put("sftp_username", Res.string.sftp_username)
  map.put("sftp_username_placeholder", Res.string.sftp_username_placeholder)
  map.put("sftp_verify_host_accept", Res.string.sftp_verify_host_accept)
  map.put("sftp_verify_host_title", Res.string.sftp_verify_host_title)
  map.put("theme_dark", Res.string.theme_dark)
  map.put("theme_light", Res.string.theme_light)
  map.put("theme_system", Res.string.theme_system)
  map.put("toy_details_title", Res.string.toy_details_title)
  map.put("toy_not_found", Res.string.toy_not_found)
  map.put("unknown", Res.string.unknown)
  map.put("update_available", Res.string.update_available)
  map.put("value", Res.string.value)
  map.put("web_local_data_notice", Res.string.web_local_data_notice)
  map.put("web_sync_btn", Res.string.web_sync_btn)
  map.put("web_sync_error", Res.string.web_sync_error)
  map.put("web_sync_no_updates", Res.string.web_sync_no_updates)
  map.put("web_sync_success", Res.string.web_sync_success)
  map.put("website_export_btn", Res.string.website_export_btn)
  map.put("website_status_creating", Res.string.website_status_creating)
  map.put("website_status_done", Res.string.website_status_done)
  // Every property declared above has exactly one put, in the same order as the declarations. A
  // new property must also get a put here, or the map passed in will not contain it.
  map.put("yes", Res.string.yes)
}

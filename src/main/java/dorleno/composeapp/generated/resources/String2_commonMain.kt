/*
 * Declares the third block of string resources as lazy extension properties on Res.string, each
 * pointing at a byte range of values/strings.commonMain.cvr, plus a function that puts them all
 * into a map by key. The ranges continue from the second block's last byte at 3227, starting at
 * 3228 and running to 5055, the highest offset in the three blocks. The keys go alphabetically
 * from "restore_confirm_btn" to "sftp_status_download_success". Declaration order, put order and
 * offset order all match, so reading down the file walks forward through the .cvr file.
 */
package dorleno.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This is the folder prefix for this file's paths, declared again because the other files' copies
 * are private. If the resource folder name changes, all three copies must change together or the
 * blocks will read different files.
 */
private const val MD = "composeResources/dorleno.composeapp.generated.resources/"

/**
 * The first range of this block is bytes 3228 to 3270 (3228 + 43 = 3271), and
 * "restore_confirm_title" starts at 3272. It directly follows "restore_btn", which ends the
 * previous block at 3227.
 */
val Res.string.restore_confirm_btn: StringResource by lazy {
  StringResource("string:restore_confirm_btn", "restore_confirm_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3228, 43)))
}

/**
 * The StringResource is built only when this property is first read. The lazy block runs at most
 * once, so the object and its single ResourceItem are shared by every caller afterwards.
 */
val Res.string.restore_confirm_title: StringResource by lazy {
  StringResource("string:restore_confirm_title", "restore_confirm_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3272, 57)))
}

val Res.string.restore_done_title: StringResource by lazy {
  StringResource("string:restore_done_title", "restore_done_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3330, 50)))
}

val Res.string.restore_invalid_file: StringResource by lazy {
  StringResource("string:restore_invalid_file", "restore_invalid_file", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3381, 76)))
}

val Res.string.restore_missing_msg: StringResource by lazy {
  StringResource("string:restore_missing_msg", "restore_missing_msg", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3458, 99)))
}

val Res.string.restore_missing_title: StringResource by lazy {
  StringResource("string:restore_missing_title", "restore_missing_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3558, 49)))
}

val Res.string.restore_no_space: StringResource by lazy {
  StringResource("string:restore_no_space", "restore_no_space", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3608, 84)))
}

val Res.string.restore_running: StringResource by lazy {
  StringResource("string:restore_running", "restore_running", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3693, 39)))
}

val Res.string.save_changes_btn: StringResource by lazy {
  StringResource("string:save_changes_btn", "save_changes_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3733, 40)))
}

/**
 * Worked chain: 3774 + 22 = 3796, and the next entry starts at 3797. Each range is read as the
 * exact number of bytes given, so a size one too large would take in the byte after the range.
 */
val Res.string.search: StringResource by lazy {
  StringResource("string:search", "search", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3774, 22)))
}

val Res.string.search_placeholder_maker: StringResource by lazy {
  StringResource("string:search_placeholder_maker", "search_placeholder_maker", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3797, 52)))
}

val Res.string.secondary_images_title: StringResource by lazy {
  StringResource("string:secondary_images_title", "secondary_images_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3850, 62)))
}

val Res.string.select_directory: StringResource by lazy {
  StringResource("string:select_directory", "select_directory", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3913, 48)))
}

val Res.string.settings_language: StringResource by lazy {
  StringResource("string:settings_language", "settings_language", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 3962, 37)))
}

val Res.string.settings_tab_database: StringResource by lazy {
  StringResource("string:settings_tab_database", "settings_tab_database", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4000, 41)))
}

val Res.string.settings_tab_general: StringResource by lazy {
  StringResource("string:settings_tab_general", "settings_tab_general", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4042, 40)))
}

val Res.string.settings_tab_sync: StringResource by lazy {
  StringResource("string:settings_tab_sync", "settings_tab_sync", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4083, 41)))
}

val Res.string.settings_theme: StringResource by lazy {
  StringResource("string:settings_theme", "settings_theme", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4125, 30)))
}

val Res.string.settings_title: StringResource by lazy {
  StringResource("string:settings_title", "settings_title", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4156, 34)))
}

/**
 * Bytes 4191 to 4223 hold this entry. The item's empty qualifier set and single-item set are the
 * same as every other entry here, so no locale or theme variant of this string is declared in
 * these blocks.
 */
val Res.string.sftp_auth_key: StringResource by lazy {
  StringResource("string:sftp_auth_key", "sftp_auth_key", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4191, 33)))
}

val Res.string.sftp_auth_password: StringResource by lazy {
  StringResource("string:sftp_auth_password", "sftp_auth_password", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4225, 46)))
}

val Res.string.sftp_download_btn: StringResource by lazy {
  StringResource("string:sftp_download_btn", "sftp_download_btn", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4272, 37)))
}

val Res.string.sftp_exclude_html: StringResource by lazy {
  StringResource("string:sftp_exclude_html", "sftp_exclude_html", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4310, 49)))
}

val Res.string.sftp_host: StringResource by lazy {
  StringResource("string:sftp_host", "sftp_host", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4360, 25)))
}

val Res.string.sftp_host_placeholder: StringResource by lazy {
  StringResource("string:sftp_host_placeholder", "sftp_host_placeholder", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4386, 53)))
}

val Res.string.sftp_key_path: StringResource by lazy {
  StringResource("string:sftp_key_path", "sftp_key_path", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4440, 45)))
}

val Res.string.sftp_key_path_placeholder: StringResource by lazy {
  StringResource("string:sftp_key_path_placeholder", "sftp_key_path_placeholder", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4486, 65)))
}

val Res.string.sftp_passphrase: StringResource by lazy {
  StringResource("string:sftp_passphrase", "sftp_passphrase", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4552, 43)))
}

val Res.string.sftp_passphrase_placeholder: StringResource by lazy {
  StringResource("string:sftp_passphrase_placeholder", "sftp_passphrase_placeholder", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4596, 63)))
}

val Res.string.sftp_password_label: StringResource by lazy {
  StringResource("string:sftp_password_label", "sftp_password_label", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4660, 39)))
}

val Res.string.sftp_port: StringResource by lazy {
  StringResource("string:sftp_port", "sftp_port", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4700, 25)))
}

val Res.string.sftp_remote_dir: StringResource by lazy {
  StringResource("string:sftp_remote_dir", "sftp_remote_dir", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4726, 43)))
}

val Res.string.sftp_remote_dir_placeholder: StringResource by lazy {
  StringResource("string:sftp_remote_dir_placeholder", "sftp_remote_dir_placeholder", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4770, 63)))
}

val Res.string.sftp_save_config: StringResource by lazy {
  StringResource("string:sftp_save_config", "sftp_save_config", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4834, 56)))
}

val Res.string.sftp_setup_guide: StringResource by lazy {
  StringResource("string:sftp_setup_guide", "sftp_setup_guide", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4891, 40)))
}

val Res.string.sftp_status_download_failed: StringResource by lazy {
  StringResource("string:sftp_status_download_failed", "sftp_status_download_failed", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4932, 63)))
}

/**
 * This is the final range in the three blocks. 4996 + 60 = 5056, so the last byte read is at 5055.
 * An entry added after it would start at 5057 if it follows the same one-byte step.
 */
val Res.string.sftp_status_download_success: StringResource by lazy {
  StringResource("string:sftp_status_download_success", "sftp_status_download_success", setOf(ResourceItem(emptySet(), "${MD}values/strings.commonMain.cvr", 4996, 60)))
}

/**
 * The function fills the given map with this block's StringResource objects, each under the same
 * key as the StringResource's second argument. The InternalResourceApi annotation requires callers
 * to opt in. The function returns nothing and never removes entries, so it can be called on a map
 * that already holds the other blocks.
 */
@InternalResourceApi
fun _collectCommonMainString2Resources(map: MutableMap<String, StringResource>) {
  // Evaluating Res.string.restore_confirm_btn here triggers its lazy creation if nothing has read
  // it yet. Registering a block therefore builds every one of its resources up front.
  map.put("restore_confirm_btn", Res.string.restore_confirm_btn)
  map.put("restore_confirm_title", Res.string.restore_confirm_title)
  map.put("restore_done_title", Res.string.restore_done_title)
  map.put("restore_invalid_file", Res.string.restore_invalid_file)
  map.put("restore_missing_msg", Res.string.restore_missing_msg)
  map.put("restore_missing_title", Res.string.restore_missing_title)
  map.put("restore_no_space", Res.string.restore_no_space)
  map.put("restore_running", Res.string.restore_running)
  map.put("save_changes_btn", Res.string.save_changes_btn)
  map.put("search", Res.string.search)
  map.put("search_placeholder_maker", Res.string.search_placeholder_maker)
  map.put("secondary_images_title", Res.string.secondary_images_title)
  map.put("select_directory", Res.string.select_directory)
  map.put("settings_language", Res.string.settings_language)
  map.put("settings_tab_database", Res.string.settings_tab_database)
  map.put("settings_tab_general", Res.string.settings_tab_general)
  map.put("settings_tab_sync", Res.string.settings_tab_sync)
  map.put("settings_theme", Res.string.settings_theme)
  map.put("settings_title", Res.string.settings_title)
  map.put("sftp_auth_key", Res.string.sftp_auth_key)
  map.put("sftp_auth_password", Res.string.sftp_auth_password)
  map.put("sftp_download_btn", Res.string.sftp_download_btn)
  map.put("sftp_exclude_html", Res.string.sftp_exclude_html)
  map.put("sftp_host", Res.string.sftp_host)
  map.put("sftp_host_placeholder", Res.string.sftp_host_placeholder)
  map.put("sftp_key_path", Res.string.sftp_key_path)
  map.put("sftp_key_path_placeholder", Res.string.sftp_key_path_placeholder)
  map.put("sftp_passphrase", Res.string.sftp_passphrase)
  map.put("sftp_passphrase_placeholder", Res.string.sftp_passphrase_placeholder)
  map.put("sftp_password_label", Res.string.sftp_password_label)
  map.put("sftp_port", Res.string.sftp_port)
  map.put("sftp_remote_dir", Res.string.sftp_remote_dir)
  map.put("sftp_remote_dir_placeholder", Res.string.sftp_remote_dir_placeholder)
  map.put("sftp_save_config", Res.string.sftp_save_config)
  map.put("sftp_setup_guide", Res.string.sftp_setup_guide)
  map.put("sftp_status_download_failed", Res.string.sftp_status_download_failed)
  // This is the last put. Since this block's keys all sort after "restore_btn", none of them
  // replace an entry from the first two blocks when all three fill the same map.
  map.put("sftp_status_download_success", Res.string.sftp_status_download_success)
}

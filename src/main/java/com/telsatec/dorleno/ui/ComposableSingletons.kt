/*
 * Holds ready-built composable lambdas as properties of one internal object, so each button label,
 * dialog title, dialog message, spinner and preview body exists once and is passed around by
 * reference. Lambdas typed RowScope.() -> Unit fill the content slot of row-based buttons, and
 * plain () -> Unit lambdas fill the title and text slots of dialogs. Every Text reads its words
 * through stringResource from the generated Res.string table. Titles and neutral messages take
 * sysTextColor(), while failure messages take MaterialTheme's error color. The last group feeds
 * BackupRestoreCardContent and BackupRestoreDialogs fixed sample values: a Confirm phase with a
 * sample manifest, a Saving phase at 45 of 150, and a Saved phase with a download path.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import club.telsatec.composeutils.sysTextColor

import com.telsatec.dorleno.service.BackupManifest

import org.jetbrains.compose.resources.stringResource

import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.backup_btn
import dorleno.composeapp.generated.resources.backup_done_title
import dorleno.composeapp.generated.resources.backup_no_data_dir
import dorleno.composeapp.generated.resources.backup_permission_denied
import dorleno.composeapp.generated.resources.backup_saving
import dorleno.composeapp.generated.resources.backup_title
import dorleno.composeapp.generated.resources.cancel
import dorleno.composeapp.generated.resources.ok
import dorleno.composeapp.generated.resources.restore_btn
import dorleno.composeapp.generated.resources.restore_confirm_btn
import dorleno.composeapp.generated.resources.restore_confirm_title
import dorleno.composeapp.generated.resources.restore_done_title
import dorleno.composeapp.generated.resources.restore_invalid_file
import dorleno.composeapp.generated.resources.restore_missing_msg
import dorleno.composeapp.generated.resources.restore_missing_title
import dorleno.composeapp.generated.resources.restore_no_space
import dorleno.composeapp.generated.resources.restore_running

@Suppress("ktlint:standard:property-naming")
internal object `ComposableSingletons$BackupRestoreCardKt` {
    // --- lambdas dei bottoni ---
    val `lambda$882692193`: @Composable (RowScope.() -> Unit) =
        @Composable {
            // The RowScope receiver lets this lambda go straight into a button's content slot; it
            // draws only the backup label.
            Text(stringResource(Res.string.backup_btn))
        }

    val `lambda$729965283`: @Composable (RowScope.() -> Unit) =
        @Composable {
            // Same shape as the backup label. The restore_btn resource is also used further down
            // as a dialog title, so changing its wording changes those titles too.
            Text(stringResource(Res.string.restore_btn))
        }

    // --- testi degli stati ---
    val `lambda$351743759`: @Composable (() -> Unit) = { }

    val `lambda$_1395587445`: @Composable (() -> Unit) =
        @Composable {
            // Status text for the saving state, colored with sysTextColor() like the other neutral
            // texts in this object.
            Text(
                stringResource(Res.string.backup_saving),
                color = sysTextColor(),
            )
        }

    val `lambda$_322323026`: @Composable (() -> Unit) = { }

    val `lambda$_2069654230`: @Composable (() -> Unit) =
        @Composable {
            // Uses the same restore_running resource as lambda$877179496 further down. Editing
            // that string changes both, but each property can be swapped on its own.
            Text(
                text = stringResource(Res.string.restore_running),
                color = sysTextColor(),
            )
        }

    val `lambda$_359003383`: @Composable (() -> Unit) =
        @Composable {
            // The full-width Box centers its child, so the spinner sits in the middle of the
            // dialog body and not against its start edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // No progress value is passed, so the indicator spins without end and shows no
                // fraction.
                CircularProgressIndicator()
            }
        }

    // --- lambdas del dialog di conferma ---
    val `lambda$744596061`: @Composable (RowScope.() -> Unit) =
        @Composable {
            // Label for the button that goes ahead with a restore in the confirm dialog.
            Text(stringResource(Res.string.restore_confirm_btn))
        }

    val `lambda$_987868455`: @Composable (RowScope.() -> Unit) =
        @Composable {
            // Label for the button that backs out of the confirm dialog.
            Text(stringResource(Res.string.cancel))
        }

    val `lambda$1551246281`: @Composable (() -> Unit) =
        @Composable {
            // Title of the restore confirmation dialog.
            Text(
                stringResource(Res.string.restore_confirm_title),
                color = sysTextColor(),
            )
        }

    val `lambda$_1670456596`: @Composable (() -> Unit) = { }

    val `lambda$877179496`: @Composable (() -> Unit) =
        @Composable {
            // The same running text as lambda$_2069654230, kept as a separate property for the
            // confirm dialog's running state.
            Text(
                text = stringResource(Res.string.restore_running),
                color = sysTextColor(),
            )
        }

    // --- lambdas dei dialog di esito ---
    val `lambda$_603537509`: @Composable (RowScope.() -> Unit) =
        @Composable {
            // Each outcome dialog gets its own OK label property, though all of them render the
            // same ok string. Replacing one property leaves the other dialogs' buttons untouched.
            Text(stringResource(Res.string.ok))
        }

    val `lambda$203112711`: @Composable (() -> Unit) =
        @Composable {
            // Title for the successful-backup dialog.
            Text(
                stringResource(Res.string.backup_done_title),
                color = sysTextColor(),
            )
        }

    val `lambda$_1277604294`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    val `lambda$_470954074`: @Composable (() -> Unit) =
        @Composable {
            // backup_title serves here as a generic dialog title for backup outcomes. It appears
            // again above the no-data-dir and permission-denied errors.
            Text(
                stringResource(Res.string.backup_title),
                color = sysTextColor(),
            )
        }

    val `lambda$_1951671079`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    val `lambda$_1145020859`: @Composable (() -> Unit) =
        @Composable {
            Text(
                stringResource(Res.string.restore_done_title),
                color = sysTextColor(),
            )
        }

    val `lambda$1669229432`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    val `lambda$_1819087644`: @Composable (() -> Unit) =
        @Composable {
            // restore_btn, the restore button's own label, is reused as a dialog title here.
            Text(
                stringResource(Res.string.restore_btn),
                color = sysTextColor(),
            )
        }

    val `lambda$995162647`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    val `lambda$1801812867`: @Composable (() -> Unit) =
        @Composable {
            Text(
                stringResource(Res.string.restore_missing_title),
                color = sysTextColor(),
            )
        }

    val `lambda$_782503582`: @Composable (() -> Unit) =
        @Composable {
            // Body text for the missing-restore dialog, in neutral color because it is not shown
            // as an error.
            Text(
                stringResource(Res.string.restore_missing_msg),
                color = sysTextColor(),
            )
        }

    val `lambda$1421186225`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    val `lambda$657539269`: @Composable (() -> Unit) =
        @Composable {
            // Title above the invalid-file error.
            Text(
                stringResource(Res.string.restore_btn),
                color = sysTextColor(),
            )
        }

    val `lambda$_2146859322`: @Composable (() -> Unit) =
        @Composable {
            Text(
                stringResource(Res.string.restore_invalid_file),
                color = MaterialTheme.colorScheme.error,
            )
        }

    val `lambda$747119440`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    // --- lambdas dei dialog di esito ---
    val `lambda$_16527516`: @Composable (() -> Unit) =
        @Composable {
            Text(
                stringResource(Res.string.backup_title),
                color = sysTextColor(),
            )
        }

    val `lambda$1474041189`: @Composable (() -> Unit) =
        @Composable {
            Text(
                stringResource(Res.string.backup_no_data_dir),
                color = MaterialTheme.colorScheme.error,
            )
        }

    val `lambda$73052655`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    val `lambda$_690594301`: @Composable (() -> Unit) =
        @Composable {
            // Title above the not-enough-space restore error.
            Text(
                stringResource(Res.string.restore_btn),
                color = sysTextColor(),
            )
        }

    val `lambda$799974404`: @Composable (() -> Unit) =
        @Composable {
            Text(
                stringResource(Res.string.restore_no_space),
                color = MaterialTheme.colorScheme.error,
            )
        }

    val `lambda$_601014130`: @Composable (RowScope.() -> Unit) =
        @Composable {
            Text(stringResource(Res.string.ok))
        }

    val `lambda$_1364661086`: @Composable (() -> Unit) =
        @Composable {
            // Title above the permission-denied error.
            Text(
                stringResource(Res.string.backup_title),
                color = sysTextColor(),
            )
        }

    val `lambda$125907619`: @Composable (() -> Unit) =
        @Composable {
            Text(
                stringResource(Res.string.backup_permission_denied),
                color = MaterialTheme.colorScheme.error,
            )
        }

    // --- preview ---
    val `lambda$_1747080327`: @Composable (() -> Unit) = {
        BackupRestoreCardContent(
            false,
            onBackup = {},
            onRestore = {},
        )
    }

    /**
     * Wrapping the preview body in a Surface gives it the theme's surface background and content
     * color instead of drawing on nothing.
     */
    val `lambda$1071992756`: @Composable (() -> Unit) =
        @Composable {
            // Passes the stored lambda itself as content, so Surface gets an existing instance and
            // not a new one.
            Surface(content = `lambda$_1747080327`)
        }

    /**
     * The same call as the preview body above, with false as the first argument and callbacks that
     * do nothing. It is kept as its own property for the second Surface preview.
     */
    val `lambda$1024083884`: @Composable (() -> Unit) = {
        BackupRestoreCardContent(
            false,
            onBackup = {},
            onRestore = {},
        )
    }

    val `lambda$105395665`: @Composable (() -> Unit) =
        @Composable {
            // The second preview wraps its own copy of the card content in the same way.
            Surface(content = `lambda$1024083884`)
        }

    // --- fasi dei dialog ---
    // --- Conferma dialog ripristino ---
    val `lambda$979469422`: @Composable (() -> Unit) = {
        val sampleManifest = BackupManifest(
            app = "telsatec-toy-collection-backup",
            schema = 1,
            exportedAt = "2026-10-07",
            appVersion = "1",
            photos = 5,
            renditions = 20,
            entries = 100,
            zipEntries = 150,
        )
        BackupRestoreDialogs(
            phase = BackupPhase.Confirm,
            progress = 0,
            total = 0,
            zipName = "",
            downloadPath = "",
            entries = 100,
            renditions = 20,
            zipEntries = 150,
            retryCount = 0,
            previewManifest = sampleManifest,
            onConfirmRestore = {},
            onDismiss = {},
            onCancelRestore = {},
        )
    }

    // --- Salvataggio in corso ---
    val `lambda$1908010630`: @Composable (() -> Unit) = {
        BackupRestoreDialogs(
            phase = BackupPhase.Saving,
            progress = 45,
            total = 150,
            zipName = "",
            downloadPath = "",
            entries = 0,
            renditions = 0,
            zipEntries = 0,
            retryCount = 0,
            previewManifest = null,
            onConfirmRestore = {},
            onDismiss = {},
            onCancelRestore = {},
        )
    }

    // --- Backup salvato ---
    val `lambda$1748241790`: @Composable (() -> Unit) = {
        BackupRestoreDialogs(
            phase = BackupPhase.Saved,
            progress = 0,
            total = 0,
            zipName = "",
            downloadPath = "/Downloads/toy_collection_backup.zip",
            entries = 100,
            renditions = 20,
            zipEntries = 145,
            retryCount = 5,
            previewManifest = null,
            onConfirmRestore = {},
            onDismiss = {},
            onCancelRestore = {},
        )
    }
}

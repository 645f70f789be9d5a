/*
 * Holds the fixed pieces of UI content for the server sync settings screen as shared composable
 * lambdas, so a caller can reuse one instance rather than build a new lambda on each
 * recomposition. Each field wraps its body in composableLambdaInstance under its own integer key.
 * Every body follows the same path: it records source information, asks the composer through
 * shouldExecute whether to run, wraps the content in trace events when tracing is active, and
 * otherwise skips to the end of its group. Most bodies draw a single localized Text; a few draw a
 * warning block or call BaseUrlSettingsCard, SftpSettingsCard or SftpSyncActions with fixed sample
 * values and no-op callbacks. No body reads or writes outside mutable state, so the fields need no
 * order of use and are set up when the object is first accessed.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import club.telsatec.composeutils.GcSpacing
import club.telsatec.composeutils.sysTextColor

import org.jetbrains.compose.resources.stringResource

import dorleno.composeapp.generated.resources.Res
import dorleno.composeapp.generated.resources.base_url_label
import dorleno.composeapp.generated.resources.base_url_placeholder
import dorleno.composeapp.generated.resources.cancel
import dorleno.composeapp.generated.resources.choose
import dorleno.composeapp.generated.resources.html_export_success_title
import dorleno.composeapp.generated.resources.ok
import dorleno.composeapp.generated.resources.save_changes_btn
import dorleno.composeapp.generated.resources.sftp_host
import dorleno.composeapp.generated.resources.sftp_host_placeholder
import dorleno.composeapp.generated.resources.sftp_key_path
import dorleno.composeapp.generated.resources.sftp_key_path_placeholder
import dorleno.composeapp.generated.resources.sftp_passphrase
import dorleno.composeapp.generated.resources.sftp_passphrase_placeholder
import dorleno.composeapp.generated.resources.sftp_password_label
import dorleno.composeapp.generated.resources.sftp_port
import dorleno.composeapp.generated.resources.sftp_remote_dir
import dorleno.composeapp.generated.resources.sftp_remote_dir_placeholder
import dorleno.composeapp.generated.resources.sftp_save_config
import dorleno.composeapp.generated.resources.sftp_status_plan_failed
import dorleno.composeapp.generated.resources.sftp_test_failed_title
import dorleno.composeapp.generated.resources.sftp_test_success_desc
import dorleno.composeapp.generated.resources.sftp_test_success_title
import dorleno.composeapp.generated.resources.sftp_transfer_warning_dialog_desc
import dorleno.composeapp.generated.resources.sftp_transfer_warning_dialog_title
import dorleno.composeapp.generated.resources.sftp_username
import dorleno.composeapp.generated.resources.sftp_username_placeholder
import dorleno.composeapp.generated.resources.sftp_verify_host_accept
import dorleno.composeapp.generated.resources.sftp_verify_host_title

// Composable lambda singletons shared by ServerSyncSettingsTab.
internal object `ComposableSingletons$ServerSyncSettingsTabKt` {
    /**
     * Row-scoped content that shows the localized ok string. The RowScope receiver is supplied by
     * the caller but never read, so the same instance fits any row-scoped slot. The key 1585985915
     * passed to composableLambdaInstance keeps this lambda apart from the others in the object.
     * The second argument is false here, as it is for every instance in this object. None of these
     * bodies captures anything from outside, which is what lets one instance serve every caller.
     */
    internal val `lambda$1585985915`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(1585985915, false) {
            // The third parameter carries the caller's change flags; the body reads only their low
            // bits, to decide whether to skip and to pass to shouldExecute.
            scope: RowScope,
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C185@8987L29,185@8982L35:ServerSyncSettingsTab.kt#tsfhut")
            // Masks bit 0 and bit 4 with 0x11 and asks to run unless the result is 16. For
            // example, it = 16 gives 16 and 17 = 16, so the first argument is false and the
            // composer may skip the group; it = 17 gives 17 and it = 0 gives 0, so the body runs.
            // The low bit alone goes in as the second argument.
            if (composer.shouldExecute(it and 0x11 != 16, it and 1)) {
                // Tracing is checked once before the start event and again before the end event,
                // so each event is written only while tracing is on. The trace name embeds this
                // field's key, which makes the event easy to match to the lambda.
                if (isTraceInProgress()) {
                    traceEventStart(1585985915, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1585985915.<anonymous> (ServerSyncSettingsTab.kt:185)")
                }
                (@Composable {
                // The ok string is looked up each time the body runs, so the label follows the
                // current locale. The inner lambda is invoked with change flags 0, which gives it
                // no hint that any input is unchanged.
                Text(text = stringResource(Res.string.ok))
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Reached when shouldExecute returns false. The composer moves past this group and
                // keeps what it emitted last time, so nothing inside is rebuilt.
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Bold headline, 18 sp, for the html export success string. Unlike the row-scoped fields, this
     * one takes only a composer and flags, so it fits a plain composable slot with no receiver.
     * Its sourceInformation string only labels the group for tooling and has no effect on what is
     * drawn.
     */
    internal val `lambda$-1523897113`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-1523897113, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C151@7242L52,154@7412L14,150@7209L235:ServerSyncSettingsTab.kt#tsfhut")
        // With no inputs other than the flags, bits 0 and 1 are masked. index = 2 gives 2, so the
        // first argument is false and the group may be skipped; index = 0, 1 or 3 gives a value
        // other than 2, so the body runs.
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1523897113,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1523897113.<anonymous> (ServerSyncSettingsTab.kt:150)"
                )
            }
            (@Composable {
            // sysTextColor() is called inside the body, so the color is resolved every time the
            // body runs rather than fixed once in the shared instance. Only this headline and the
            // warning block set an explicit font size.
            androidx.compose.material3.Text(
                text = stringResource(Res.string.html_export_success_title),
                color = sysTextColor(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            // The same skip path as the row fields: the group's previous output stays in place
            // untouched.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row-scoped content that shows the sftp_verify_host_accept string. The gating, tracing and
     * skipping follow the first field exactly; only the key, the trace name and the resource
     * differ.
     */
    internal val `lambda$-129166030`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-129166030, false) {
            scope: RowScope,
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C218@10487L50,218@10482L56:ServerSyncSettingsTab.kt#tsfhut")
            // The 0x11 mask means a row-scoped lambda with flags 16 may be skipped, and any other
            // value in those two bits makes it run.
            if (composer.shouldExecute(it and 0x11 != 16, it and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-129166030, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-129166030.<anonymous> (ServerSyncSettingsTab.kt:218)")
                }
                (@Composable {
                Text(text = stringResource(Res.string.sftp_verify_host_accept))
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Row-scoped content with the localized cancel string. Another row field further down shows
     * the same cancel text under a different key, so the two are separate instances.
     */
    internal val `lambda$1753604270`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(1753604270, false) {
            scope: RowScope,
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C228@10845L33,228@10840L39:ServerSyncSettingsTab.kt#tsfhut")
            if (composer.shouldExecute(it and 0x11 != 16, it and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1753604270, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1753604270.<anonymous> (ServerSyncSettingsTab.kt:228)")
                }
                (@Composable {
                Text(text = stringResource(Res.string.cancel))
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Title text for the host verification prompt, drawn in sysTextColor(). Unlike the test
     * success and failure titles, it does not set a bold weight, so it keeps the weight of the
     * surrounding text style.
     */
    internal val `lambda$570482078`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(570482078, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C200@9435L49,200@9494L14,200@9430L79:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    570482078,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$570482078.<anonymous> (ServerSyncSettingsTab.kt:200)"
                )
            }
            (@Composable {
            // Color is the only styling passed. Font size and weight come from whatever text style
            // is in effect where this lambda is placed.
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_verify_host_title), color = sysTextColor())
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row-scoped ok label with its own key. Its text and gating match the first field, but the
     * runtime treats the two as different lambdas.
     */
    internal val `lambda$-94342093`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-94342093, false) {
            scope: RowScope,
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C243@11504L29,243@11499L35:ServerSyncSettingsTab.kt#tsfhut")
            if (composer.shouldExecute(it and 0x11 != 16, it and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-94342093, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-94342093.<anonymous> (ServerSyncSettingsTab.kt:243)")
                }
                (@Composable {
                Text(text = stringResource(Res.string.ok))
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Bold title for the sftp test success string. Unlike the export headline, it sets no font
     * size, so Material3 Text takes the size from the ambient text style.
     */
    internal val `lambda$605306015`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(605306015, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C239@11166L50,239@11226L14,239@11161L110:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    605306015,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$605306015.<anonymous> (ServerSyncSettingsTab.kt:239)"
                )
            }
            (@Composable {
            // Weight is passed by name along with color, so the same style can sit next to the
            // failure title, which uses identical arguments.
            androidx.compose.material3.Text(
                text = stringResource(Res.string.sftp_test_success_title),
                color = sysTextColor(),
                fontWeight = FontWeight.Bold
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Body text that pairs with the success title, showing the sftp_test_success_desc string in
     * sysTextColor() at the default weight.
     */
    internal val `lambda$859695422`: (Composer, Int) -> Unit = composableLambdaInstance(859695422, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C240@11301L49,240@11360L14,240@11296L79:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    859695422,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$859695422.<anonymous> (ServerSyncSettingsTab.kt:240)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_test_success_desc), color = sysTextColor())
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row-scoped ok label that passes the string positionally. The first positional parameter of
     * Text is text, so this renders the same as the named-argument form the other fields use.
     */
    internal val `lambda$-59518156`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-59518156, false) { scope: RowScope, composer: Composer, index: Int ->
        sourceInformation(composer, "C258@12165L29,258@12160L35:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 0x11 != 16, index and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-59518156, index, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-59518156.<anonymous> (ServerSyncSettingsTab.kt:258)")
            }
            (@Composable {
            // stringResource runs inside the body, so the looked-up text is never stored in the
            // shared instance between executions.
            Text(stringResource(Res.string.ok))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Bold title for the sftp test failure string, styled exactly like the success title so that
     * both outcomes look alike apart from their wording.
     */
    internal val `lambda$640129952`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(640129952, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C254@11817L49,254@11876L14,254@11812L109:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    640129952,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$640129952.<anonymous> (ServerSyncSettingsTab.kt:254)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(
                text = stringResource(Res.string.sftp_test_failed_title),
                color = sysTextColor(),
                fontWeight = FontWeight.Bold
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Another row-scoped ok label written positionally. It has its own key and trace name, so its
     * group stays separate from the other ok fields.
     */
    internal val `lambda$-24694219`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-24694219, false) { scope: RowScope, composer: Composer, index: Int ->
        sourceInformation(composer, "C273@12824L29,273@12819L35:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 0x11 != 16, index and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-24694219, index, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-24694219.<anonymous> (ServerSyncSettingsTab.kt:273)")
            }
            (@Composable {
            Text(stringResource(Res.string.ok))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Bold title built from the sftp_status_plan_failed template rather than from a dedicated
     * title string. The text is cut down so that only the part before the template's argument is
     * left.
     */
    internal val `lambda$674953889`: (Composer, Int) -> Unit = composableLambdaInstance(674953889, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C269@12478L54,269@12585L14,269@12473L157:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    674953889,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$674953889.<anonymous> (ServerSyncSettingsTab.kt:269)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(
                text = stringResource(Res.string.sftp_status_plan_failed, "").trim().removeSuffix(":").removeSuffix("："),
                color = sysTextColor(),
                fontWeight = FontWeight.Bold
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row-scoped cancel label. Its text matches the earlier cancel field, but it has its own key
     * and trace name.
     */
    internal val `lambda$-1696902153`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1696902153, false) {
            scope: RowScope,
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C595@33409L33,595@33404L39:ServerSyncSettingsTab.kt#tsfhut")
            if (composer.shouldExecute(it and 0x11 != 16, it and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1696902153, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1696902153.<anonymous> (ServerSyncSettingsTab.kt:595)")
                }
                (@Composable {
                Text(text = stringResource(Res.string.cancel))
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Row-scoped ok label. Its gating and skipping are the same as every other RowScope field in
     * this object.
     */
    internal val `lambda$-1611064068`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1611064068, false) {
            scope: RowScope,
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C651@35916L29,651@35911L35:ServerSyncSettingsTab.kt#tsfhut")
            if (composer.shouldExecute(it and 0x11 != 16, it and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1611064068, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1611064068.<anonymous> (ServerSyncSettingsTab.kt:651)")
                }
                (@Composable {
                Text(text = stringResource(Res.string.ok))
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Plain Text with the base url label string. No color, size or weight is set, so all styling
     * comes from the context the caller places it in.
     */
    internal val `lambda$-1501007325`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-1501007325, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C851@45655L41,851@45650L47:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1501007325,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1501007325.<anonymous> (ServerSyncSettingsTab.kt:851)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.base_url_label))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the base url placeholder string, styled only by its surroundings like the
     * label field above it.
     */
    internal val `lambda$1825999042`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(1825999042, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C852@45738L47,852@45733L53:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1825999042,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1825999042.<anonymous> (ServerSyncSettingsTab.kt:852)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(
                text = stringResource(Res.string.base_url_placeholder)
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row-scoped content that shows the save_changes_btn string, with the usual 0x11 gating.
     */
    internal val `lambda$-1885436679`: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1885436679, false) {
            scope: RowScope,
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C866@46295L43,866@46290L49:ServerSyncSettingsTab.kt#tsfhut")
            if (composer.shouldExecute(it and 0x11 != 16, it and 1)) {
                if (isTraceInProgress()) {
                    traceEventStart(-1885436679, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1885436679.<anonymous> (ServerSyncSettingsTab.kt:866)")
                }
                (@Composable {
                Text(text = stringResource(Res.string.save_changes_btn))
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    /**
     * Renders BaseUrlSettingsCard with a fixed sample URL and no-op callbacks. Whatever the card
     * shows never changes here, because no state backs the value.
     */
    internal val `lambda$-2102257231`: (Composer, Int) -> Unit =
        composableLambdaInstance(-2102257231, false) { composer: androidx.compose.runtime.Composer, i: Int ->
            androidx.compose.runtime.sourceInformation(
                composer,
                "C879@46627L2,880@46652L2,877@46520L144:ServerSyncSettingsTab.kt#tsfhut"
            )
            // Written with hex masks, but the test is the same as the decimal form elsewhere: i =
            // 2 lets the composer skip, and any other low pair of bits runs the body.
            if (composer.shouldExecute(i and 0x3 != 2, i and 0x1)) {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(
                        -2102257231,
                        i,
                        -1,
                        "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-2102257231.<anonymous> (ServerSyncSettingsTab.kt:877)"
                    )
                }
                (@Composable {
                // The URL is a local val declared inside the body, so nothing is captured from
                // outside and one shared instance still works for every caller.
                val baseUrl = "https://example.com/collection"
                // Called positionally with the URL and two empty lambdas. Any action the card
                // reports through those callbacks does nothing, and the shown value cannot be
                // edited into anything else.
                BaseUrlSettingsCard(
                    baseUrl,
                    {},
                    {}
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Label content for the sftp host string with an asterisk appended. The username label does
     * the same, while the port, password, key path, passphrase and remote dir labels do not.
     */
    internal val `lambda$606284531`: (Composer, Int) -> Unit =
        composableLambdaInstance(606284531, false) {
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C972@50544L36,972@50539L48:ServerSyncSettingsTab.kt#tsfhut")
            if (composer.shouldExecute(it and 0x3 != 2, it and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(606284531, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$606284531.<anonymous> (ServerSyncSettingsTab.kt:972)")
                }
                (@Composable {
                // The asterisk is added after the lookup, so translations do not need to contain
                // it. For example, a looked-up "Host" is shown as "Host*".
                Text(text = stringResource(Res.string.sftp_host) + "*")
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp host placeholder string and no styling of its own.
     */
    internal val `lambda$-404381516`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-404381516, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C973@50628L48,973@50623L54:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -404381516,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-404381516.<anonymous> (ServerSyncSettingsTab.kt:973)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_host_placeholder))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp port label string. Unlike the host and username labels, no asterisk
     * is added.
     */
    internal val `lambda$-1193763697`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-1193763697, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C987@51248L36,987@51243L42:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1193763697,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1193763697.<anonymous> (ServerSyncSettingsTab.kt:987)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_port))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Shows a fixed literal instead of a looked-up resource. Its sourceInformation string lists a
     * single call, because this body makes no stringResource lookup.
     */
    internal val `lambda$-1649596272`: (Composer, Int) -> Unit = composableLambdaInstance(-1649596272, false) { composer: Composer, i: Int ->
        sourceInformation(composer, "C988@51325L10:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(i and 0x3 != 2, i and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1649596272, i, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1649596272.<anonymous> (ServerSyncSettingsTab.kt:988)")
            }
            (@Composable {
            // The text is a literal, so it is the same in every locale and does not depend on the
            // resource system.
            Text(text = "22")
            } as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Label content for the sftp username string with an asterisk appended, built the same way as
     * the host label.
     */
    internal val `lambda$1474924920`: (Composer, Int) -> Unit =
        composableLambdaInstance(1474924920, false) {
            composer: Composer,
            it: Int ->
            sourceInformation(composer, "C999@51817L40,999@51812L52:ServerSyncSettingsTab.kt#tsfhut")
            if (composer.shouldExecute(it and 0x3 != 2, it and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1474924920, it, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1474924920.<anonymous> (ServerSyncSettingsTab.kt:999)")
                }
                (@Composable {
                // Concatenation happens after lookup, so if the string is empty the label shows
                // only "*".
                Text(text = stringResource(Res.string.sftp_username) + "*")
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp username placeholder string.
     */
    internal val `lambda$1506484537`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(1506484537, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1000@51909L52,1000@51904L58:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1506484537,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1506484537.<anonymous> (ServerSyncSettingsTab.kt:1000)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_username_placeholder))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp password label string.
     */
    internal val `lambda$-633008287`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-633008287, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1032@53596L46,1032@53591L52:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -633008287,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-633008287.<anonymous> (ServerSyncSettingsTab.kt:1032)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_password_label))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Shows the same sftp_password_label resource as the field above. The two differ only in key
     * and trace name, so each keeps its own group in the composition.
     */
    internal val `lambda$-1110971486`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-1110971486, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1033@53688L46,1033@53683L52:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -1110971486,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-1110971486.<anonymous> (ServerSyncSettingsTab.kt:1033)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_password_label))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp key path label string.
     */
    internal val `lambda$-847826156`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-847826156, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1055@55114L40,1055@55109L46:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -847826156,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-847826156.<anonymous> (ServerSyncSettingsTab.kt:1055)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_key_path))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp key path placeholder string.
     */
    internal val `lambda$1609658837`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(1609658837, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1056@55204L52,1056@55199L58:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1609658837,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1609658837.<anonymous> (ServerSyncSettingsTab.kt:1056)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(
                text = stringResource(Res.string.sftp_key_path_placeholder)
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row-scoped content with the choose string. Its RowScope receiver is unused like the others,
     * and the skip test uses the 0x11 mask.
     */
    internal val `lambda$-30696962`: (RowScope, Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-30696962, false) { scope: RowScope, composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1070@55923L33,1070@55918L39:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 0x11 != 16, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -30696962,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-30696962.<anonymous> (ServerSyncSettingsTab.kt:1070)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.choose))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Plain Text with the sftp passphrase label string.
     */
    internal val `lambda$683545720`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(683545720, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1077@56227L42,1077@56222L48:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    683545720,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$683545720.<anonymous> (ServerSyncSettingsTab.kt:1077)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_passphrase))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp passphrase placeholder string.
     */
    internal val `lambda$1746734329`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(1746734329, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1078@56315L54,1078@56310L60:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    1746734329,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1746734329.<anonymous> (ServerSyncSettingsTab.kt:1078)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(
                text = stringResource(Res.string.sftp_passphrase_placeholder)
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp remote dir label string.
     */
    internal val `lambda$11263900`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(11263900, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1092@56907L42,1092@56902L48:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    11263900,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$11263900.<anonymous> (ServerSyncSettingsTab.kt:1092)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_remote_dir))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Plain Text with the sftp remote dir placeholder string.
     */
    internal val `lambda$-576198371`: (Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-576198371, false) { composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1093@56991L54,1093@56986L60:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 3 != 2, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -576198371,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-576198371.<anonymous> (ServerSyncSettingsTab.kt:1093)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(
                text = stringResource(Res.string.sftp_remote_dir_placeholder)
            )
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Row-scoped content with the sftp save config string, under the same gating as the other row
     * fields.
     */
    internal val `lambda$904022818`: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(904022818, false) { scope: RowScope, composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1105@57556L43,1105@57551L49:ServerSyncSettingsTab.kt#tsfhut")
        if (composer.shouldExecute(index and 0x11 != 16, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    904022818,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$904022818.<anonymous> (ServerSyncSettingsTab.kt:1105)"
                )
            }
            (@Composable {
            androidx.compose.material3.Text(text = stringResource(Res.string.sftp_save_config))
            } as (Composer, Int) -> Unit)(composer, 0)
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (RowScope, Composer, Int) -> Unit

    /**
     * Renders SftpSettingsCard with fixed sample values and no-op callbacks, so edits and actions
     * in the card change nothing that is shown.
     */
    internal val `lambda$234597916`: (Composer, Int) -> Unit =
        composableLambdaInstance(234597916, false) { composer: androidx.compose.runtime.Composer, i: Int ->
            androidx.compose.runtime.sourceInformation(
                composer,
                "C1131@58448L2,1133@58504L2,1135@58570L2,1137@58640L2,1139@58708L2,1141@58768L2,1143@58840L2,1145@58923L2,1146@58948L2,1147@58983L2,1129@58369L657:ServerSyncSettingsTab.kt#tsfhut"
            )
            if (composer.shouldExecute(i and 0x3 != 2, i and 0x1)) {
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventStart(
                        234597916,
                        i,
                        -1,
                        "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$234597916.<anonymous> (ServerSyncSettingsTab.kt:1129)"
                    )
                }
                (@Composable {
                // Nineteen positional arguments. Eight string values each alternate with a no-op
                // lambda, then come two more no-op lambdas and false; two of the string values are
                // empty. Because the call is positional and the string slots share a type,
                // reordering SftpSettingsCard's string parameters would shift these values into
                // other fields without a compile error.
                SftpSettingsCard(
                    "example.com",
                    {},
                    "22",
                    {},
                    "user",
                    {},
                    "password",
                    {},
                    "secret",
                    {},
                    "",
                    {},
                    "",
                    {},
                    "/var/www/collection",
                    {},
                    {},
                    {},
                    false
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                if (androidx.compose.runtime.isTraceInProgress()) {
                    androidx.compose.runtime.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Renders SftpSyncActions with two no-op lambdas, false and 0f, under its own key.
     */
    internal val `lambda$323071667`: (Composer, Int) -> Unit =
        composableLambdaInstance(323071667, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C1226@62026L2,1227@62060L2,1225@61981L153:ServerSyncSettingsTab.kt#tsfhut"
            )
            if (composer.shouldExecute(i and 0x3 != 2, i and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(323071667, i, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$323071667.<anonymous> (ServerSyncSettingsTab.kt:1225)")
                }
                (@Composable {
                // Four arguments are passed. The label string that the next field supplies is left
                // out here, so the call takes whatever SftpSyncActions provides when it is
                // omitted.
                com.telsatec.dorleno.ui.SftpSyncActions(
                    {},
                    {},
                    false,
                    0f,
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Second rendering of SftpSyncActions, with true, a fraction of 0.3f and a literal label, set
     * beside the false and 0f rendering above.
     */
    internal val `lambda$1774337390`: (Composer, Int) -> Unit =
        composableLambdaInstance(1774337390, false) { composer: Composer, i: Int ->
            sourceInformation(
                composer,
                "C1240@62339L2,1241@62373L2,1239@62294L192:ServerSyncSettingsTab.kt#tsfhut"
            )
            if (composer.shouldExecute(i and 0x3 != 2, i and 0x1)) {
                if (isTraceInProgress()) {
                    traceEventStart(1774337390, i, -1, "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$1774337390.<anonymous> (ServerSyncSettingsTab.kt:1239)")
                }
                (@Composable {
                // The same call shape as the previous field plus a fifth argument. "Upload" is a
                // literal rather than a resource, so it does not change with locale.
                com.telsatec.dorleno.ui.SftpSyncActions(
                    {},
                    {},
                    true,
                    0.3f,
                    "Upload",
                )
                } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        } as (Composer, Int) -> Unit

    /**
     * Column-scoped warning block with a title and a description. The ColumnScope receiver is not
     * read, and the body opens a padded Column of its own.
     */
    internal val `lambda$-978541756`: (ColumnScope, Composer, Int) -> Unit = androidx.compose.runtime.internal.composableLambdaInstance(-978541756, false) { scope: ColumnScope, composer: androidx.compose.runtime.Composer, index: Int ->
        androidx.compose.runtime.sourceInformation(composer, "C1259@62905L567:ServerSyncSettingsTab.kt#tsfhut")
        // 17 is the same mask as 0x11, written in decimal. index = 16 allows a skip; index = 0 or
        // 17 runs the body.
        if (composer.shouldExecute(index and 17 != 16, index and 1)) {
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventStart(
                    -978541756,
                    index,
                    -1,
                    "com.telsatec.dorleno.ui.ComposableSingletons\$ServerSyncSettingsTabKt.lambda\$-978541756.<anonymous> (ServerSyncSettingsTab.kt:1259)"
                )
            }
            (@Composable {
            // Standard padding from GcSpacing is applied to this inner Column, so it surrounds
            // both texts together rather than each text separately.
            androidx.compose.foundation.layout.Column(
                modifier = Modifier.padding(GcSpacing.standard)
            ) {
                // The title uses the theme's error color at 14 sp bold, so its color follows the
                // current MaterialTheme color scheme instead of sysTextColor().
                androidx.compose.material3.Text(
                    text = stringResource(Res.string.sftp_transfer_warning_dialog_title),
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // A fixed 4 dp gap separates the title from the description and does not scale
                // with the padding constant.
                Spacer(Modifier.height(4.dp))
                // The description is set at 12 sp in sysTextColor(), smaller than the 14 sp title
                // and without bold, which ranks it below the title.
                androidx.compose.material3.Text(
                    text = stringResource(Res.string.sftp_transfer_warning_dialog_desc),
                    color = sysTextColor(),
                    fontSize = 12.sp
                )
            }
            } as (Composer, Int) -> Unit)(composer, 0)
            // The end event is written only if tracing is still active, matching the start check
            // above.
            if (androidx.compose.runtime.isTraceInProgress()) {
                androidx.compose.runtime.traceEventEnd()
            }
        } else {
            // The skip path for the warning block leaves the earlier Column, both texts and the
            // spacer as they were.
            composer.skipToGroupEnd()
        }
    } as (ColumnScope, Composer, Int) -> Unit
}

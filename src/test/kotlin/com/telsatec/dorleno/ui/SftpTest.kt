/*
 * Exercises SFTP connection testing, upload planning and download sync against an in-process
 * Apache MINA SSHD server on a free local port, whose virtual root is a temporary folder. The
 * fields list holds the settings form as mutable states, in this order: host, port, user name, the
 * string password, the password itself, two empty strings, the remote folder /site and one more
 * empty string. The helpers test, plan and sync pass these states by position to the functions
 * under test. Results are read from the states those functions update: succeeded or error, the
 * actions list and selected map, or the final phase. Property initialisers run top to bottom, so
 * the server is started before fields reads its port.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.telsatec.dorleno.dataDir
import com.telsatec.dorleno.database.ToyDatabase
import com.telsatec.dorleno.database.ToyRepository
import com.telsatec.dorleno.sampleRepository
import com.telsatec.dorleno.service.DesktopSftpService
import com.telsatec.dorleno.service.SyncAction
import kotlinx.coroutines.runBlocking
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.apache.sshd.sftp.server.SftpFileSystemAccessor
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import org.apache.sshd.sftp.server.SftpSubsystemProxy
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory
import org.junit.After
import org.junit.Rule
import org.junit.Test
import java.io.File
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class SftpTest {
    @get:Rule
    val rule = createComposeRule()
    private val repository = sampleRepository()
    /**
     * Virtual root of the server: the client path /site maps to remote/site.
     */
    private val remote = Files.createTempDirectory("remote").toFile()
    private val server = SshServer.setUpDefaultServer().apply {
        host = "127.0.0.1"
        // Port 0 lets the system pick a free port; server.port gives the bound one after start().
        port = 0
        // The host key is generated into a new temp folder, so no stored fingerprint matches it
        // and the client has to ask whether to trust it.
        keyPairProvider = SimpleGeneratorHostKeyProvider(Files.createTempDirectory("key").resolve("host.ser"))
        // Only ana with secret logs in; any other password fails.
        setPasswordAuthenticator { user, password, _ -> user == "ana" && password == "secret" }
        subsystemFactories = listOf(SftpSubsystemFactory().apply {
            // Like OpenSSH's sftp-server, no file is found at an empty path.
            fileSystemAccessor = object : SftpFileSystemAccessor {
                override fun resolveLocalFilePath(subsystem: SftpSubsystemProxy, rootDir: Path, remotePath: String): Path =
                    if (remotePath.isEmpty()) throw NoSuchFileException(remotePath) else super.resolveLocalFilePath(subsystem, rootDir, remotePath)
            }
        })
        fileSystemFactory = VirtualFileSystemFactory(remote.toPath())
        start()
    }
    private val service = DesktopSftpService()
    private val fields = listOf("127.0.0.1", server.port.toString(), "ana", "password", "secret", "", "", "/site", "").map { mutableStateOf(it) }
    /**
     * Accepts every host key without asking; plan and sync use it.
     */
    private val trust: suspend (String, Int, String) -> Boolean = { _, _, _ -> true }

    /**
     * stop(true) closes at once; each test instance starts its own server.
     */
    @After
    fun stop() = server.stop(true)

    /**
     * Because fields are shared, each call sets password and port from its arguments, so a bad
     * value from one call never carries into the next. It returns ok on success or the error text
     * otherwise.
     */
    private fun test(password: String = "secret", port: Int = server.port, onHostKey: suspend (String, Int, String) -> Boolean = trust): String {
        fields[4].value = password
        fields[1].value = port.toString()
        val error = mutableStateOf("")
        val (failed, succeeded) = mutableStateOf(false) to mutableStateOf(false)
        runBlocking {
            runSftpConnectionTest(service, onHostKey, fields[0], fields[1], fields[2], fields[3], fields[4], fields[5], fields[6], fields[7], fields[8],
                error, mutableStateOf(""), mutableStateOf(false), failed, succeeded, ::buildSftpConfig)
        }
        return if (succeeded.value) "ok" else error.value
    }

    /**
     * The casts match the functions' parameter types, so callers must pass mutableStateListOf and
     * mutableStateMapOf instances or a ClassCastException follows.
     */
    private fun plan(upload: Boolean, db: ToyDatabase, actions: MutableList<SyncAction>, selected: MutableMap<String, Boolean>, excludeHtml: Boolean = true) {
        val f = fields
        // Each call makes a new state, so no two arguments share one.
        val s = { mutableStateOf(false) }
        val text = { mutableStateOf("") }
        runBlocking {
            // Upload planning uses runSftpPlan; download planning uses loadSftpSyncPlan, which
            // also takes the excludeHtml state.
            if (upload) runSftpPlan(service, db, trust, actions as androidx.compose.runtime.snapshots.SnapshotStateList<SyncAction>,
                selected as androidx.compose.runtime.snapshots.SnapshotStateMap<String, Boolean>, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], s(), text(), s(), text(), text(), s())
            else loadSftpSyncPlan(service, db, trust, actions as androidx.compose.runtime.snapshots.SnapshotStateList<SyncAction>,
                selected as androidx.compose.runtime.snapshots.SnapshotStateMap<String, Boolean>, f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], s(),
                mutableStateOf(excludeHtml), text(), s(), text(), text(), s())
        }
    }

    /**
     * Runs one sync in the given direction using selected, and returns the final phase text, which
     * is Success in the download test.
     */
    private fun sync(direction: String, db: ToyDatabase, selected: MutableMap<String, Boolean>, onChanged: () -> Unit = {}): String {
        val phase = mutableStateOf("")
        val f = fields
        runBlocking {
            runSftpSync(selected as androidx.compose.runtime.snapshots.SnapshotStateMap<String, Boolean>, service, db, trust, onChanged, mutableStateOf(true),
                mutableStateOf(direction), f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], mutableStateOf(""), mutableStateOf(0f), phase, mutableStateOf(""), mutableStateOf(true))
        }
        return phase.value
    }

    @Test
    fun settingsAreSavedAndTestAsksOnceForTheHostKey() {
        // Wrapped in a scrolling Column so that performScrollTo can reach the lower fields.
        rule.setContent { Column(Modifier.verticalScroll(rememberScrollState())) { ServerSyncSettingsTab(repository, "en") {} } }
        listOf("Host*" to "127.0.0.1", "Port" to server.port.toString(), "User name*" to "ana", "Password" to "secret", "Remote folder" to "/site")
            .forEach { (label, value) -> rule.onNodeWithText(label).performScrollTo().performTextReplacement(value) }
        // In the first round the unknown key prompts and is trusted. The second round must succeed
        // without a prompt, which shows the fingerprint was stored.
        repeat(2) { time ->
            rule.onNodeWithText("Save and test connection").performScrollTo().performClick()
            if (time == 0) {
                // The connection runs in the background, so the test polls for up to 5000 ms.
                rule.waitUntil(5000) { rule.onAllNodesWithText("Unknown server key").fetchSemanticsNodes().isNotEmpty() }
                rule.onNodeWithText("Trust this server").performClick()
            }
            rule.waitUntil(5000) { rule.onAllNodesWithText("The SFTP server accepted the connection.").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("OK").performClick()
        }
        // Reopened from disk to prove that the settings and an approved fingerprint were saved.
        val saved = ToyRepository(ToyDatabase(repository.db.home))
        assertEquals(listOf("127.0.0.1", "ana", "secret", "/site"), listOf("sftp_host", "sftp_username", "sftp_password", "sftp_remote_dir").map { saved.getSetting(it) })
        assertTrue(saved.getSetting("sftp_approved_fingerprints").orEmpty().isNotBlank())
    }

    @Test
    fun connectionTestRequiresFieldsAndReportsFailures() {
        // A blank host fails before any connection is made, giving the required-fields message.
        fields[0].value = " "
        assertEquals("Host and user name are required.", test())
        fields[0].value = "127.0.0.1"
        assertEquals("ok", test())
        assertTrue(test(password = "wrong") != "ok")
        // The port of a just-closed ServerSocket has no listener, so connecting fails.
        assertTrue(test(port = java.net.ServerSocket(0).use { it.localPort }) != "ok")
        var asked = 0
        // A callback that refuses the key makes the test fail, and it is asked only once.
        assertTrue(test { _, _, _ -> asked++; false } != "ok")
        assertEquals(1, asked)
    }

    @Test
    fun uploadTabListsChangedFilesWithWarningAndSendsTheCheckedOnes() {
        repository.setSetting("sftp_host", "127.0.0.1")
        repository.setSetting("sftp_port", server.port.toString())
        repository.setSetting("sftp_username", "ana")
        repository.setSetting("sftp_password", "secret")
        repository.setSetting("sftp_remote_dir", "/site")
        // This fingerprint cannot match the new server key, so Upload still prompts.
        repository.addSftpApprovedFingerprint("unused")
        rule.setContent { Column(Modifier.verticalScroll(rememberScrollState())) { ServerSyncSettingsTab(repository, "en") {} } }
        rule.onNodeWithText("Upload").performScrollTo().performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("Unknown server key").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Trust this server").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("carmaker.json", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Check before you transfer").assertExists()
        // Clicking the fly_logo.png row unchecks it, so it is not sent.
        rule.onNodeWithText("fly_logo.png", substring = true).performClick()
        // onLast picks the action button, not the tab labelled Upload.
        rule.onAllNodesWithText("Upload").onLast().performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("Upload complete").fetchSemanticsNodes().size >= 2 }
        val sent = File(remote, "site").list()!!.sorted()
        // Every planned file except the unchecked fly_logo.png arrived in remote/site.
        assertEquals(listOf("car1.png", "car1_side.png", "carlist.json", "carmaker.json", "category_settings.json", "trucklist.json"), sent)

        val actions = mutableStateListOf<SyncAction>()
        // A new plan lists only fly_logo.png, since everything else now matches the server.
        plan(true, repository.db, actions, mutableStateMapOf())
        assertEquals(listOf("fly_logo.png"), actions.map { it.filename })
    }

    @Test
    fun downloadLeavesHtmlUncheckedAndImportsTheRest() {
        val site = remote
        // Emptied, the remote folder resolves to the server root, where the site is exported.
        fields[7].value = "" // the login folder
        val other = sampleRepository()
        // A second sample repository exports its website into the server root, giving HTML pages
        // next to the JSON files and pictures.
        com.telsatec.dorleno.service.ImportExportService.exportHtml(other.db, site.path)
        // Edits one description remotely so the download has a data change to import.
        File(site, "carlist.json").writeText(File(site, "carlist.json").readText().replace("Porsche 917", "Porsche 956"))
        // Deleting the local car1.png makes it a file to fetch; car1_side.png matches on both
        // sides and must not be listed.
        File(dataDir(repository), "car1.png").delete()
        val actions = mutableStateListOf<SyncAction>()
        val selected = mutableStateMapOf<String, Boolean>()
        plan(false, repository.db, actions, selected)
        assertTrue(actions.any { it.filename == "index.html" } && actions.any { it.filename == "car1.png" })
        assertFalse(actions.any { it.filename == "car1_side.png" })
        // Exactly the HTML pages start unchecked.
        assertEquals(setOf("car1.html", "car2.html", "carlist.html", "index.html", "truck3.html", "trucklist.html"), selected.filterValues { !it }.keys)
        // index.html is checked by hand, yet the test expects no index.html in the data folder
        // afterwards.
        selected["index.html"] = true
        var changed = 0
        assertEquals("Success", sync("Download", repository.db, selected) { changed++ })
        // onChanged runs once for the whole sync, not once per file.
        assertEquals(1, changed)
        assertTrue(File(dataDir(repository), "car1.png").exists())
        assertFalse(File(dataDir(repository), "index.html").exists())
        assertEquals("Porsche 956", repository.getToy("slots", 1)!!.description)
    }

    @Test
    fun setupGuideFallsBackToEnglish() {
        // The unknown code xx falls back to the English guide, which starts with the heading #
        // SFTP setup.
        assertTrue(runBlocking { loadSftpSetupMarkdown("xx") }.startsWith("# SFTP setup"))
    }
}

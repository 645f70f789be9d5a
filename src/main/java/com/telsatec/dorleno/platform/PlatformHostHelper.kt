/*
 * Reports desktop host facts: a fixed platform label, an OS family taken from the os.name
 * property, and the wall-clock time.
 */
package com.telsatec.dorleno.platform

import java.util.Locale

object PlatformHostHelper {
    val platformName: String
        get() = "Desktop"

    val operatingSystem: String
        get() {
            val name = System.getProperty("os.name", "").lowercase(Locale.ROOT)
            return when {
                // Checked before "win" because "darwin" contains "win"; unrecognized or empty
                // names also fall back to "MAC".
                name.contains("mac") || name.contains("darwin") -> "MAC"
                name.contains("win") -> "WINDOWS"
                name.contains("nux") || name.contains("nix") -> "LINUX"
                else -> "MAC"
            }
        }

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}

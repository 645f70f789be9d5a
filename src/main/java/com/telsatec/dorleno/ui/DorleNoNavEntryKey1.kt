/*
 * Maps a navigation key to its content key through defaultContentKey, unchanged.
 */
package com.telsatec.dorleno.ui

import androidx.navigation3.runtime.defaultContentKey

object DorleNoNavEntryKey1 : (Any) -> Any {
    override fun invoke(key: Any): Any {
        return defaultContentKey(key)
    }
}

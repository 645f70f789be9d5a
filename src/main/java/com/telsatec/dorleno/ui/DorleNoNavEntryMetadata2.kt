/*
 * Returns the same constructor-supplied metadata map for every key, ignoring the key.
 */
package com.telsatec.dorleno.ui

class DorleNoNavEntryMetadata2 (private val metadata: Map<*, *>) : (Any) -> Map<*, *> {
    override fun invoke(key: Any): Map<*, *> {
        return metadata
    }
}

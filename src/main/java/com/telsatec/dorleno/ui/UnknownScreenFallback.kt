/*
 * Fallback for an unrecognized key: always throws IllegalStateException naming it.
 */
package com.telsatec.dorleno.ui

object UnknownScreenFallback : (Any) -> Nothing {
    override fun invoke(key: Any): Nothing {
        error("Unknown screen $key")
    }
}

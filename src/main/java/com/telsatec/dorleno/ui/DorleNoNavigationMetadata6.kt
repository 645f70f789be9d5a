/*
 * Returns the stored metadata map for every entry it receives.
 */
package com.telsatec.dorleno.ui

internal class DorleNoNavigationMetadata6(private val metadata: Map<String, Any>) : Function1<Any, Map<String, Any>> {
    override fun invoke(it: Any): Map<String, Any> = metadata
}

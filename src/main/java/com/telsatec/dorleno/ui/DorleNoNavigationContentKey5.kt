/*
 * Gives each navigation entry the key produced by defaultContentKey.
 */
package com.telsatec.dorleno.ui

import androidx.navigation3.runtime.defaultContentKey

internal object DorleNoNavigationContentKey5 : Function1<Any, Any> {
    override fun invoke(it: Any): Any = defaultContentKey(it)
}

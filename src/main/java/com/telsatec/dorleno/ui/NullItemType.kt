package com.telsatec.dorleno.ui

import kotlin.jvm.functions.Function1

/**
 * Default content type for list items: always null.
 */
object NullItemType : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Nothing? {
        // Every item gets the same null content type.
        return null
    }
}

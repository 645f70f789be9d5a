package com.telsatec.dorleno.ui

import kotlin.jvm.functions.Function1

/**
 * Provides a content type for each item by its index.
 */
class ContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must be valid for items, or this throws.
        return contentType.invoke(items[index])
    }
}

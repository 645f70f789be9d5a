package com.telsatec.dorleno.ui

import kotlin.jvm.functions.Function1

/**
 * Maps an item index to the key produced for the item at that index.
 */
class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<*>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must be valid for items, or this throws.
        return key.invoke(items[index])
    }
}

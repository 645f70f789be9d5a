/*
 * Gets a lazy-list key for a position by applying key to items[index].
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.database.ToyImage

internal class ToyDetailItemKeyLookup2(private val key: Function1<ToyImage, Any>, private val items: List<ToyImage>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}

/*
 * Gets a position's content type by applying contentType to the ToyImage at that index.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.database.ToyImage

internal class ToyDetailItemTypeLookup3(private val contentType: Function1<ToyImage, Any?>, private val items: List<ToyImage>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}

/*
 * Turns a lazy-list index into a key by applying key to that item.
 */
package com.telsatec.dorleno.ui

class ScaleItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? = key(items[index])

    /**
     * Casts to Number, so 3.9 indexes item 3.
     */
    override fun invoke(p1: Any?): Any? = this((p1 as Number).toInt())
}

/*
 * Turns a per-item key function into one that takes an index into items.
 */
package com.telsatec.dorleno.ui

class ItemKeyAt(
    private val key: (Any?)-> Any?,
    private val items: List<Any?>
): (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return key(item)
    }
}

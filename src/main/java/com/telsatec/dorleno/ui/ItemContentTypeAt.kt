/*
 * Turns a per-item content-type function into one that takes an index into items.
 */
package com.telsatec.dorleno.ui

class ItemContentTypeAt(
    private val contentType: (Any?)-> Any?,
    private val items: List<Any?>
): (Int) -> Any? {

    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}

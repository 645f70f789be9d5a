/*
 * Turns a lazy-list index into a content type by applying contentType to that item.
 */
package com.telsatec.dorleno.ui

class ScaleItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Any?) -> Any? {
    operator fun invoke(index: Int): Any? = contentType(items[index])

    /**
     * Non-Number arguments throw; others are truncated to Int.
     */
    override fun invoke(p1: Any?): Any? = this((p1 as Number).toInt())
}

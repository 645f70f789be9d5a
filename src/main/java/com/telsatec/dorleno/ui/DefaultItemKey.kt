/*
 * A key function that returns null for every item, whatever its input.
 */
package com.telsatec.dorleno.ui

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }}

/*
 * A function object that returns null for any argument it receives.
 */
package com.telsatec.dorleno.ui

object ThirdItemKeyDefault : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}

/*
 * Returns null for every image, so all images get the same content type.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.database.ToyImage

internal object ToyDetailNoKey1 : Function1<ToyImage, Any?> {
    override fun invoke(it: ToyImage): Any? = null
}

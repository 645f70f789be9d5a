/*
 * Click callback that sends onNavigate a ToyDetail destination built from category and the toy's
 * refNum.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.database.Toy

internal class ToyDetailClick(
    private val onNavigate: (Destination) -> Unit,
    private val category: String,
    private val toy: Toy,
) : () -> Unit {
    override fun invoke() {
        onNavigate(Destination.ToyDetail(category, toy.refNum))
    }
}

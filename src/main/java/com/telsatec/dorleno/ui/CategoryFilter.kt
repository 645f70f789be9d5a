/*
 * Immutable value pairing a key string with a label and an integer count.
 */
package com.telsatec.dorleno.ui

data class CategoryFilter(
    val key: String,
    val label: String,
    val count: Int,
)

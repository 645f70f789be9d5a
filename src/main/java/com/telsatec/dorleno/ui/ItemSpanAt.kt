/*
 * Turns a per-item span function into one that takes the grid span scope and an index into items,
 * passing the scope through unchanged.
 */
package com.telsatec.dorleno.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanAt(
    private val span: (LazyGridItemSpanScope, Any?) ->GridItemSpan,
    private val items: List<Any?>
): (LazyGridItemSpanScope, Int) ->GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, p1: Int): GridItemSpan {
        return span(scope, items[p1])
    }}

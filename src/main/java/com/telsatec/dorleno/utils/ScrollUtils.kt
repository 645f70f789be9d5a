/*
 * Turns vertical mouse-wheel movement into horizontal scrolling of a lazy list, launching each
 * scroll on the caller's coroutine scope so the pointer loop keeps reading events.
 */
package com.telsatec.dorleno.utils

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The pointerInput key is lazyListState, so the handler restarts when a different list state is
 * passed in.
 */
fun Modifier.scrollHorizontallyWithMouseWheel(
    lazyListState: LazyListState,
    coroutineScope: CoroutineScope
): Modifier = this.pointerInput(lazyListState) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            if (event.type == PointerEventType.Scroll) {
                val change = event.changes.firstOrNull()
                if (change != null) {
                    val scrollDelta = change.scrollDelta.y
                    if (scrollDelta != 0f) {
                        // Scales the wheel delta by 60 pixels per unit: a delta of 1.5 scrolls 90
                        // pixels, and a negative delta scrolls backwards.
                        val scrollAmount = scrollDelta * 60 // Ajustar velocidad de scroll
                        coroutineScope.launch {
                            lazyListState.scrollBy(scrollAmount)
                        }
                        // Consuming every change stops parent scrollables from also acting on this
                        // wheel event, while events with a zero delta stay unconsumed.
                        event.changes.forEach { it.consume() }
                    }
                }
            }
        }
    }
}

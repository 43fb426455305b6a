package com.galvelin.app.ui.search

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.flow.FlowCollector

/**
 * Focuses the pending target cell once it is among the visible items.
 */
internal class PendingFocusCollector(
    private val cardRequesters: Map<Int, FocusRequester>,
) : FlowCollector<Pair<Int?, List<Int>>> {
    override suspend fun emit(value: Pair<Int?, List<Int>>) {
        val (idx, ids) = value
        // Focus is requested only once the target is laid out; a visible index without a
        // registered requester is skipped.
        if (idx != null && idx in ids) {
            cardRequesters[idx]?.requestFocus()
        }
    }
}

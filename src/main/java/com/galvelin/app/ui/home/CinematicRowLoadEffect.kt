package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Side-effect that observes [rowListState] through a snapshot flow and hands the
 * emitted values to the row's load-more collector.
 */
class CinematicRowLoadEffect(
    private val rowListState: LazyListState,
    private val itemSize: Int,
    private val onLoadMore: (String) -> Unit,
    private val itemId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads the items state after each snapshot change and emits only new
        // values; collect suspends until the effect's coroutine is cancelled.
        val isInSubtree = snapshotFlow(RowIndexProvider(rowListState))
        isInSubtree.collect(LoadMoreCollector(itemSize, onLoadMore, itemId))
    }
}

/*
 * Collects a snapshot flow of (index, index list) pairs into PendingFocusCollector, which requests
 * focus on the index when the list contains it. pendingIndexAndIds builds such a pair from the
 * pending target and the grid's visible item indices.
 */
package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.pendingFocusEffect(
    gridState: LazyGridState,
    pendingDirectionalTargetIndex: MutableState<Int?>,
    cardRequesters: Map<Int, FocusRequester>,
) {
    @Suppress("UNCHECKED_CAST")
    snapshotFlow(SearchScreenStateSupplier(gridState, pendingDirectionalTargetIndex, 2) as () -> Pair<Int?, List<Int>>)
        .collect(PendingFocusCollector(cardRequesters))
}

fun LazyGridState.pendingIndexAndIds(
    pendingDirectionalTargetIndex: MutableState<Int?>,
): Pair<Int?, List<Int>> {
    val idx = pendingDirectionalTargetIndex.value
    val ids = layoutInfo.visibleItemsInfo.map { it.index }
    return Pair(idx, ids)
}

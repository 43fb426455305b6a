/*
 * Collects a snapshot flow of Int pairs into ScrollPositionCollector, which passes each pair to
 * onScrollPositionChange. firstVisibleIndices pairs the grid's first visible item index with its
 * scroll offset.
 */
package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scrollPositionEffect(
    gridState: LazyGridState,
    onScrollPositionChange: (Int, Int) -> Unit
) {
    @Suppress("UNCHECKED_CAST")
    snapshotFlow(SearchScreenSupplier(gridState, 0) as () -> Pair<Int, Int>)
        .collect(ScrollPositionCollector(onScrollPositionChange))
}

fun LazyGridState.firstVisibleIndices(): Pair<Int, Int> =
    Pair(firstVisibleItemIndex, firstVisibleItemScrollOffset)

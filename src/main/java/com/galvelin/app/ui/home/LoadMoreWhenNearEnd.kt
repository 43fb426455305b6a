package com.galvelin.app.ui.home

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.repeatLoadMoreWhenNearEnd(
    rowListState: androidx.compose.foundation.lazy.LazyListState,
    itemSize: Int,
    onLoadMore: (String) -> Unit,
    itemId: String,
) {
    // Fires on each new first visible index within 10 of the end. With 50 items, that starts at
    // index 40. Empty rows never load.
    snapshotFlow { rowListState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0 }
        .collect { firstIndex ->
            if (itemSize > 0 && firstIndex >= itemSize - 10) {
                onLoadMore(itemId)
            }
        }
}

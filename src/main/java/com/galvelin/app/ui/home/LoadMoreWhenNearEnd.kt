package com.galvelin.app.ui.home

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.repeatLoadMoreWhenNearEnd(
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

/**
 * The simple layout's load-more effect of one row (its compiled form takes a continuation, which
 * the lambda does not need).
 */
@Suppress("UNUSED_PARAMETER")
internal fun HomeScreenSimpleLayoutLoadMore(
    rowListState: androidx.compose.foundation.lazy.LazyListState,
    itemSize: Int,
    onLoadMore: (Any?) -> Unit,
    itemId: String,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend CoroutineScope.() -> Unit = { repeatLoadMoreWhenNearEnd(rowListState, itemSize, onLoadMore, itemId) }

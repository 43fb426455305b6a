package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos

// Waits one frame, then nudges the list forward by one item and back to its saved position.
internal suspend fun scrollSettleEffect(verticalListState: LazyListState) {
    // Waits for the first frame so the index and offset read next reflect a finished layout.
    withFrameNanos(HomeDispatchFunction(0) as (Long) -> Any)
    val idx = verticalListState.firstVisibleItemIndex
    val offset = verticalListState.firstVisibleItemScrollOffset
    verticalListState.scrollToItem(idx + 1, 0)
    // Returns to the saved item and its exact pixel offset after the jump forward.
    verticalListState.scrollToItem(idx, offset)
}

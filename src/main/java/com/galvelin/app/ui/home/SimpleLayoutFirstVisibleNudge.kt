package com.galvelin.app.ui.home

import androidx.compose.runtime.withFrameNanos

// Waits one frame, then scrolls one item forward and back to the saved position.
private suspend fun androidx.compose.foundation.lazy.LazyListState.nudgeFirstVisibleItem() {
    withFrameNanos(onFrame = { frameTimeNanos: Long ->
    })
    // Read after the frame wait, so the saved index and offset come from the list as laid out in
    // that frame.
    val idx = firstVisibleItemIndex
    val off = firstVisibleItemScrollOffset
    scrollToItem(index = idx + 1, scrollOffset = 0)
    scrollToItem(index = idx, scrollOffset = off)
}

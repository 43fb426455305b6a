/*
 * Waits for a frame, then moves the list three items forward and straight back, so the viewport
 * ends where it started.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos

internal suspend fun infiniteGridContentScroll(listState: LazyListState) {
    withFrameNanos(HomeDispatchFunction(4) as (Long) -> Any)

    // Index and offset are captured before scrolling, because the forward jump changes both
    // values.
    val firstVisibleIndex = listState.firstVisibleItemIndex
    val firstVisibleOffset = listState.firstVisibleItemScrollOffset

    // Scroll three items ahead, then back to the saved position.
    listState.scrollToItem(firstVisibleIndex + 3, 0)

    listState.scrollToItem(firstVisibleIndex, firstVisibleOffset)
}

package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

class LinearContentLaunch(private val listState: LazyListState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // After one frame, jump a few items ahead and return to the saved position
        withFrameNanos(HomeDispatchFunction(6) as (Long) -> Any)
        // Position is read after the frame, so the return restores both the index and its pixel
        // offset.
        val liveFirst = listState.firstVisibleItemIndex
        val liveOffset = listState.firstVisibleItemScrollOffset
        listState.scrollToItem(liveFirst + 3, 0)
        listState.scrollToItem(liveFirst, liveOffset)
    }
}

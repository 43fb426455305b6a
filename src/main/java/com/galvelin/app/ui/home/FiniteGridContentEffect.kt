package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope

internal class FiniteGridContentEffect(private val listState: LazyListState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the next frame before reading the scroll position.
        withFrameNanos(HomeDispatchFunction(3) as (Long) -> Any)

        // Both values are read before any scroll, so they record the position the user actually
        // had.
        val currentIndex = listState.firstVisibleItemIndex
        val scrollOffset = listState.firstVisibleItemScrollOffset

        // Scroll three items ahead, then return to the original position.
        listState.scrollToItem(currentIndex + 3, 0)

        // This restores the saved index and pixel offset, so the visible position ends where it
        // started.
        listState.scrollToItem(currentIndex, scrollOffset)
    }
}

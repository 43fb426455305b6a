/*
 * When the effect is disposed, this reports the list's first visible index and offset. It reports
 * them only if they differ from the values held in the two states, which it reads but never
 * writes.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

internal class PersistLazyListPositionDisposable(
    private val listState: LazyListState,
    private val onPositionChanged: (Pair<Int, Int>) -> Unit,
    private val lastIndexDelegate: MutableState<Int>,
    private val lastOffsetDelegate: MutableState<Int>,
) : DisposableEffectResult {
    override fun dispose() {
        val currentIndex = listState.firstVisibleItemIndex
        val currentOffset = listState.firstVisibleItemScrollOffset
        // With stored (3, 40), a current (3, 40) reports nothing, while (3, 0) or (4, 40) is
        // reported.
        if (currentIndex != lastIndexDelegate.value ||
            currentOffset != lastOffsetDelegate.value
        ) {
            onPositionChanged(Pair(currentIndex, currentOffset))
        }
    }
}

/*
 * After 50 ms, scrolls to the item before target, never below index zero.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

internal suspend fun moveUpScrollJob(
    listState: LazyListState,
    target: Int,
) {
    delay(50)
    listState.scrollToItem((target - 1).coerceAtLeast(0))
}

/*
 * Scrolls so the row before target is first visible, clamped at zero.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

internal suspend fun moveDownScrollJob(
    listState: LazyListState,
    target: Int,
) {
    delay(50)
    listState.scrollToItem((target - 1).coerceAtLeast(0))
}

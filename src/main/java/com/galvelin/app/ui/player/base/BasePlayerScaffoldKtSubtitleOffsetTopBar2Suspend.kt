package com.galvelin.app.ui.player.base

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.decrementAfterDelay(decrementFocus: FocusRequester) {
    // Wait for the next frame before requesting focus
    withFrameNanos { _: Long -> }
    // A failed focus request is swallowed instead of escaping.
    runCatching { decrementFocus.requestFocus() }
}

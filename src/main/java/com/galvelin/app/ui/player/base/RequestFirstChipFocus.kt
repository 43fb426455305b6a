package com.galvelin.app.ui.player.base

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Requests focus on the first text chip once the next frame has been produced.
 */
internal suspend fun requestFirstChipFocus(firstTextChipFocus: FocusRequester) {
    // wait for the next frame so the chip is attached before focusing it
    withFrameNanos { }
    // A failed focus request is swallowed instead of propagating.
    runCatching { firstTextChipFocus.requestFocus() }
}

/*
 * Suspending body that waits one frame, then asks decrementFocus for focus; runCatching drops the
 * error raised if the requester is still unattached.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class SubtitleDelayTopBarCoroutine(
    private val decrementFocus: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Wait for the next frame before requesting focus
        withFrameNanos { }
        runCatching { decrementFocus.requestFocus() }
    }
}

package com.galvelin.app.ui.settings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.ui.focus.FocusRequester

/**
 * While this item is being reordered, wait briefly and request focus for it
 * again so focus stays on the moved item.
 */
internal class ReorderCompleteEffect(
    private val isReordering: Boolean,
    private val itemRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = doReorderComplete()

    private suspend fun doReorderComplete() {
        if (isReordering) {
            delay(50)
            // Unlike the focus effects, this request has no runCatching, so a failure propagates
            // out of the effect.
            itemRequester.requestFocus()
        }
    }
}

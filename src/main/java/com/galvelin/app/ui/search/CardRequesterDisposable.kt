/*
 * Returned by CardRequesterEffect; on dispose it unregisters this cell's requester from the shared
 * index-to-requester map.
 */
package com.galvelin.app.ui.search

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.focus.FocusRequester

internal class CardRequesterDisposable(
    private val cardRequesters: MutableMap<Int, FocusRequester>,
    private val index: Int,
    private val effectiveRequester: FocusRequester,
) : DisposableEffectResult {
    override fun dispose() {
        // Remove only if the entry still holds this cell's requester.
        if (cardRequesters[index] === effectiveRequester) {
            cardRequesters.remove(index)
        }
    }
}

/*
 * Runs as a disposable effect body and pairs each registration with a CardRequesterDisposable
 * built from the same map, index and requester, so cleanup matches what was stored.
 */
package com.galvelin.app.ui.search

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Registers the cell's focus requester under its index while the cell is composed.
 */
internal class CardRequesterEffect(
    private val cardRequesters: MutableMap<Int, FocusRequester>,
    private val index: Int,
    private val effectiveRequester: FocusRequester,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // Overwrites any earlier entry at this index.
        cardRequesters[index] = effectiveRequester
        return CardRequesterDisposable(cardRequesters, index, effectiveRequester)
    }
}

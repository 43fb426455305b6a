/*
 * Records which language row last received focus by writing its index into shared Compose int
 * state.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.MutableIntState

internal class AudioLanguageFocusAction(
    private val index: Int,
    private val lastFocusedLanguageIndex: MutableIntState,
) : () -> Unit {

    override fun invoke() {
        lastFocusedLanguageIndex.intValue = index
    }
}

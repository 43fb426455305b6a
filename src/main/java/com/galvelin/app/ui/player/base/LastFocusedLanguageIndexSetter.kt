/*
 * Focus callback that stores its row index, for example 3, into the shared last-focused language
 * state.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.runtime.MutableIntState

internal class LastFocusedLanguageIndexSetter(
    val index: Int,
    val lastFocusedLanguageIndex: MutableIntState,
) : Function0<Unit> {
    override fun invoke() {
        lastFocusedLanguageIndex.intValue = index
    }
}

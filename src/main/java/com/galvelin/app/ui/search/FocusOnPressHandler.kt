package com.galvelin.app.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Remembers the index of the keyboard key that gained focus.
 */
internal class FocusOnPressHandler(
    private val index: Int,
    private val lastFocusedIndexDelegate: MutableState<Int>
) : (FocusState) -> Unit {
    /**
     * Only a focus gain records the index. A focus loss leaves the last index in place, so focus
     * comes back to that key.
     */
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            lastFocusedIndexDelegate.value = index
        }
    }
}

package com.galvelin.app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * Extracted `Modifier.onFocusChanged { ... }` lambda. Updates the
 * isFocused state to track whether this row is currently focused.
 */
class LanguagePickerFocusTracker(
    private val isFocusedDelegate: MutableState<Boolean>,
) : (FocusState) -> Unit {
    /**
     * Copies every focus change into shared state that drives the row's background, border and
     * text colours.
     */
    override operator fun invoke(it: FocusState) {
        isFocusedDelegate.value = it.isFocused
    }
}

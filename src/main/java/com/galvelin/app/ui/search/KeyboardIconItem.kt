/*
 * Draws the icon key that calls onOpenSystemKeyboard on click. It shares lastFocusedIndex with the
 * other keys under the index hideIndex, so it carries entryRequester only when it was the last key
 * focused.
 */
package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent

class KeyboardIconItem(
    private val hideIndex: Int,
    private val entryRequester: FocusRequester,
    private val hasResults: Boolean,
    private val contentEntryRequester: FocusRequester,
    private val onOpenSystemKeyboard: () -> Unit,
    private val lastFocusedIndex: MutableIntState
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // True when hideIndex matches the shared last focused index.
        val focused = hideIndex == lastFocusedIndex.value

        val icon = Icons.Filled.Keyboard

        // Key that opens the system keyboard, shown as an icon instead of a label.
        @Suppress("UNCHECKED_CAST")
        val onFocusChanged = remember(hideIndex) {
            // remember builds this handler once per hideIndex and reuses it across recompositions.
            SearchScreenKeyboardInvoker(hideIndex, lastFocusedIndex, 2) as (FocusState) -> Unit
        }
        // Unlike the label keys, no top-row or first-column flags reach this key's key handler; it
        // only gets hasResults and contentEntryRequester.
        KeyButton(
            icon = icon,
            label = "Keyboard",
            onClick = onOpenSystemKeyboard,
            modifier = Modifier
                .onFocusChanged(onFocusChanged)
                .then(if (focused) Modifier.focusRequester(entryRequester) else Modifier)
                // RIGHT from this key jumps into the results when there are any.
                .onKeyEvent(SearchEdgeKeyHandler(hasResults, contentEntryRequester))
        )
    }
}

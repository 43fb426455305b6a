package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

class IndexedKeyButtonItem(
    private val items: List<*>,
    private val onKeyPress: (String) -> Unit,
    private val entryRequester: FocusRequester,
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester,
    private val hasResults: Boolean,
    private val contentEntryRequester: FocusRequester,
    private val lastFocusedIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        // Throws ClassCastException if the item at index is not a String.
        val label = items[index] as String
        // Keys are laid out six per row, so index 13 is column 1 of row 2, counting from zero.
        val col = index % 6
        val atFirst = col == 0
        val atLast = col == 5
        // Indices 0 to 5 form the first row.
        val topRow = index < 6
        // Only the key that last held focus carries entryRequester, so entering the keyboard
        // restores that key.
        val focused = index == lastFocusedIndex.value
        KeyButton(
            label = label,
            onClick = { onKeyPress(label) },
            modifier = Modifier
                .onFocusChanged { if (it.isFocused) lastFocusedIndex.value = index }
                .then(if (focused) Modifier.focusRequester(entryRequester) else Modifier)
                .onKeyEvent {
                    // Unhandled presses return false so focus moves normally. UP in the
                    // side-drawer layout and LEFT in the top-nav layout both fall through.
                    when {
                        // UP from the top keyboard row goes to the top navigation bar.
                        it.type == KeyEventType.KeyDown && it.key == Key.DirectionUp && topRow &&
                            isTopNav -> { drawerRequester.requestFocus(); true }

                        // LEFT from the first column goes to the side navigation drawer.
                        it.type == KeyEventType.KeyDown && it.key == Key.DirectionLeft && atFirst &&
                            !isTopNav -> { drawerRequester.requestFocus(); true }

                        // RIGHT off the end of a row jumps into the results when there are any.
                        it.type == KeyEventType.KeyDown && it.key == Key.DirectionRight && atLast && hasResults ->
                        { contentEntryRequester.requestFocus(); true }

                        else -> false
                    }
                }
        )
    }
}

package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Keyboard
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

/**
 * Focus handling for the key that opens the system keyboard, placed at slot hideIndex among the
 * keyboard keys.
 */
class KeyboardIconItem(
    private val hideIndex: Int,
    private val entryRequester: FocusRequester,
    private val hasResults: Boolean,
    private val contentEntryRequester: FocusRequester,
    private val onOpenSystemKeyboard: () -> Unit,
    private val lastFocusedIndex: MutableState<Int>
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // Only the key that last held focus carries entryRequester, so requesting entry returns
        // focus to that key.
        val focused = hideIndex == lastFocusedIndex.value

        val icon = Icons.Filled.Keyboard

        // Key that opens the system keyboard, shown as an icon instead of a label.
        KeyButton(
            icon = icon,
            contentDescription = "Keyboard",
            onClick = onOpenSystemKeyboard,
            modifier = Modifier
                .onFocusChanged {
                    // Records this slot so focus comes back here when the keyboard is entered
                    // again.
                    if (it.isFocused) lastFocusedIndex.value = hideIndex
                }
                .then(if (focused) Modifier.focusRequester(entryRequester) else Modifier)
                .onKeyEvent {
                    // True consumes the press; false leaves other keys and directions to normal
                    // focus movement.
                    when {
                        // RIGHT from this key jumps into the results when there are any.
                        it.type == KeyEventType.KeyDown &&
                            it.key == Key.DirectionRight && hasResults -> {
                            contentEntryRequester.requestFocus(); true
                        }

                        // DOWN from this key jumps into the results when there are any.
                        it.type == KeyEventType.KeyDown &&
                            it.key == Key.DirectionDown && hasResults -> {
                            contentEntryRequester.requestFocus(); true
                        }

                        else -> false
                    }
                }
        )
    }
}

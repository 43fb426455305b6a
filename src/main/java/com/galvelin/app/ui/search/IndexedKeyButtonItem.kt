/*
 * Draws one labelled key of a six-column on-screen keyboard grid and derives its column and row
 * from the item index. Only the key whose index matches the shared lastFocusedIndex carries
 * entryRequester, so focus entering the grid through that requester returns to the last focused
 * key.
 */
package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent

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
        // Items must be Strings; any other item fails this cast.
        val label = items[index] as String
        // Columns are fixed at six: index 13 gives col 1, while index 5 gives col 5 (atLast) and
        // is in the top row.
        val col = index % 6
        val atFirst = col == 0
        val atLast = col == 5
        val topRow = index < 6
        // Compares against the shared lastFocusedIndex, which FocusOnPressHandler receives below
        // together with this key's index.
        val focused = index == lastFocusedIndex.value
        KeyButton(
            text = label,
            onClick = KeyPressAction(onKeyPress, label),
            modifier = Modifier
                .onFocusChanged(FocusOnPressHandler(index, lastFocusedIndex))
                .then(if (focused) Modifier.focusRequester(entryRequester) else Modifier)
                // UP from the top row goes to the top navigation bar, LEFT from the first column
                // to the side drawer, RIGHT off the end of a row into the results.
                .onKeyEvent(EdgeKeyHandler(atFirst, isTopNav, drawerRequester, atLast, hasResults, contentEntryRequester, topRow))
        )
    }
}

/*
 * Draws the backspace key of a keyboard grid as a KeyButton with the Backspace icon, the label
 * "Back" and onBackspace as its action. A remembered focus callback built with
 * lastFocusedIndexDelegate is attached. The key carries entryRequester only while the shared index
 * equals backIndex, so that requester lands on whichever key the index names.
 */
package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged

/**
 * Backspace key item of the keyboard grid.
 */
internal class BackspaceKeyItem(
    private val backIndex: Int,
    private val entryRequester: FocusRequester,
    private val onBackspace: () -> Unit,
    private val lastFocusedIndexDelegate: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The last focused key is the one focus enters the keyboard on.
        val isEntryKey = backIndex == lastFocusedIndexDelegate.intValue
        @Suppress("UNCHECKED_CAST")
        val onFocusChanged = remember(backIndex) {
            // Rebuilt only when backIndex changes, so a new delegate passed with the same index
            // keeps the callback built with the old one.
            SearchScreenKeyboardInvoker(backIndex, lastFocusedIndexDelegate, 0) as (FocusState) -> Unit
        }
        val keyModifier2 = Modifier.onFocusChanged(onFocusChanged)
            .then(if (isEntryKey) Modifier.focusRequester(entryRequester) else Modifier)
        KeyButton(null, Icons.AutoMirrored.Filled.Backspace, "Back", onBackspace, keyModifier2)
    }
}

/*
 * Draws the space key of a keyboard grid, like the backspace key but with the SpaceBar icon, the
 * label "Space" and onSpace as its action. A remembered focus callback built with
 * lastFocusedIndexDelegate is attached. The key carries entryRequester only while the shared index
 * equals spaceIndex, and a DrawerEdgeHandler receives its key events.
 */
package com.galvelin.app.ui.search

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SpaceBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Space key item of the keyboard grid.
 */
internal class SpaceKeyItem(
    private val spaceIndex: Int,
    private val entryRequester: FocusRequester,
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester,
    private val onSpace: () -> Unit,
    private val lastFocusedIndexDelegate: MutableIntState
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The last focused key is the one focus enters the keyboard on.
        val isEntryKey = spaceIndex == lastFocusedIndexDelegate.intValue
        @Suppress("UNCHECKED_CAST")
        val onFocusChanged = remember(spaceIndex) {
            // Rebuilt only when spaceIndex changes, not when the delegate does.
            SearchScreenKeyboardInvoker(spaceIndex, lastFocusedIndexDelegate, 1) as (FocusState) -> Unit
        }
        val modifierK5 = Modifier.onFocusChanged(onFocusChanged)
            .then(if (isEntryKey) Modifier.focusRequester(entryRequester) else Modifier)
        // The handler is rebuilt when isTopNav or drawerRequester changes.
        val drawerHandler = remember(isTopNav, drawerRequester) { DrawerEdgeHandler(isTopNav, drawerRequester) }
        // A left key-down consumed by the handler never reaches the default focus search. Focus
        // then leaves only for the drawer, or not at all with top nav.
        val keyModifier = modifierK5.onKeyEvent(drawerHandler)
        KeyButton(null, Icons.Filled.SpaceBar, "Space", onSpace, keyModifier)
    }
}

package com.galvelin.app.ui.search

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Moves focus out of the keyboard at its edges: left to the drawer (side nav),
 * right to the results, up to the drawer (top nav).
 */
internal class EdgeKeyHandler(
    private val isLeftEdge: Boolean,
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester,
    private val isRightEdge: Boolean,
    private val hasResults: Boolean,
    private val contentEntryRequester: FocusRequester?,
    private val isTopRow: Boolean
) : (KeyEvent) -> Boolean {
    override fun invoke(o: KeyEvent): Boolean = handleKeyEvent(o)

    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Only key-down events are handled. All others return false and pass on.
        val isKeyDown3 = keyEvent.type == KeyEventType.KeyDown
        var handled = false
        if (isKeyDown3) {
            val key4 = keyEvent.key
            // Left on the left edge is consumed even with top nav, so focus can't leave the
            // keyboard sideways there.
            if (isLeftEdge && key4 == Key.DirectionLeft) {
                if (!isTopNav) {
                    drawerRequester.requestFocus()
                }
                handled = true
            } else if (isRightEdge && key4 == Key.DirectionRight) {
                // With no results, right falls through to Clear search or Retry. With results but a null
                // requester, the event falls through unhandled.
                if (!hasResults) {
                    return false
                }
                val requester = contentEntryRequester
                if (requester != null) {
                    requester.requestFocus()
                    return true
                }
            } else if (isTopRow && key4 == Key.DirectionUp) {
                // Up on the top row is always consumed. Only top nav moves focus to the drawer.
                if (isTopNav) {
                    drawerRequester.requestFocus()
                }
                handled = true
            }
        }
        return handled
    }
}

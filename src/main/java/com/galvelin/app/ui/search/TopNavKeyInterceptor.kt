package com.galvelin.app.ui.search

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * D-pad down moves focus to the entry requester; D-pad up is consumed and, in the
 * top navigation layout, moves focus to the drawer requester.
 */
internal class TopNavKeyInterceptor(
    private val entryRequester: FocusRequester,
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester,
) : (KeyEvent) -> Boolean {

    override fun invoke(o: KeyEvent): Boolean =
        onKey(o)

    fun onKey(it: KeyEvent): Boolean {
        if (it.type != KeyEventType.KeyDown) return false
        val key = it.key
        if (key == Key.DirectionDown) {
            entryRequester.requestFocus()
            return true
        }
        // Up is always consumed. Only in the top navigation layout does it also move focus to the
        // drawer.
        if (key == Key.DirectionUp) {
            if (isTopNav) {
                drawerRequester.requestFocus()
            }
            return true
        }
        // Any key other than up or down is left unconsumed.
        return false
    }
}

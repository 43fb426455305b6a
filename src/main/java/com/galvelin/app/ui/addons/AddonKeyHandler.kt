package com.galvelin.app.ui.addons

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Dpad key handler for an add-on row being moved: pressing UP moves it up one slot and pressing
 * DOWN moves it down. The matching key-up events are consumed too, so they don't move focus.
 */
internal class AddonKeyHandler(
    private val onMoveUp: () -> Unit,
    private val onMoveDown: () -> Unit,
) : (KeyEvent) -> Boolean {
    override fun invoke(e: KeyEvent): Boolean {
        var handled = false
        // Events that are neither key-down nor key-up stay unhandled.
        val isKeyDown = e.type == KeyEventType.KeyDown
        if (isKeyDown) {
            val code = e.key
            if (code == Key.DirectionUp) {
                onMoveUp.invoke()
                handled = true
            } else if (code == Key.DirectionDown) {
                onMoveDown.invoke()
                handled = true
            }
        } else if (e.type == KeyEventType.KeyUp) {
            val upCode = e.key
            // Other keys, including Back and centre, return false so they reach other handlers.
            if (upCode == Key.DirectionUp || upCode == Key.DirectionDown) {
                handled = true
            }
        }
        return handled
    }
}

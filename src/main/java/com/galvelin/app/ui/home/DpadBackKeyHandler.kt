/*
 * Handles key events for a home-screen item. Whatever the repeat gate flags is consumed first. On
 * key-down, RIGHT is always consumed, and UP on the first row of a top-nav layout is consumed and
 * may move focus to the drawer requester. The shared UpKeyDebouncer gets a new timestamp on every
 * top-nav UP, even off the first row.
 */
package com.galvelin.app.ui.home

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// Consumes one direction key outright and, on UP from the top row, opens the nav
// drawer (debounced).
internal class DpadBackKeyHandler(
    private val repeatGate: DpadRepeatGate,
    private val isTopNav: Boolean,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val isFirstRow: Boolean,
    private val drawerRequester: FocusRequester,
) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        // Events the gate flags are reported as handled, so they never reach the direction checks.
        if (repeatGate.shouldConsume(nativeEvent)) return true

        // Only key-down events are handled.
        if (event.type == KeyEventType.KeyDown) {
            val keyCode = Key(nativeEvent.keyCode)
            if (keyCode == Key.DirectionRight) {
                return true
            } else if (keyCode == Key.DirectionUp) {
                if (isTopNav) {
                    val now = System.currentTimeMillis()
                    val timeSinceLastUp = now - upKeyDebouncer.lastTime
                    upKeyDebouncer.lastTime = now

                    if (isFirstRow) {
                        // Example: UP presses at 1000 ms and 1200 ms give a gap of 200, so the
                        // second press is consumed without focusing the drawer.
                        if (timeSinceLastUp > 300) {
                            drawerRequester.requestFocus()
                        }
                        return true
                    }
                }
            }
        }
        return false
    }
}

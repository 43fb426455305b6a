/*
 * Handles keys for cards of a looping row. It records right and left press times on the row
 * debouncers and blocks left at the loop start, with an optional jump to the drawer. On the first
 * row under top navigation, it consumes up presses with an optional jump to the navigation.
 */
package com.galvelin.app.ui.home

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal class LoopDpadKeyHandler(
    private val repeatGate: DpadRepeatGate,
    private val rightKeyDebouncer: RowKeyRepeatDebouncer,
    private val leftKeyDebouncer: RowKeyRepeatDebouncer,
    private val isLoopStart: Boolean,
    private val isTopNav: Boolean,
    private val navbarEscapeDebounceMs: Long,
    private val drawerRequester: FocusRequester,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val isFirstRow: Boolean,
) : (KeyEvent) -> Boolean {

    /**
     * Returns true to consume the event; key-up events and other keys fall through as false.
     */
    override fun invoke(keyEvent: KeyEvent): Boolean {
        if (repeatGate.shouldConsume(keyEvent)) return true

        if (keyEvent.type == KeyEventType.KeyDown) {
            if (keyEvent.key == Key.DirectionRight) {
                // Only the timestamp is taken; the press still reaches normal focus movement.
                rightKeyDebouncer.lastTime = System.currentTimeMillis()
                return false
            }

            // Handle Left key for debounce and loop logic
            if (keyEvent.key == Key.DirectionLeft) {
                val now = System.currentTimeMillis()
                val leftElapsed = now - leftKeyDebouncer.lastTime
                leftKeyDebouncer.lastTime = now

                if (isLoopStart) {
                    // If navbarEscapeDebounceMs were 300, a left press 100 ms after the previous
                    // one would be swallowed without moving focus, while one after 400 ms would
                    // open the drawer.
                    if (!isTopNav && leftElapsed > navbarEscapeDebounceMs) {
                        drawerRequester.requestFocus()
                    }
                    return true
                }
                return false
            }

            if (keyEvent.key == Key.DirectionUp && isTopNav) {
                val now = System.currentTimeMillis()
                val upElapsed = now - upKeyDebouncer.lastTime
                upKeyDebouncer.lastTime = now
                if (isFirstRow) {
                    if (upElapsed > 300L) {
                        drawerRequester.requestFocus()
                    }
                    return true
                }
                // Lower rows return false, so the up press is left to normal focus search.
                return false
            }
        }

        return false
    }
}

/*
 * Handles key events for a grid item, so that LEFT on the first item or UP on the first row can
 * send focus to the drawer requester. Each direction keeps its own timestamp in a shared
 * debouncer. That timestamp is updated on every matching key-down before the position checks. A
 * press counts only when the gap since the previous one exceeds the limit.
 */
package com.galvelin.app.ui.home

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

// In-grid LEFT (first column) / UP (top row) escape: open the nav drawer, debounced.
internal class DpadEscapeKeyHandler(
    private val repeatGate: DpadRepeatGate,
    private val leftKeyDebouncer: RowKeyRepeatDebouncer,
    private val isFirstItem: Boolean,
    private val isTopNav: Boolean,
    private val navbarEscapeDebounceMs: Long,
    private val drawerRequester: FocusRequester,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val isFirstRow: Boolean,
) : Function1<KeyEvent, Boolean> {
    override fun invoke(event: KeyEvent): Boolean {
        val nativeEvent = event.nativeKeyEvent
        if (repeatGate.shouldConsume(nativeEvent)) return true
        // Only key-down events are handled.
        if (event.type == KeyEventType.KeyDown) {
            if (Key(nativeEvent.keyCode) == Key.DirectionLeft) {
                val now = System.currentTimeMillis()
                val timeSinceLastLeft = now - leftKeyDebouncer.lastTime
                leftKeyDebouncer.lastTime = now

                if (isFirstItem) {
                    // In a top-nav layout, LEFT on the first item is still consumed but never
                    // opens the drawer; this limit comes from the constructor, unlike the fixed
                    // 300 ms used for UP.
                    if (!isTopNav && timeSinceLastLeft > navbarEscapeDebounceMs) {
                        drawerRequester.requestFocus()
                    }
                    return true
                }
            } else if (Key(nativeEvent.keyCode) == Key.DirectionUp) {
                if (isTopNav) {
                    val now = System.currentTimeMillis()
                    val timeSinceLastUp = now - upKeyDebouncer.lastTime
                    // The time is stored before the first-row check, so an UP press on a lower row
                    // can hold off the drawer for the next 300 ms.
                    upKeyDebouncer.lastTime = now

                    if (isFirstRow) {
                        // Only request the drawer if the previous UP press was more than 300 ms ago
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

/*
 * Filters D-pad key presses for one item in a row, returning true to consume a press and false to
 * let normal focus movement handle it. A repeat gate can swallow any event first. After that, only
 * key-down presses are examined. Right is blocked at the last top-nav item. Left at the first item
 * and Up in the first top-nav row are always consumed there, but they move focus to the drawer
 * only when enough time has passed since the previous press.
 */
package com.galvelin.app.ui.home

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class DpadKeyHandler(
    private val repeatGate: DpadRepeatGate,
    private val isTopNav: Boolean,
    private val isLastItem: Boolean,
    private val leftKeyDebouncer: RowKeyRepeatDebouncer,
    private val isFirstItem: Boolean,
    private val navbarEscapeDebounceMs: Long,
    private val drawerRequester: FocusRequester,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val isFirstRow: Boolean,
) : (KeyEvent) -> Boolean {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        // Any event the gate claims is consumed before its type or key is checked, including
        // key-up events.
        if (repeatGate.shouldConsume(keyEvent)) return true
        var consumed = false
        if (keyEvent.type == KeyEventType.KeyDown) {
            if (keyEvent.key == Key.DirectionRight) {
                if (isTopNav && isLastItem) {
                    consumed = true
                }
            } else if (keyEvent.key == Key.DirectionLeft) {
                val now = System.currentTimeMillis()
                val sinceLast = now - leftKeyDebouncer.lastTime
                // The timestamp is updated on every Left key-down this handler sees, even away
                // from the first item, so the gap is measured from the last Left press of any
                // kind.
                leftKeyDebouncer.lastTime = now
                if (isFirstItem) {
                    // Move to the drawer only when the previous press was long enough ago
                    if (!isTopNav && sinceLast > navbarEscapeDebounceMs) {
                        // Example: with navbarEscapeDebounceMs at 400, presses 150 ms apart stop
                        // at the first item, while a fresh press 500 ms later opens the drawer.
                        drawerRequester.requestFocus()
                    }
                    consumed = true
                }
            } else if (keyEvent.key == Key.DirectionUp && isTopNav) {
                val now = System.currentTimeMillis()
                val sinceLast = now - upKeyDebouncer.lastTime
                upKeyDebouncer.lastTime = now
                if (isFirstRow) {
                    // Up uses a fixed 300 ms gap instead of navbarEscapeDebounceMs.
                    if (sinceLast > 300L) {
                        drawerRequester.requestFocus()
                    }
                    consumed = true
                }
            }
        }
        // False leaves the event to other handlers and to default focus traversal.
        return consumed
    }
}

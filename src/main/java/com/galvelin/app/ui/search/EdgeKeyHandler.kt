package com.galvelin.app.ui.search

import android.view.KeyEvent
import u3.d_2

/**
 * Moves focus out of the keyboard at its edges: left to the drawer (side nav),
 * right to the results, up to the drawer (top nav).
 */
internal class EdgeKeyHandler(
    private val isLeftEdge: Boolean,
    private val isTopNav: Boolean,
    private val drawerRequester: p0.w_2,
    private val isRightEdge: Boolean,
    private val hasResults: Boolean,
    private val contentEntryRequester: p0.w_2?,
    private val isTopRow: Boolean
) : d_2 {
    override fun invoke(o: Any?): Any? = handleKeyEvent((o as C0.c_2).a)

    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Only events whose type matches 2 are handled. All others return false and pass on.
        val isKeyDown3 = C0.d_2.b(C0.d_2.d(keyEvent), 2)
        var handled = false
        if (isKeyDown3) {
            val key4 = C0.d_2.a(keyEvent.keyCode)
            // Left on the left edge is consumed even with top nav, so focus can't leave the
            // keyboard sideways there.
            if (isLeftEdge && C0.b_2.a(key4, C0.b_2.g)) {
                if (!isTopNav) {
                    p0.w_2.a(drawerRequester)
                }
                handled = true
            } else if (isRightEdge && C0.b_2.a(key4, C0.b_2.h)) {
                // With no results, right is swallowed and focus stays put. With results but a null
                // requester, the event falls through unhandled.
                if (!hasResults) {
                    return true
                }
                val requester = contentEntryRequester
                if (requester != null) {
                    p0.w_2.a(requester)
                    return true
                }
            } else if (isTopRow && C0.b_2.a(key4, C0.b_2.e)) {
                // Up on the top row is always consumed. Only top nav moves focus to the drawer.
                if (isTopNav) {
                    p0.w_2.a(drawerRequester)
                }
                handled = true
            }
        }
        return handled
    }
}

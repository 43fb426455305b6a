package com.galvelin.app.ui.search

import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils
import u3.d_2

/**
 * Handles the left key on the space key; with a side drawer, focus moves to it.
 */
internal class DrawerEdgeHandler(
    private val isTopNav: Boolean,
    private val drawerRequester: p0.w_2
) : d_2 {
    override fun invoke(o: Any?): Any? = handleKeyEvent((o as C0.c_2).a)

    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        // Both the mapped key and the event type must match. If either fails, the event is not
        // consumed.
        val isKeyDown3 = C0.b_2.a(AddonUtils.mapKeyCode(keyEvent, "it"), C0.b_2.g) && C0.d_2.b(C0.d_2.d(keyEvent), 2)
        // With top nav the event is still consumed, so left never moves focus off the space key.
        if (isKeyDown3) {
            if (!isTopNav) {
                p0.w_2.a(drawerRequester)
            }
        }
        return isKeyDown3
    }
}

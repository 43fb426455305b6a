package com.galvelin.app.ui.search

import android.view.KeyEvent
import u3.d_2

/**
 * D-pad down moves focus to the entry requester; D-pad up is consumed and, in the
 * top navigation layout, moves focus to the drawer requester.
 */
internal class TopNavKeyInterceptor(
    private val entryRequester: p0.w_2,
    private val isTopNav: Boolean,
    private val drawerRequester: p0.w_2,
) : d_2 {

    override fun invoke(o: Any?): Any? =
        onKey((o as C0.c_2).a)

    fun onKey(it: KeyEvent): Boolean {
        val type = C0.d_2.d(it)
        if (!C0.d_2.b(type, 2)) return false
        val key = C0.d_2.a(it.getKeyCode())
        if (C0.b_2.a(key, C0.b_2.g)) {
            p0.w_2.a(entryRequester)
            return true
        }
        // Up is always consumed. Only in the top navigation layout does it also move focus to the
        // drawer.
        if (C0.b_2.a(key, C0.b_2.e)) {
            if (isTopNav) {
                p0.w_2.a(drawerRequester)
            }
            return true
        }
        // Any key other than up or down is left unconsumed.
        return false
    }
}

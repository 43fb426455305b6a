package com.galvelin.app.ui.search

import W.g1_2
import android.view.KeyEvent
import u3.d_2

/**
 * Moves focus into the discover grid on D-pad right when there are discover results.
 */
internal class FilterRightInterceptor(
    private val discoverGridEntryRequester: p0.w_2,
    private val stateDelegate: g1_2,
) : d_2 {

    override fun invoke(o: Any?): Any? =
        onKey((o as C0.c_2).a)

    fun onKey(event: KeyEvent): Boolean {
        val type = C0.d_2.d(event)
        // Only type 2 (key-down) events are handled, so key-up events pass through.
        if (!C0.d_2.b(type, 2)) return false
        val key = C0.d_2.a(event.keyCode)
        if (!C0.b_2.a(key, C0.b_2.h)) return false
        val hasItems = !SearchScreenKt.`SearchScreen$lambda$8`(stateDelegate).discoverItems.isEmpty()
        // With no discover results, returning false leaves the event unconsumed.
        if (!hasItems) return false
        p0.w_2.a(discoverGridEntryRequester)
        return true
    }
}

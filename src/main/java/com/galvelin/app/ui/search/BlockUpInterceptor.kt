package com.galvelin.app.ui.search

import android.view.KeyEvent
import u3.d_2

/**
 * Consumes D-pad up key-down events.
 */
internal object BlockUpInterceptor : d_2 {

    override fun invoke(o: Any?): Any? =
        onKey((o as C0.c_2).a)

    fun onKey(event: KeyEvent): Boolean {
        val type = C0.d_2.d(event)
        if (!C0.d_2.b(type, 2)) return false
        val key = C0.d_2.a(event.keyCode)
        // Returns true only for D-pad up, so any other key is left unconsumed.
        return C0.b_2.a(key, C0.b_2.e)
    }
}

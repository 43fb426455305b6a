package com.galvelin.app.ui.home

import C0.b_2
import C0.c_2
import C0.d_2
import p0.w_2

// Consumes one direction key outright and, on UP from the top row, opens the nav
// drawer (debounced).
internal class DpadBackKeyHandler(
    private val repeatGate: DpadRepeatGate,
    private val isTopNav: Boolean,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val isFirstRow: Boolean,
    private val drawerRequester: w_2,
) : Function1<c_2, Boolean> {
    override fun invoke(event: c_2): Boolean {
        val nativeEvent = event.a
        if (repeatGate.shouldConsume_ZmokQxo(nativeEvent)) return true

        // Only key-down events are handled.
        if (d_2.b(d_2.d(nativeEvent), 2)) {
            val keyCode = d_2.a(nativeEvent.keyCode)
            if (b_2.a(keyCode, b_2.h)) {
                // This key is always consumed on key-down, whatever the row or navigation mode.
                return true
            } else if (b_2.a(keyCode, b_2.e)) {
                if (isTopNav) {
                    val now = System.currentTimeMillis()
                    val timeSinceLastUp = now - upKeyDebouncer.lastTime
                    // The timestamp updates on every press, so presses less than 300 ms apart
                    // never open the drawer.
                    upKeyDebouncer.lastTime = now

                    if (isFirstRow) {
                        if (timeSinceLastUp > 300) {
                            w_2.a(drawerRequester)
                        }
                        return true
                    }
                }
            }
        }
        // Unhandled events return false so they can be processed elsewhere.
        return false
    }
}

package com.galvelin.app.ui.home

import C0.b_2
import C0.c_2
import C0.d_2
import p0.w_2

// In-grid LEFT (first column) / UP (top row) escape: open the nav drawer, debounced.
internal class DpadEscapeKeyHandler(
    private val repeatGate: DpadRepeatGate,
    private val leftKeyDebouncer: RowKeyRepeatDebouncer,
    private val isFirstItem: Boolean,
    private val isTopNav: Boolean,
    private val navbarEscapeDebounceMs: Long,
    private val drawerRequester: w_2,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val isFirstRow: Boolean,
) : Function1<c_2, Boolean> {
    override fun invoke(event: c_2): Boolean {
        val nativeEvent = event.a
        // The repeat gate runs first, so events it consumes never update the debounce timestamps
        // below.
        if (repeatGate.shouldConsume_ZmokQxo(nativeEvent)) return true
        // Only key-down events are handled.
        if (d_2.b(d_2.d(nativeEvent), 2)) {
            if (b_2.a(d_2.a(nativeEvent.keyCode), b_2.g)) {
                val now = System.currentTimeMillis()
                val timeSinceLastLeft = now - leftKeyDebouncer.lastTime
                // The timestamp updates on every press, even when no drawer opens, so presses
                // repeated within the debounce window never open it.
                leftKeyDebouncer.lastTime = now

                if (isFirstItem) {
                    if (!isTopNav && timeSinceLastLeft > navbarEscapeDebounceMs) {
                        w_2.a(drawerRequester)
                    }
                    // On the first item the key is consumed whether or not the drawer opens, so it
                    // is never passed on.
                    return true
                }
            } else if (b_2.a(d_2.a(nativeEvent.keyCode), b_2.e)) {
                // This key is tracked only with top navigation; otherwise its timestamp stays
                // unchanged.
                if (isTopNav) {
                    val now = System.currentTimeMillis()
                    val timeSinceLastUp = now - upKeyDebouncer.lastTime
                    upKeyDebouncer.lastTime = now

                    if (isFirstRow) {
                        // Only request the drawer if the previous UP press was more than 300 ms ago
                        if (timeSinceLastUp > 300) {
                            w_2.a(drawerRequester)
                        }
                        return true
                    }
                }
            }
        }
        // Events not handled above return false so other handlers can process them.
        return false
    }
}

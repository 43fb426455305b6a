package com.galvelin.app.ui.home

import androidx.compose.ui.input.key.KeyEvent

/**
 * Thins out held D-pad keys: a repeated key-down (repeatCount > 0) is consumed when it comes
 * sooner than [horizontalRepeatMs] (Left/Right) or [verticalRepeatMs] (Up/Down) after the last
 * one let through on that axis, so a held key moves focus at a steady pace.
 */
class DpadRepeatGate(private val horizontalRepeatMs: Long, private val verticalRepeatMs: Long) {
    private var lastHorizontalMs = 0L
    private var lastVerticalMs = 0L

    /** True when the event is to be consumed. */
    fun shouldConsume(event: KeyEvent): Boolean = shouldConsume(event.nativeKeyEvent)

    fun shouldConsume(event: android.view.KeyEvent): Boolean {
        if (event.action != android.view.KeyEvent.ACTION_DOWN) return false
        val horizontal = when (event.keyCode) {
            android.view.KeyEvent.KEYCODE_DPAD_LEFT, android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> true
            android.view.KeyEvent.KEYCODE_DPAD_UP, android.view.KeyEvent.KEYCODE_DPAD_DOWN -> false
            else -> return false
        }
        val now = android.os.SystemClock.uptimeMillis()
        val last = if (horizontal) lastHorizontalMs else lastVerticalMs
        if (event.repeatCount > 0 && now - last < (if (horizontal) horizontalRepeatMs else verticalRepeatMs)) return true
        if (horizontal) lastHorizontalMs = now else lastVerticalMs = now
        return false
    }
}

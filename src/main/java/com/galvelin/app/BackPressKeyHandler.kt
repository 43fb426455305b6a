/*
 * Implements a double-press-Back exit: a Back key-down stores its uptime in shared state, and a
 * second one within 400 ms closes the task's activities.
 */
package com.galvelin.app

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Exits the app on a second back press within 400 ms; ignores keys while settings content is focused. */
class BackPressKeyHandler(
    private val activity: MainActivity,
    private val settingsContentFocusedDelegate: MutableState<Boolean>,
    private val lastBackPressMsDelegate: MutableState<Long>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // While settings content has focus, all keys pass through unhandled and no press is
        // recorded.
        if (settingsContentFocusedDelegate.value) return false
        var handled = false
        if (Key(event.nativeKeyEvent.keyCode) == Key.Back && event.type == KeyEventType.KeyDown) {
            val now = SystemClock.uptimeMillis()
            // The comparison is strict: presses at 1000 and 1399 ms exit, but at 1400 ms the
            // second press becomes the new reference instead.
            if (now - lastBackPressMsDelegate.value < 400) {
                activity.finishAffinity()
                handled = true
            } else {
                lastBackPressMsDelegate.value = now
            }
        }
        // A first press returns false, so it is not consumed.
        return handled
    }
}

/*
 * A singleton key handler that can be passed wherever a KeyEvent-to-Boolean lambda is expected;
 * invoke just forwards to onKey.
 */
package com.galvelin.app.ui.search

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Consumes D-pad up key-down events.
 */
internal object BlockUpInterceptor : (KeyEvent) -> Boolean {

    override fun invoke(o: KeyEvent): Boolean =
        onKey(o)

    fun onKey(event: KeyEvent): Boolean {
        // Key-up events return false and stay unconsumed.
        if (event.type != KeyEventType.KeyDown) return false
        return event.key == Key.DirectionUp
    }
}

/*
 * Recognizes a press of the Up direction key; the object can be passed wherever a key-event
 * predicate is expected.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

internal object BasePlayerKeyMatchE : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean = matches(event)

    fun matches(keyEvent: KeyEvent): Boolean {
        // KeyUp returns false, so one press matches once.
        return keyEvent.key == Key.DirectionUp &&
                keyEvent.type == KeyEventType.KeyDown // key down
    }
}

/*
 * Matches only the key-down event of the centre direction key; all other keys and event types give
 * false.
 */
package com.galvelin.app.ui.details

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/** Matches the key-down of the centre button. */
internal object SourceKeyEventPredicate : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Checking the event type keeps one press from matching twice, once on key-down and once
        // on key-up.
        return event.key == Key.DirectionCenter && event.type == KeyEventType.KeyDown
    }
}

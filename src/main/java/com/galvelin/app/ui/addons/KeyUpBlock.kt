/*
 * Swallows only the key-down of DPAD up.
 */
package com.galvelin.app.ui.addons

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/** Consumes DPAD-up key-down events so focus cannot move upward. */
internal object KeyUpBlock : (KeyEvent) -> Boolean {
    override fun invoke(it: KeyEvent): Boolean {
        // Every other event, including the up key-up, returns false and passes on.
        return it.key == Key.DirectionUp && it.type == KeyEventType.KeyDown
    }
}

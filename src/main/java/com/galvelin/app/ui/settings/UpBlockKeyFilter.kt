/*
 * Key filter that returns true only for a key-down whose key code, after AddonUtils.mapKeyCode, is
 * the up direction; key-up events and every other key give false.
 */
package com.galvelin.app.ui.settings

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

import android.view.KeyEvent

import com.galvelin.app.ui.addons.AddonUtils

internal object UpBlockKeyFilter : (ComposeKeyEvent) -> Boolean {
    override fun invoke(keyEvent: ComposeKeyEvent): Boolean {
        return isUpBlockKey(keyEvent.nativeKeyEvent)
    }

    private fun isUpBlockKey(event: KeyEvent): Boolean {
        if (Key(AddonUtils.mapKeyCode(event, "it")) != Key.DirectionUp || ComposeKeyEvent(event).type != KeyEventType.KeyDown) {
            return false
        }
        return true
    }

}

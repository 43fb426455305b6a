package com.galvelin.app.ui.settings

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

/** Matches the key-down event of the up key so that a toggle row can block it. */
internal object SettingToggleRowUpBlockModifier1Lambda1 : (ComposeKeyEvent) -> Boolean {
    override fun invoke(p1: ComposeKeyEvent): Boolean = isUpKeyDown(p1.nativeKeyEvent)

    fun isUpKeyDown(event: KeyEvent): Boolean {
        val keyCode = AddonUtils.mapKeyCode(event, "it")
        // Both tests must pass. Any other key, or an event that is not a key-down, yields
        // false.
        return Key(keyCode) == Key.DirectionUp && ComposeKeyEvent(event).type == KeyEventType.KeyDown
    }
}

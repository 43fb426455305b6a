package com.galvelin.app.ui.settings

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

/** Theme editor key filter: true for key-down events of the filtered key. */
object ThemeEditorKeyFilter : (ComposeKeyEvent) -> Boolean {
    override fun invoke(event: ComposeKeyEvent): Boolean = matches(event.nativeKeyEvent)

    /**
     * True only when the mapped key is Left and the event is a key-down; anything else gives
     * false.
     */
    fun matches(keyEvent: KeyEvent): Boolean =
        Key(AddonUtils.mapKeyCode(keyEvent, "it")) == Key.DirectionLeft &&
            ComposeKeyEvent(keyEvent).type == KeyEventType.KeyDown
}

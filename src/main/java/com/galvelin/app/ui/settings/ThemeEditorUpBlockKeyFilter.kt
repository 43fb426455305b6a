package com.galvelin.app.ui.settings

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

/** Theme editor up-block filter: true for key-down events of the blocked key. */
object ThemeEditorUpBlockKeyFilter : (ComposeKeyEvent) -> Boolean {
    override fun invoke(event: ComposeKeyEvent): Boolean = matches(event.nativeKeyEvent)

    /**
     * True only when the mapped key is Up and the event is a key-down; anything else gives
     * false.
     */
    fun matches(keyEvent: KeyEvent): Boolean =
        Key(AddonUtils.mapKeyCode(keyEvent, "it")) == Key.DirectionUp &&
            ComposeKeyEvent(keyEvent).type == KeyEventType.KeyDown
}

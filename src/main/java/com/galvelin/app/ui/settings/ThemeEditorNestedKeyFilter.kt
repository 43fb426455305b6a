package com.galvelin.app.ui.settings

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

/** Nested theme editor key filter: true for key-down events of the filtered key. */
object ThemeEditorNestedKeyFilter : (ComposeKeyEvent) -> Boolean {
    override fun invoke(event: ComposeKeyEvent): Boolean = matches(event.nativeKeyEvent)

    /**
     * Same test as ThemeEditorKeyFilter: the Left key going down, otherwise false.
     */
    fun matches(e: KeyEvent): Boolean =
        Key(AddonUtils.mapKeyCode(e, "it")) == Key.DirectionLeft &&
            ComposeKeyEvent(e).type == KeyEventType.KeyDown
}

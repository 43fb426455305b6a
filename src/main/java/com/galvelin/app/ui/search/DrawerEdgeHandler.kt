/*
 * Handles key events on the space key: on a left key-down it moves focus to the drawer unless
 * isTopNav is set.
 */
package com.galvelin.app.ui.search

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.galvelin.app.ui.addons.AddonUtils

/**
 * Handles the left key on the space key; with a side drawer, focus moves to it.
 */
internal class DrawerEdgeHandler(
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester
) : (KeyEvent) -> Boolean {
    override fun invoke(o: KeyEvent): Boolean = handleKeyEvent(o)

    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        val isKeyDown3 = Key(AddonUtils.mapKeyCode(keyEvent.nativeKeyEvent, "it")) == Key.DirectionLeft && keyEvent.type == KeyEventType.KeyDown
        if (isKeyDown3) {
            if (!isTopNav) {
                drawerRequester.requestFocus()
            }
        }
        // Any left key-down is consumed, even with top nav where focus stays put, and every other
        // event returns false; for example, the key-up of left gives false.
        return isKeyDown3
    }
}

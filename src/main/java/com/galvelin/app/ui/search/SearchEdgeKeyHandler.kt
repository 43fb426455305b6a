package com.galvelin.app.ui.search

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import com.galvelin.app.ui.addons.AddonUtils

/**
 * Handles the right key: moves focus to the results when there are any.
 */
internal class SearchEdgeKeyHandler(
    private val hasResults: Boolean,
    private val contentEntryRequester: FocusRequester?
) : (KeyEvent) -> Boolean {
    override fun invoke(o: KeyEvent): Boolean = handleKeyEvent(o)

    /**
     * Both the mapped key and the event type must match. Any other event returns false.
     */
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        val isKeyDown3 = Key(AddonUtils.mapKeyCode(keyEvent.nativeKeyEvent, "it")) == Key.DirectionRight && keyEvent.type == KeyEventType.KeyDown
        if (isKeyDown3) {
            // With no results, right falls through to what is beside the keyboard. With results but
            // a null requester, the event is not consumed.
            if (!hasResults) {
                return false
            }
            val requester = contentEntryRequester
            if (requester != null) {
                requester.requestFocus()
                return true
            }
        }
        return false
    }
}

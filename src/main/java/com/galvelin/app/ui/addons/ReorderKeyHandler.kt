/*
 * Key handler for reordering: a Back key-down clears the reordering addon and reports the event as
 * consumed, while every other event, including Back key-up, goes through unhandled.
 */
package com.galvelin.app.ui.addons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.galvelin.app.data.model.AddonEntity

internal class ReorderKeyHandler(
    private val reorderingAddon: MutableState<AddonEntity?>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Exit reorder mode on Back without triggering Back navigation.
        return if (
            event.type == KeyEventType.KeyDown &&
            event.key == Key.Back
        ) {
            reorderingAddon.value = null
            true
        } else {
            // Returning false lets other handlers see the event.
            false
        }
    }
}

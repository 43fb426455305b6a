/*
 * Handles key events for one grid cell: the repeat gate may swallow an event first, then key-down
 * arrows move focus by one row or to the keyboard. Up and Down look up the target's requester in
 * the shared map. When the target is not registered yet, its index is stored as pending and the
 * event is left unconsumed, so FocusChangeHandler or the pending-focus flow can finish the move
 * later. Left and Right clear any pending target.
 */
package com.galvelin.app.ui.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.home.DpadRepeatGate

// Routes D-pad moves between grid cells (five per row); a target that is not yet
// registered is remembered as the pending target.
internal class DpadKeyHandler(
    private val dpadRepeatGate: DpadRepeatGate,
    private val index: Int,
    private val cardRequesters: Map<Int, FocusRequester>,
    private val items: List<MetaItem>,
    private val keyboardRequester: FocusRequester,
    private val pendingDirectionalTargetIndex: MutableState<Int?>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        return invokeKey(event)
    }

    fun invokeKey(keyEvent: KeyEvent): Boolean {
        // A true result from the gate consumes the event before any pending state is touched.
        if (dpadRepeatGate.shouldConsume(keyEvent)) return true
        if (keyEvent.type == KeyEventType.KeyDown) {
            when (keyEvent.key) {
                Key.DirectionUp -> {
                    // The top row (indices 0 to 4) has no row above, so the event is consumed and
                    // focus stays put.
                    if (index < 5) {
                        pendingDirectionalTargetIndex.value = null
                        return true
                    }
                    // Example: index 7 moves up to 2, the same column one row higher.
                    val target = index - 5
                    val targetRequester = cardRequesters[target]
                    if (targetRequester != null) {
                        pendingDirectionalTargetIndex.value = null
                        targetRequester.requestFocus()
                        return true
                    } else {
                        pendingDirectionalTargetIndex.value = target
                        return false
                    }
                }

                Key.DirectionDown -> {
                    val target = index + 5
                    // Example: with 12 items, index 8 targets 13, which is past the end, so the
                    // event is consumed and focus stays.
                    if (target >= items.size) {
                        pendingDirectionalTargetIndex.value = null
                        return true
                    }
                    val targetRequester = cardRequesters[target]
                    if (targetRequester != null) {
                        pendingDirectionalTargetIndex.value = null
                        targetRequester.requestFocus()
                        return true
                    } else {
                        pendingDirectionalTargetIndex.value = target
                        return false
                    }
                }

                Key.DirectionLeft -> {
                    pendingDirectionalTargetIndex.value = null
                    // The first column (0, 5, 10, ...) hands focus to the keyboard; other columns
                    // fall through and return false.
                    if (index % 5 == 0) {
                        keyboardRequester.requestFocus()
                        return true
                    }
                }

                Key.DirectionRight -> {
                    pendingDirectionalTargetIndex.value = null
                }
            }
        }
        return false
    }
}

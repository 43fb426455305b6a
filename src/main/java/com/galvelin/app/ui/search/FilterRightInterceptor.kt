package com.galvelin.app.ui.search

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Moves focus into the discover grid on D-pad right when there are discover results.
 */
internal class FilterRightInterceptor(
    private val discoverGridEntryRequester: FocusRequester,
    private val stateDelegate: State<SearchState>,
) : (KeyEvent) -> Boolean {

    override fun invoke(o: KeyEvent): Boolean =
        onKey(o)

    fun onKey(event: KeyEvent): Boolean {
        // Only key-down events are handled, so key-up events pass through.
        if (event.type != KeyEventType.KeyDown) return false
        if (event.key != Key.DirectionRight) return false
        val hasItems = !stateDelegate.value.discoverItems.isEmpty()
        // With no discover results, returning false leaves the event unconsumed.
        if (!hasItems) return false
        discoverGridEntryRequester.requestFocus()
        return true
    }
}

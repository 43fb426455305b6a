/*
 * Focuses the settings entry after 450 ms, but only if Settings is showing in the menu view.
 */
package com.galvelin.app

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.ui.navigation.NavDestination
import kotlinx.coroutines.delay

suspend fun settingsEntryFocus(settingsEntryRequester: FocusRequester, activeViewDelegate: MutableState<String>, currentNavDelegate: MutableState<NavDestination>) {
    // The conditions are read once, before the delay, so only cancelling the coroutine stops the
    // later focus request.
    if (activeViewDelegate.value == "menu" && currentNavDelegate.value == NavDestination.Settings) {
        delay(450)
        settingsEntryRequester.requestFocus()
    }
}

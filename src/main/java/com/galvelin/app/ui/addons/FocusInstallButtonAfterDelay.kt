/*
 * Waits 150 ms, then requests focus for the install button's requester.
 */
package com.galvelin.app.ui.addons

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun focusInstallButtonAfterDelay(installButtonFocus: FocusRequester) {
    delay(150)
    installButtonFocus.requestFocus()
}

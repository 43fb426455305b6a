/*
 * Refocuses an addon's row if its transport URL is pending, then clears the pending URL.
 */
package com.galvelin.app.ui.addons

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.AddonEntity
import kotlinx.coroutines.delay

internal suspend fun restoreFocusIfPending(
    addon: AddonEntity,
    pendingFocusUrl: MutableState<String?>,
    itemFocusRequester: FocusRequester,
) {
    if (pendingFocusUrl.value != addon.transportUrl) return
    delay(50)
    // Focus failures are swallowed, so the pending URL is still cleared.
    runCatching { itemFocusRequester.requestFocus() }
    pendingFocusUrl.value = null
}

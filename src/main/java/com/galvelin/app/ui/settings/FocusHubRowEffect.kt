package com.galvelin.app.ui.settings

import W.c0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import p0.w_2

/**
 * When the pending-focus key matches this hub row, wait briefly, request
 * focus for the row and clear the pending key.
 */
internal class FocusHubRowEffect(
    private val item: EditorListItem,
    private val pendingFocusKey: c0_2<String?>,
    private val itemRequester: w_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = doFocusRequest()

    private suspend fun doFocusRequest() {
        // The cast throws for anything but a hub row; a key mismatch returns before any delay or
        // focus request.
        if (`DashboardEditorScreen$lambda$18`(pendingFocusKey) != (item as EditorListItem.HubRowItem).key) return
        delay(50)
        runCatching { w_2.a(itemRequester) }
        // Runs even when the focus request above failed, since runCatching swallows it.
        `DashboardEditorScreen$lambda$19`(pendingFocusKey, null)
    }
}

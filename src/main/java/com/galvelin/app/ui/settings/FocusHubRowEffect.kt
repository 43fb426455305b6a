package com.galvelin.app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * When the pending-focus key matches this hub row, wait briefly, request
 * focus for the row and clear the pending key.
 */
internal class FocusHubRowEffect(
    private val item: EditorListItem,
    private val pendingFocusKey: MutableState<String?>,
    private val itemRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = doFocusRequest()

    private suspend fun doFocusRequest() {
        // The cast throws for anything but a hub row; a key mismatch returns before any delay or
        // focus request.
        if (`DashboardEditorScreen$lambda$18`(pendingFocusKey) != (item as EditorListItem.HubRowItem).key) return
        delay(50)
        runCatching { itemRequester.requestFocus() }
        // Runs even when the focus request above failed, since runCatching swallows it.
        `DashboardEditorScreen$lambda$19`(pendingFocusKey, null)
    }
}

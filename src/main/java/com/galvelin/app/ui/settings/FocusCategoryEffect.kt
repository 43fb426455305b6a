package com.galvelin.app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * When the pending-focus key matches this category, wait briefly, request
 * focus for it and clear the pending key.
 */
internal class FocusCategoryEffect(
    private val item: EditorListItem,
    private val pendingFocusKey: MutableState<String?>,
    private val itemRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) { doFocusRequest() }

    private suspend fun doFocusRequest() {
        // The cast throws for anything but a category; a different pending key returns at once
        // without waiting.
        if (`DashboardEditorScreen$lambda$18`(pendingFocusKey) != (item as EditorListItem.CategoryItem).key) return
        delay(50)
        runCatching { itemRequester.requestFocus() }
        // The key is cleared whether or not the focus request succeeded, since its failure is
        // caught above.
        `DashboardEditorScreen$lambda$19`(pendingFocusKey, null)
    }
}

package com.galvelin.app.ui.settings

import W.c0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import p0.w_2

/**
 * When the pending-focus key matches this category, wait briefly, request
 * focus for it and clear the pending key.
 */
internal class FocusCategoryEffect(
    private val item: EditorListItem,
    private val pendingFocusKey: c0_2<String?>,
    private val itemRequester: w_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) { doFocusRequest() }

    private suspend fun doFocusRequest() {
        // The cast throws for anything but a category; a different pending key returns at once
        // without waiting.
        if (`DashboardEditorScreen$lambda$18`(pendingFocusKey) != (item as EditorListItem.CategoryItem).key) return
        delay(50)
        runCatching { w_2.a(itemRequester) }
        // The key is cleared whether or not the focus request succeeded, since its failure is
        // caught above.
        `DashboardEditorScreen$lambda$19`(pendingFocusKey, null)
    }
}

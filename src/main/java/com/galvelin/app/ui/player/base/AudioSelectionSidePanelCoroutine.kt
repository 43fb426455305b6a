/*
 * Suspends to bring the language list in line with the chosen group. It picks a key, stores it and
 * its row index in shared state, scrolls to that row, waits one frame, and then requests focus.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

// Selects the current language group, scrolls the language list to it and focuses its item.
internal class AudioSelectionSidePanelCoroutine(
    private val visible: Boolean,
    private val languageGroups: List<AudioLanguageGroup>,
    private val selectedGroupKeyFromTrack: String?,
    private val selectedLanguageKey: MutableState<String?>,
    private val lastFocusedLanguageIndex: MutableIntState,
    private val languageListState: LazyListState,
    private val languageFocusRequesters: List<FocusRequester>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (!visible || languageGroups.isEmpty()) return
        // The key is taken from the current track first, then from the stored selection, then from
        // the first group. For example, a null track key and a stored "en" give "en".
        val selectedKey = selectedGroupKeyFromTrack
            ?: selectedLanguageKey.value
            ?: languageGroups.firstOrNull()?.key
            ?: return
        selectedLanguageKey.value = selectedKey
        var selectedIndex = languageGroups.indexOfFirst { it.key == selectedKey }
        if (selectedIndex < 0) selectedIndex = -1
        // A key that matches no group falls back to row 0, so focus still lands on a row.
        val index = if (selectedIndex != -1) selectedIndex else 0
        lastFocusedLanguageIndex.intValue = index
        // runCatching swallows a failed scroll or focus request instead of propagating it.
        runCatching { languageListState.scrollToItem(index, 0) }
        // Wait for the next frame before requesting focus.
        withFrameNanos { }
        runCatching { languageFocusRequesters[index].requestFocus() }
    }
}

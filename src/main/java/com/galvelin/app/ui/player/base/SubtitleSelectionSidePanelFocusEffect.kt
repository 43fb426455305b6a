package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

internal suspend fun subtitleSelectionSidePanelFocusEffect(
  visible: Boolean,
  languageGroups: List<SubtitleLanguageGroup>,
  selectedGroupKeyFromTrack: String?,
  selectedLanguageKey: () -> String?,
  setSelectedLanguageKey: (String) -> Unit,
  setLastFocusedLanguageIndex: (Int) -> Unit,
  languageListState: LazyListState,
  languageFocusRequesters: List<FocusRequester>,
) {
  if (visible && languageGroups.isNotEmpty()) {
    // Track selection wins, then the remembered key, then the first group.
    val targetLanguageKey = selectedGroupKeyFromTrack
      ?: selectedLanguageKey()?.takeIf { key -> languageGroups.any { it.key == key } }
      ?: languageGroups.firstOrNull()?.key
      ?: return

    setSelectedLanguageKey(targetLanguageKey)
    // A key matching no group falls back to index 0.
    val targetIndex = languageGroups.indexOfFirst { it.key == targetLanguageKey }.takeIf { it >= 0 } ?: 0
    setLastFocusedLanguageIndex(targetIndex)
    runCatching { languageListState.scrollToItem(targetIndex, 0) }
    // Wait one frame so the scrolled item is laid out before focusing it.
    withFrameNanos { ignoreFrameTime(it) }
    // Errors here, including an index past the end of languageFocusRequesters, are swallowed
    // instead of reaching the caller.
    runCatching { languageFocusRequesters[targetIndex].requestFocus() }
  }
}

private fun ignoreFrameTime(time: Long) = Unit

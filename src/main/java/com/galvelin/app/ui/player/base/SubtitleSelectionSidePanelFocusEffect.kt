package com.galvelin.app.ui.player.base

import W.s_2
import kotlin.coroutines.coroutineContext
import p0.w_2
import y.x_2

internal suspend fun subtitleSelectionSidePanelFocusEffect(
  visible: Boolean,
  languageGroups: List<SubtitleLanguageGroup>,
  selectedGroupKeyFromTrack: String?,
  selectedLanguageKey: () -> String?,
  setSelectedLanguageKey: (String) -> Unit,
  setLastFocusedLanguageIndex: (Int) -> Unit,
  languageListState: x_2,
  languageFocusRequesters: List<w_2>,
) {
  if (visible && languageGroups.isNotEmpty()) {
    // Track selection wins, then the remembered key, then the first group.
    val targetLanguageKey = selectedGroupKeyFromTrack
      ?: selectedLanguageKey()
      ?: languageGroups.firstOrNull()?.key
      ?: return

    setSelectedLanguageKey(targetLanguageKey)
    // A key matching no group, such as a stale remembered one, falls back to index 0.
    val targetIndex = languageGroups.indexOfFirst { it.key == targetLanguageKey }.takeIf { it >= 0 } ?: 0
    setLastFocusedLanguageIndex(targetIndex)
    runCatching { languageListState.j(targetIndex, 0) }
    // Wait one frame so the scrolled item is laid out before focusing it.
    s_2.v(coroutineContext).a { ignoreFrameTime(it) }
    // Errors here, including an index past the end of languageFocusRequesters, are swallowed
    // instead of reaching the caller.
    runCatching { w_2.a(languageFocusRequesters[targetIndex]) }
  }
}

private fun ignoreFrameTime(time: Long) = Unit

package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

internal suspend fun moveFocusToSelectedSubtitleEffect(
  trackListState: LazyListState,
  selectedTrackIndex: Int,
  selectedTrackFocusRequester: FocusRequester,
) {
  // A failure here is swallowed so the frame wait and focus request still run.
  runCatching { trackListState.scrollToItem(selectedTrackIndex, 0) }
  // Wait one frame so the scrolled item is laid out before focusing it.
  withFrameNanos { ignoreFrameTime(it) }
  runCatching { selectedTrackFocusRequester.requestFocus() }
}

private fun ignoreFrameTime(time: Long) = Unit

package com.galvelin.app.ui.player.base

import W.s_2
import kotlin.coroutines.coroutineContext
import p0.w_2
import y.x_2

internal suspend fun moveFocusToSelectedSubtitleEffect(
  trackListState: x_2,
  selectedTrackIndex: Int,
  selectedTrackFocusRequester: w_2,
) {
  // A failure here is swallowed so the frame wait and focus request still run.
  runCatching { trackListState.j(selectedTrackIndex, 0) }
  // Wait one frame so the scrolled item is laid out before focusing it.
  s_2.v(coroutineContext).a { ignoreFrameTime(it) }
  runCatching { w_2.a(selectedTrackFocusRequester) }
}

private fun ignoreFrameTime(time: Long) = Unit

package com.galvelin.app.ui.player.base

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

internal suspend fun subtitleSizeTopBarFocusEffect(
  decrementFocus: FocusRequester,
) {
  // Wait one frame so the button is laid out before focusing it.
  withFrameNanos { ignoreFrameTime(it) }
  // Focus failures are swallowed so they do not reach the caller.
  runCatching { decrementFocus.requestFocus() }
}

private fun ignoreFrameTime(time: Long) {}

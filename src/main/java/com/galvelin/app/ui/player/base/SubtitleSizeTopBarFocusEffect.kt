package com.galvelin.app.ui.player.base

import W.s_2
import kotlin.coroutines.coroutineContext
import p0.w_2

internal suspend fun subtitleSizeTopBarFocusEffect(
  decrementFocus: w_2,
) {
  // Wait one frame so the button is laid out before focusing it.
  s_2.v(coroutineContext).a { ignoreFrameTime(it) }
  // Focus failures are swallowed so they do not reach the caller.
  runCatching { w_2.a(decrementFocus) }
}

private fun ignoreFrameTime(time: Long) {}

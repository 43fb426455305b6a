package com.galvelin.app.ui.player.base

import W.m_2
import W.r_2
import e2.s_2
import k0.o_2
import w.u_2
import w.w0_2

internal class SubtitleSizeTopBarIconContent(private val isPlaying: Boolean) : (u_2, m_2, Int) -> Unit {
  override fun invoke(iconButton: u_2, composer: m_2, changed: Int) {
    // Skip this content when nothing changed and the composer allows skipping.
    if ((changed and 0x11) == 16) {
      val composerImpl = composer as r_2
      if (composerImpl.F()) {
        composerImpl.W()
        return
      }
    }
    // The icon and its label switch together on isPlaying, showing Pause while playing and Play
    // otherwise.
    s_2.b(
      if (isPlaying) w3.a_2.A() else a.a_2.v(),
      if (isPlaying) "Pause" else "Play",
      w0_2.m(o_2.a, 26),
      0L,
      composer,
      384,
      8,
    )
  }
}

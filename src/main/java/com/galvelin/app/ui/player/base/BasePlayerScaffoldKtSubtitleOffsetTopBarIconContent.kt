package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

internal class BasePlayerScaffoldKtSubtitleOffsetTopBarIconContent(
    private val isPlaying: Boolean,
) : u3.g_2<w.u_2, W.m_2, Int, h3.p_2> {

    /**
     * 0x11 keeps bits 0 and 4. Skipping is tried only when bit 4 is set and bit 0 is clear.
     */
    override fun invoke(scope: w.u_2, composer: W.m_2, changed: Int): h3.p_2 {
        // Skip when the icon's inputs are unchanged
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as W.r_2
            if (composerImpl.F()) {
                composerImpl.W()
                return h3.p_2.a
            }
        }
        // isPlaying chooses both the vector and its label: Pause while playing, Play otherwise.
        e2.s_2.b(
            if (isPlaying) w3.a_2.A() else a.a_2.v(),
            if (isPlaying) "Pause" else "Play",
            w0_2.m(o_2.a, 26f),
            0L,
            composer,
            384,
            8
        )
        return h3.p_2.a
    }
}

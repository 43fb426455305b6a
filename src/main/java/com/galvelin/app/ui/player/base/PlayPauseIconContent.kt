package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

internal class PlayPauseIconContent(private val isPlaying: Boolean) : u3.g_2 {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as w.u_2, o2 as W.m_2, (o3 as Number).toInt())
        return h3.p_2.a
    }

    fun invoke(
        iconButtonScope: w.u_2,
        composer: W.m_2,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as W.r_2
            if (composerImpl.F()) {
                composerImpl.W()
                return
            }
        }
        // The icon and its label both follow isPlaying: playing shows Pause, otherwise Play. The
        // size argument is 26.
        e2.s_2.b(
            if (isPlaying) w3.a_2.A() else a.a_2.v(),
            if (isPlaying) "Pause" else "Play",
            w0_2.m(o_2.a, 26f),
            0L,
            composer,
            384,
            8,
        )
    }
}

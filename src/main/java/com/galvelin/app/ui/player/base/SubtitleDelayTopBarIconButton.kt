package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

internal class SubtitleDelayTopBarIconButton(
    private val isPlaying: Boolean
) : u3.g_2 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as w.u_2, p2 as W.m_2, (p3 as Number).toInt())
        return h3.p_2.a
    }

    fun invoke(iconButton: w.u_2, composable: W.m_2, i: Int) {
        // Draws unless bit 4 is set, bit 0 is clear and F() holds. Example: 16 may skip, while 17
        // always draws.
        if ((i and 17) != 16 || !(composable as W.r_2).F()) {
            // The icon and its description both follow isPlaying.
            e2.s_2.b(
                if (isPlaying) w3.a_2.A() else a.a_2.v(),
                if (isPlaying) "Pause" else "Play",
                w0_2.m(o_2.a, 26f),
                0L,
                composable,
                384,
                8
            )
        } else {
            (composable as W.r_2).W()
        }
    }
}

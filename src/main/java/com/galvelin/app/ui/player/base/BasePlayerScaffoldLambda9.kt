package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda9 : u3.g_2<w.u_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: w.u_2, composer: W.m_2?, changed: Int): h3.p_2 {
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            // Shares its image, size and flags with the other increase buttons; only the label
            // names delay.
            e2.s_2.b(a.a_2.s(), "Increase delay", w0_2.m(o_2.a, 22), 0L, composer, 432, 8)
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

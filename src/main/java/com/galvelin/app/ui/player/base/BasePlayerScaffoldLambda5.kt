package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda5 : u3.g_2<w.u_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: w.u_2, composer: W.m_2?, changed: Int): h3.p_2 {
        // Example: changed 16 gives 16 and 17 = 16, so the skip check runs; changed 1 gives 1, so
        // it draws.
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            e2.s_2.b(w3.a_2.B(), "Decrease size", w0_2.m(o_2.a, 22), 0L, composer, 432, 8)
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

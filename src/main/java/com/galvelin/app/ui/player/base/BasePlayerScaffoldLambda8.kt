package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda8 : u3.g_2<w.u_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: w.u_2, composer: W.m_2?, changed: Int): h3.p_2 {
        // The label is the only difference from the offset and size decrease buttons.
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            e2.s_2.b(w3.a_2.B(), "Decrease delay", w0_2.m(o_2.a, 22), 0L, composer, 432, 8)
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

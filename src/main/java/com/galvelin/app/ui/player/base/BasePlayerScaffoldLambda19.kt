package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda19 : u3.g_2<y.c_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: y.c_2, composer: W.m_2?, changed: Int): h3.p_2 {
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            // Same call as Lambda1, with 20 instead of 12.
            w.b_2.g(composer, w0_2.h(o_2.a, 20))
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda12 : u3.g_2<y.c_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: y.c_2, composer: W.m_2?, changed: Int): h3.p_2 {
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            // Output matches Lambda1, Lambda17 and Lambda18, yet it is registered under its own
            // key.
            w.b_2.g(composer, w0_2.h(o_2.a, 12))
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

package com.galvelin.app.ui.player.base

import com.galvelin.app.R
import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda16 : u3.g_2<w.u_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: w.u_2, composer: W.m_2?, changed: Int): h3.p_2 {
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            // Unlike the vector icons, nothing is cached here; the resource is looked up on each
            // call, with flags 440.
            e2.s_2.a(android.support.v4.media.session.b_2.G(R.drawable.palette_icon, composer, 0), "Subtitle color",
                    w0_2.m(o_2.a, 20), 0L, composer, 440, 8)
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

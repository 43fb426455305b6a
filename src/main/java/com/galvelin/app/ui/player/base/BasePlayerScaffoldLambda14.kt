package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda14 : u3.g_2<w.u_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: w.u_2, composer: W.m_2?, changed: Int): h3.p_2 {
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            // This cache field (g) is separate from Lambda13's (k); sharing one field would return
            // whichever icon was built first.
            var icon = h2.a_2.g
            // Build the icon once and cache it for later calls.
            if (icon == null) {
                // The name string differs per icon; the 24.0f values match Lambda13 and Lambda15.
                val builder = x0.e_2("Filled.FormatSize", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultValue = x0.G_2.a
                val brush = r0.O_2(r0.r_2.b)
                val path = l0.n_2(19)
                path.C(9.0f, 4.0f)
                path.Q(3.0f)
                path.y(5.0f)
                path.Q(12.0f)
                path.y(3.0f)
                path.A(17.0f, 7.0f)
                path.y(5.0f)
                path.A(22.0f, 4.0f)
                path.A(9.0f, 4.0f)
                path.k()
                path.C(3.0f, 12.0f)
                path.y(3.0f)
                path.Q(7.0f)
                path.y(3.0f)
                path.Q(-7.0f)
                path.y(3.0f)
                path.A(12.0f, 9.0f)
                path.A(3.0f, 9.0f)
                path.Q(3.0f)
                path.k()
                x0.e_2.a(builder, path.e as ArrayList<*>, brush)
                icon = builder.b()
                h2.a_2.g = icon
            }
            // Like the other subtitle buttons, drawn at size 20 with flags 432 and 8.
            e2.s_2.b(icon, "Subtitle size", w0_2.m(o_2.a, 20), 0L, composer, 432, 8)
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2

object BasePlayerScaffoldLambda13 : u3.g_2<w.u_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: w.u_2, composer: W.m_2?, changed: Int): h3.p_2 {
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            // The cache is a static field shared by all callers, not state held by the composer.
            var icon = h2.a_2.k
            // Build the icon once and cache it for later calls.
            if (icon == null) {
                // Every absolute point below lies between 1 and 19, within the 24.0f values passed
                // here.
                val builder = x0.e_2("Filled.VerticalAlignCenter", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultValue = x0.G_2.a
                val brush = r0.O_2(r0.r_2.b)
                val path = l0.n_2(19)
                path.C(8.0f, 19.0f)
                path.y(3.0f)
                path.Q(4.0f)
                path.y(2.0f)
                path.Q(-4.0f)
                path.y(3.0f)
                path.B(-4.0f, -4.0f)
                path.B(-4.0f, 4.0f)
                path.k()
                path.C(16.0f, 5.0f)
                path.y(-3.0f)
                path.A(13.0f, 1.0f)
                path.y(-2.0f)
                path.Q(4.0f)
                path.A(8.0f, 5.0f)
                path.B(4.0f, 4.0f)
                path.B(4.0f, -4.0f)
                path.k()
                path.C(4.0f, 11.0f)
                path.Q(2.0f)
                path.y(16.0f)
                path.Q(-2.0f)
                path.A(4.0f, 11.0f)
                path.k()
                // The cast throws if path.e is not an ArrayList.
                x0.e_2.a(builder, path.e as ArrayList<*>, brush)
                icon = builder.b()
                h2.a_2.k = icon
            }
            // Size 20 here, smaller than the 22 used by the bar buttons.
            e2.s_2.b(icon, "Subtitle offset", w0_2.m(o_2.a, 20), 0L, composer, 432, 8)
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

package com.galvelin.app.ui.player.base

import k0.o_2
import w.w0_2
import x0.z_2

object BasePlayerScaffoldLambda15 : u3.g_2<w.u_2, W.m_2?, Int, h3.p_2> {
    override operator fun invoke(scope: w.u_2, composer: W.m_2?, changed: Int): h3.p_2 {
        if (changed and 17 != 16 || !(composer as W.r_2).F()) {
            // Cached in android.support.v4.media.session.b_2.g, not in h2.a_2 like the other two
            // vector icons.
            var icon = android.support.v4.media.session.b_2.g
            // Build the icon once and cache it for later calls.
            if (icon == null) {
                val builder = x0.e_2("Filled.Timer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultValue = x0.G_2.a
                val fillColor = r0.r_2.b
                val brush = r0.O_2(fillColor)
                // The first group is listed node by node; capacity 32 is only the list's initial
                // size.
                val nodes = ArrayList<Any>(32)
                nodes.add(x0.n_2(9.0f, 1.0f))
                nodes.add(x0.t(6.0f))
                nodes.add(z_2(2.0f))
                nodes.add(x0.t(-6.0f))
                nodes.add(x0.j_2.c)
                x0.e_2.a(builder, nodes, brush)
                // The second group gets its own brush, built from the same fillColor value as the
                // first.
                val secondBrush = r0.O_2(fillColor)
                val path = l0.n_2(19)
                path.C(19.03f, 7.39f)
                path.B(1.42f, -1.42f)
                path.s(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f)
                path.B(-1.42f, 1.42f)
                path.q(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f)
                path.s(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                path.s(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f)
                path.J(9.0f, -4.03f, 9.0f, -9.0f)
                path.q(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f)
                path.k()
                path.C(13.0f, 14.0f)
                path.y(-2.0f)
                path.P(8.0f)
                path.y(2.0f)
                path.P(14.0f)
                path.k()
                // Added after the first group, so the builder receives the two groups in this
                // order.
                x0.e_2.a(builder, path.e as ArrayList<*>, secondBrush)
                icon = builder.b()
                android.support.v4.media.session.b_2.g = icon
            }
            e2.s_2.b(icon, "Subtitle delay", w0_2.m(o_2.a, 20), 0L, composer, 432, 8)
        } else {
            // Nothing changed: skip recomposition.
            (composer as W.r_2).W()
        }
        return h3.p_2.a
    }
}

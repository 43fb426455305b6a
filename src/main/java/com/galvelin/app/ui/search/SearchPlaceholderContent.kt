package com.galvelin.app.ui.search

import T.Q0_2
import T.R0_2
import T.S0_2
import V0.N_2
import W.g1_2
import W.s_2
import com.google.common.util.concurrent.F_2
import h3.p_2
import k0.o_2

/**
 * Decoration box for the search text field. Shows "Type to search..." while the query
 * is empty, then the inner text field.
 */
internal class SearchPlaceholderContent(
    private val stateDelegate: g1_2,
) : u3.g_2 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as u3.f_2, o2 as W.m_2, (o3 as Number).toInt())
        return p_2.a
    }

    fun invoke(innerTextField: u3.f_2, composer: W.m_2, changed: Int) {
        var sourceSet = changed
        // When the caller gives no state for innerTextField, it is set here: 4 if it changed, 2 if
        // not.
        if (sourceSet and 6 == 0) {
            sourceSet = sourceSet or (if ((composer as W.r_2).h(innerTextField)) 4 else 2)
        }
        // A value of 18 means innerTextField is unchanged; if the composer allows skipping, the
        // box is skipped.
        if (sourceSet and 0x13 == 18) {
            val skipping = composer as W.r_2
            if (skipping.F()) {
                skipping.W()
                return
            }
        }
        val alignment = k0.c_2.g
        val baseModifier = o_2.a
        val measurePolicy = w.r_2.d(alignment, false)
        val composerImpl = composer as W.r_2
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = k0.a_2.d(composer, baseModifier)
        val nodeFactory = K0.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeFactory)
        } else {
            composerImpl.q0()
        }
        s_2.F(composer, measurePolicy, K0.g_2.f)
        s_2.F(composer, localMap, K0.g_2.e)
        s_2.w(composer, compositeKeyHash, K0.g_2.g)
        s_2.B(composer, K0.g_2.h)
        s_2.F(composer, materialized, K0.g_2.d)
        composerImpl.c0(1692965744)
        // The placeholder shows only for a zero-length query. A query of only spaces hides it.
        if (SearchScreenKt.`SearchScreen$lambda$8`(stateDelegate).query.length == 0) {
            val typographyLocal = S0_2.a
            val style = N_2.a(
                (composerImpl.j(typographyLocal) as R0_2).e,
                0L,
                F_2.p(20),
                Z0.k_2.f,
                null,
                0L,
                null,
                0L,
                null,
                null,
                16777209
            )
            Q0_2.b(
                "Type to search...",
                null,
                r0.r_2.c(r0.r_2.f, 0.5f),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                style,
                composer,
                390,
                0,
                65530
            )
        }
        composerImpl.p(false)
        // innerTextField is always invoked, empty query or not. It gets only its own change bits
        // (0xe), and it comes after the placeholder.
        innerTextField.invoke(composer, sourceSet and 0xe)
        composerImpl.p(true)
    }
}

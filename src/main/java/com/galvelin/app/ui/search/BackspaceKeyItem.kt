package com.galvelin.app.ui.search

import W.a0_2
import h3.p_2
import k0.o_2
import p0.A_2
import p0.B_2
import r0.O_2
import u3.d_2
import x0.G_2
import z.i_2

/**
 * Backspace key item of the keyboard grid.
 */
internal class BackspaceKeyItem(
    private val backIndex: Int,
    private val entryRequester: p0.w_2,
    private val onBackspace: u3.a_2,
    private val lastFocusedIndexDelegate: a0_2
) : u3.g_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        invoke(scope as i_2, composer as W.m_2, (changed as Number).toInt())
        return p_2.a
    }

    /**
     * When the changed bits equal 16 and the composer allows it, the item returns early.
     */
    fun invoke(scope: i_2, composer: W.m_2, changed: Int) {
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as W.r_2
            if (skippingComposer.F()) {
                skippingComposer.W()
                return
            }
        }
        // The last focused key is the one focus enters the keyboard on.
        val isEntryKey = backIndex == SearchScreenKt.`TvKeyboard$lambda$56`(lastFocusedIndexDelegate)
        // The icon is built once and stored in a shared field, and later items reuse it.
        var localPath: x0.f_2? = w3.a_2.d
        if (localPath == null) {
            // The builder is created with the mirroring flag set. The icon uses a 24 by 24
            // viewport.
            val builder = x0.e_2("AutoMirrored.Filled.Backspace", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
            val fillType = G_2.a
            val fill = O_2(r0.r_2.b)
            val pathBuilder = l0.n_2(19)
            pathBuilder.C(22.0f, 3.0f)
            pathBuilder.A(7.0f, 3.0f)
            pathBuilder.s(-0.69f, 0.0f, -1.23f, 0.35f, -1.59f, 0.88f)
            pathBuilder.A(0.0f, 12.0f)
            pathBuilder.B(5.41f, 8.11f)
            pathBuilder.s(0.36f, 0.53f, 0.9f, 0.89f, 1.59f, 0.89f)
            pathBuilder.y(15.0f)
            pathBuilder.s(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            pathBuilder.A(24.0f, 5.0f)
            pathBuilder.s(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.k()
            pathBuilder.C(19.0f, 15.59f)
            pathBuilder.A(17.59f, 17.0f)
            pathBuilder.A(14.0f, 13.41f)
            pathBuilder.A(10.41f, 17.0f)
            pathBuilder.A(9.0f, 15.59f)
            pathBuilder.A(12.59f, 12.0f)
            pathBuilder.A(9.0f, 8.41f)
            pathBuilder.A(10.41f, 7.0f)
            pathBuilder.A(14.0f, 10.59f)
            pathBuilder.A(17.59f, 7.0f)
            pathBuilder.A(19.0f, 8.41f)
            pathBuilder.A(15.41f, 12.0f)
            pathBuilder.A(19.0f, 15.59f)
            pathBuilder.k()
            x0.e_2.a(builder, pathBuilder.e, fill)
            localPath = builder.b()
            w3.a_2.d = localPath
        }
        val bVar = o_2.a
        val composerImpl = composer as W.r_2
        composerImpl.c0(-2144958206)
        // Only backIndex is a key. The delegate is captured with the handler and not checked for
        // changes.
        val indexChanged = composerImpl.d(backIndex)
        var onFocusChanged = composerImpl.Q()
        if (indexChanged || onFocusChanged === W.l_2.a) {
            onFocusChanged = focusHandler(backIndex, lastFocusedIndexDelegate)
            composerImpl.n0(onFocusChanged)
        }
        composerImpl.p(false)
        // Only the entry key carries entryRequester. Unlike the space key, this key gets no drawer
        // handler, so left is not intercepted here.
        val keyModifier2 = p0.d_2.u(bVar, onFocusChanged as d_2)
            .d(if (isEntryKey) p0.d_2.k(bVar, entryRequester) else bVar)
        SearchScreenKt.KeyButton(null, localPath, "Back", onBackspace, keyModifier2, composerImpl, 384, 1)
    }

    companion object {
        private fun invokeLambda1Lambda0(index: Int, lastFocusedIndexDelegate: a0_2, it: A_2): p_2 {
            if ((it as B_2).b()) {
                SearchScreenKt.`TvKeyboard$lambda$57`(lastFocusedIndexDelegate, index)
            }
            return p_2.a
        }

        private fun focusHandler(index: Int, lastFocusedIndexDelegate: a0_2): d_2 = object : d_2 {
            override fun invoke(o: Any?): Any? = invokeLambda1Lambda0(index, lastFocusedIndexDelegate, o as A_2)
        }
    }
}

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
 * Space key item of the keyboard grid.
 */
internal class SpaceKeyItem(
    private val spaceIndex: Int,
    private val entryRequester: p0.w_2,
    private val isTopNav: Boolean,
    private val drawerRequester: p0.w_2,
    private val onSpace: u3.a_2,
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
        val isEntryKey = spaceIndex == SearchScreenKt.`TvKeyboard$lambda$56`(lastFocusedIndexDelegate)
        // The icon is built once and stored in a shared field. Later items and passes reuse it
        // instead of rebuilding the path.
        var localPath: x0.f_2? = h2.a_2.j
        if (localPath == null) {
            // The icon is drawn on a 24 by 24 viewport.
            val builder = x0.e_2("Filled.SpaceBar", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fillType = G_2.a
            val fill = O_2(r0.r_2.b)
            val pathBuilder2 = l0.n_2(19)
            pathBuilder2.C(18.0f, 9.0f)
            pathBuilder2.Q(4.0f)
            pathBuilder2.x(6.0f)
            pathBuilder2.P(9.0f)
            pathBuilder2.x(4.0f)
            pathBuilder2.Q(6.0f)
            pathBuilder2.y(16.0f)
            pathBuilder2.P(9.0f)
            pathBuilder2.k()
            x0.e_2.a(builder, pathBuilder2.e, fill)
            localPath = builder.b()
            h2.a_2.j = localPath
        }
        val bVar = o_2.a
        val composerImpl = composer as W.r_2
        composerImpl.c0(-2144985245)
        // Only spaceIndex is a key. The delegate is captured with the handler and not checked for
        // changes.
        val indexChanged = composerImpl.d(spaceIndex)
        var onFocusChanged = composerImpl.Q()
        val empty = W.l_2.a
        if (indexChanged || onFocusChanged === empty) {
            onFocusChanged = focusHandler(spaceIndex, lastFocusedIndexDelegate)
            composerImpl.n0(onFocusChanged)
        }
        composerImpl.p(false)
        // Only the entry key carries entryRequester, so exactly one key holds it at a time. The
        // others get the plain modifier.
        val modifierK5 = p0.d_2.u(bVar, onFocusChanged as d_2)
            .d(if (isEntryKey) p0.d_2.k(bVar, entryRequester) else bVar)
        composerImpl.c0(-2144978955)
        // `or` keeps both checks running on every pass. The handler is rebuilt when isTopNav or
        // drawerRequester changes.
        val drawerChanged = composerImpl.g(isTopNav) or composerImpl.f(drawerRequester)
        var drawerHandler = composerImpl.Q()
        if (drawerChanged || drawerHandler === empty) {
            drawerHandler = DrawerEdgeHandler(isTopNav, drawerRequester)
            composerImpl.n0(drawerHandler)
        }
        composerImpl.p(false)
        val keyModifier = C0.d_2.f(modifierK5, drawerHandler as d_2)
        SearchScreenKt.KeyButton(null, localPath, "Space", onSpace, keyModifier, composerImpl, 384, 1)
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

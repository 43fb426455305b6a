package com.galvelin.app.ui.search

import E.d0_2
import E.e0_2
import E.f0_2
import L0.T0_2
import L0.u0_2
import T.R0_2
import T.S0_2
import V0.N_2
import W.c0_2
import W.g1_2
import h3.p_2
import k0.o_2
import p0.A_2
import p0.B_2
import r0.O_2
import u3.d_2
import w.w0_2

/**
 * Search text field of the search screen.
 */
internal class SearchBarContent(
    private val searchInputFocusRequester: p0.w_2,
    private val entryRequester: p0.w_2,
    private val isTopNav: Boolean,
    private val drawerRequester: p0.w_2,
    private val keyboardController: T0_2?,
    private val viewModel: SearchViewModel,
    private val stateDelegate: g1_2,
    private val keepFocusedDelegate: c0_2
) : u3.f_2 {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as W.m_2, (changed as Number).toInt())
        return p_2.a
    }

    /**
     * When the changed bits equal 2 and the composer allows it, the body returns early without
     * rebuilding the field.
     */
    fun invoke(composer: W.m_2, changed: Int) {
        if ((changed and 3) == 2) {
            val skippingComposer = composer as W.r_2
            if (skippingComposer.F()) {
                skippingComposer.W()
                return
            }
        }
        val query = SearchScreenKt.`SearchScreen$lambda$8`(stateDelegate).query
        val fillWidth = w0_2.f(o_2.a, 1.0f)
        val composerImpl = composer as W.r_2

        // Remembered lambdas are recreated only when their inputs change.
        composerImpl.c0(-1556635215)
        // This has no key, so it is created on the first pass and reused on every later one. It
        // reads keepFocusedDelegate each time it runs, so it never goes stale.
        var focusProperties = composerImpl.Q()
        val empty = W.l_2.a
        if (focusProperties === empty) {
            focusProperties = focusPropertiesBridge(keepFocusedDelegate)
            composerImpl.n0(focusProperties)
        }
        composerImpl.p(false)
        val tvFocusProps = p0.d_2.k(p0.d_2.i(fillWidth, focusProperties as d_2), searchInputFocusRequester)

        composerImpl.c0(-1556630143)
        var focusChanged = composerImpl.Q()
        if (focusChanged === empty) {
            focusChanged = focusChangedBridge(keepFocusedDelegate)
            composerImpl.n0(focusChanged)
        }
        composerImpl.p(false)
        val searchBarFocusEvents = p0.d_2.u(tvFocusProps, focusChanged as d_2)

        composerImpl.c0(-1556626065)
        // `or` is used instead of `||` so all three checks run on every pass and the sequence of
        // calls stays the same. The handler is rebuilt when any of the three inputs changes.
        val keyHandlerChanged =
            composerImpl.f(entryRequester) or composerImpl.g(isTopNav) or composerImpl.f(drawerRequester)
        var keyHandler = composerImpl.Q()
        if (keyHandlerChanged || keyHandler === empty) {
            keyHandler = SearchFieldKeyHandler(entryRequester, isTopNav, drawerRequester)
            composerImpl.n0(keyHandler)
        }
        composerImpl.p(false)
        val searchBarHandler = C0.d_2.f(searchBarFocusEvents, keyHandler as d_2)

        val baseTextStyle = (composerImpl.j(S0_2.a) as R0_2).e
        val textColor = r0.r_2.f
        val searchInputTextStyle =
            N_2.a(baseTextStyle, textColor, 0L, Z0.k_2.f, null, 0L, null, 0L, null, null, 16777210)
        val cursorBrush = O_2(textColor)
        val searchKeyboardOptions = f0_2(0, 0, 3, 119)

        composerImpl.c0(-1556578339)
        // Only keyboardController is a key. keepFocusedDelegate is captured once and kept.
        val controllerChanged = composerImpl.f(keyboardController)
        var keyboardAction = composerImpl.Q()
        if (controllerChanged || keyboardAction === empty) {
            keyboardAction = keyboardActionsBridge(keyboardController, keepFocusedDelegate)
            composerImpl.n0(keyboardAction)
        }
        composerImpl.p(false)
        val searchKeyboardActions = e0_2(null, keyboardAction as d_2, 47)

        composerImpl.c0(-1556641290)
        // A new view model gives a new callback, so edits always go to the current view model.
        val viewModelChanged = composerImpl.h(viewModel)
        var onQueryChange = composerImpl.Q()
        if (viewModelChanged || onQueryChange === empty) {
            onQueryChange = queryChangeBridge(viewModel)
            composerImpl.n0(onQueryChange)
        }
        composerImpl.p(false)

        E.l_2.a(
            query, onQueryChange as d_2, searchBarHandler, false, false, searchInputTextStyle,
            searchKeyboardOptions, searchKeyboardActions, false, 0, 0, null, null, null, cursorBrush,
            e0.h_2.d(1240552562, composerImpl, SearchFieldDecoration(stateDelegate)), composerImpl,
            1572864, 221184, 16152
        )
    }

    companion object {
        private fun invokeLambda1Lambda0(keepFocusedDelegate: c0_2, focusProperties: p0.p_2): p_2 {
            focusProperties.h(SearchScreenKt.`SearchScreen$lambda$12`(keepFocusedDelegate))
            return p_2.a
        }

        // Stops keeping the field focused once it loses focus.
        private fun invokeLambda3Lambda2(keepFocusedDelegate: c0_2, it: A_2): p_2 {
            if (!(it as B_2).b()) {
                SearchScreenKt.`SearchScreen$lambda$13`(keepFocusedDelegate, false)
            }
            return p_2.a
        }

        private fun invokeLambda6Lambda5(
            keyboardController: T0_2?,
            keepFocusedDelegate: c0_2,
            scope: d0_2
        ): p_2 {
            // The keep-focused flag is cleared before the keyboard is hidden. With a null
            // controller, only the flag is cleared.
            SearchScreenKt.`SearchScreen$lambda$13`(keepFocusedDelegate, false)
            if (keyboardController != null) {
                (keyboardController as u0_2).a()
            }
            return p_2.a
        }

        private fun invokeLambda8Lambda7(viewModel: SearchViewModel, it: String): p_2 {
            viewModel.onQueryChange(it)
            return p_2.a
        }

        private fun focusPropertiesBridge(keepFocusedDelegate: c0_2): d_2 = object : d_2 {
            override fun invoke(o: Any?): Any? = invokeLambda1Lambda0(keepFocusedDelegate, o as p0.p_2)
        }

        private fun focusChangedBridge(keepFocusedDelegate: c0_2): d_2 = object : d_2 {
            override fun invoke(o: Any?): Any? = invokeLambda3Lambda2(keepFocusedDelegate, o as A_2)
        }

        private fun keyboardActionsBridge(keyboardController: T0_2?, keepFocusedDelegate: c0_2): d_2 =
            object : d_2 {
                override fun invoke(o: Any?): Any? =
                    invokeLambda6Lambda5(keyboardController, keepFocusedDelegate, o as d0_2)
            }

        private fun queryChangeBridge(viewModel: SearchViewModel): d_2 = object : d_2 {
            override fun invoke(o: Any?): Any? = invokeLambda8Lambda7(viewModel, o as String)
        }
    }
}

package com.galvelin.app.ui.search

import W.a0_2
import h3.p_2
import p0.A_2
import p0.B_2
import u3.d_2

/**
 * Remembers the index of the keyboard key that gained focus.
 */
internal class FocusOnPressHandler(
    private val index: Int,
    private val lastFocusedIndexDelegate: a0_2
) : d_2 {
    override fun invoke(o: Any?): Any? {
        invoke(o as A_2)
        return p_2.a
    }

    /**
     * Only a focus gain records the index. A focus loss leaves the last index in place, so focus
     * comes back to that key.
     */
    fun invoke(it: A_2) {
        if ((it as B_2).b()) {
            SearchScreenKt.`TvKeyboard$lambda$57`(lastFocusedIndexDelegate, index)
        }
    }
}

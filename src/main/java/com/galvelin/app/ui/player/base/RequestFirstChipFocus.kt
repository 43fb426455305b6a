package com.galvelin.app.ui.player.base

import kotlin.coroutines.coroutineContext

/**
 * Requests focus on the first text chip once the next frame has been produced.
 */
internal suspend fun requestFirstChipFocus(firstTextChipFocus: p0.w_2) {
    // wait for the next frame so the chip is attached before focusing it
    W.s_2.v(coroutineContext).a(object : u3.d_2 {
        override fun invoke(o: Any?): Any? = h3.p_2.a
    })
    try {
        // Any Throwable from the focus request is handed to F_2.i instead of propagating directly.
        p0.w_2.a(firstTextChipFocus)
    } catch (e: Throwable) {
        com.google.common.util.concurrent.F_2.i(e)
    }
}

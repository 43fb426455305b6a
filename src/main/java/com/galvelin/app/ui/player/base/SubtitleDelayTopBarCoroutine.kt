package com.galvelin.app.ui.player.base

import D3.B_2
import kotlin.coroutines.coroutineContext

internal class SubtitleDelayTopBarCoroutine(
    private val decrementFocus: p0.w_2
) : suspend (B_2) -> Unit {

    /**
     * Focus is requested only after the frame wait returns.
     */
    override suspend fun invoke(scope: B_2) {
        // Wait for the next frame before requesting focus
        W.s_2.v(coroutineContext).a(u3.d_2 { _ -> h3.p_2.a })
        try {
            p0.w_2.a(decrementFocus)
        } catch (th: Throwable) {
            com.google.common.util.concurrent.F_2.i(th)
        }
    }
}

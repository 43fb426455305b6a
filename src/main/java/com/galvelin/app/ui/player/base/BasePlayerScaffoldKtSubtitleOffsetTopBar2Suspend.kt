package com.galvelin.app.ui.player.base

import D3.B_2

internal suspend fun B_2.decrementAfterDelay(decrementFocus: p0.w_2) {
    // Wait for the next frame before requesting focus
    W.s_2.v(kotlin.coroutines.coroutineContext).a { _: Long -> }
    // Any Throwable from p0.w_2.a goes to F_2.i instead of escaping.
    try {
        p0.w_2.a(decrementFocus)
    } catch (e: Throwable) {
        com.google.common.util.concurrent.F_2.i(e)
    }
}

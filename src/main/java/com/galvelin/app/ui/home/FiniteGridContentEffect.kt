package com.galvelin.app.ui.home

import D3.B_2
import W.s_2
import y.x_2
import kotlin.coroutines.coroutineContext

internal class FiniteGridContentEffect(private val listState: x_2) :
    suspend (B_2) -> Unit {
    override suspend fun invoke(scope: B_2) {
        // Wait for the next frame before reading the scroll position.
        s_2.v(coroutineContext).a(HomeDispatchFunction(3))

        // Both values are read before any scroll, so they record the position the user actually
        // had.
        val currentIndex = listState.e.b.f()
        val scrollOffset = listState.e.c.f()

        // Scroll three items ahead, then return to the original position.
        listState.j(currentIndex + 3, 0)

        // This restores the saved index and pixel offset, so the visible position ends where it
        // started.
        listState.j(currentIndex, scrollOffset)
    }
}

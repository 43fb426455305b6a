/*
 * Forwards each emitted (index, offset) pair to the callback, unpacking it into two arguments.
 */
package com.galvelin.app.ui.search

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollPositionCollector(
    private val onScrollPositionChange: (Int, Int) -> Unit
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, offset) = value
        onScrollPositionChange(index, offset)
    }
}

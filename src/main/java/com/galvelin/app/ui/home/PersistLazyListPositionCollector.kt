/*
 * Drops scroll positions that differ too little from the last one persisted. The caller owns the
 * two MutableIntState values, and Int.MIN_VALUE in the index means nothing is persisted yet.
 */
package com.galvelin.app.ui.home

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

internal class PersistLazyListPositionCollector(
    private val minOffsetDeltaPx: Int,
    private val onPositionChanged: (Pair<Int, Int>) -> Unit,
    private val lastIndexDelegate: MutableIntState,
    private val lastOffsetDelegate: MutableIntState,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        val (index, offset) = value
        // For example, with last (3, 100) and minOffsetDeltaPx 50, (3, 130) is dropped, while (3,
        // 150) and (4, 0) persist.
        val shouldPersist = lastIndexDelegate.intValue == Int.MIN_VALUE ||
            index != lastIndexDelegate.intValue ||
            abs(offset - lastOffsetDelegate.intValue) >= minOffsetDeltaPx
        if (shouldPersist) {
            lastIndexDelegate.intValue = index
            lastOffsetDelegate.intValue = offset
            onPositionChanged(Pair(index, offset))
        }
    }
}

package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

// Reports the first visible position whenever the index changes or the offset moves by at least minOffsetDeltaPx.
internal suspend fun persistLazyListPosition(
    listState: LazyListState,
    minOffsetDeltaPx: Int,
    onPositionChanged: (Pair<Int, Int>) -> Unit,
    lastIndexDelegate: MutableIntState,
    lastOffsetDelegate: MutableIntState,
) {
    // snapshotFlow emits only when the pair changes. The collect keeps running until the calling
    // coroutine is cancelled.
    @Suppress("UNCHECKED_CAST")
    snapshotFlow(HomeStateAction(listState, 1) as () -> Pair<Int, Int>)
        .collect(
            PersistLazyListPositionCollector(
                minOffsetDeltaPx,
                onPositionChanged,
                lastIndexDelegate,
                lastOffsetDelegate,
            )
        )
}

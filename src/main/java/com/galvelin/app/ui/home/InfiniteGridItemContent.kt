/*
 * Renders one cell of a row that repeats baseDataList in blocks of sectionSize, mapping each
 * lazy-list index back to its data item with a modulo. Each cell decides whether it holds the
 * row's entry focus requester or its pivot requester. Movie items become a fixed-width card with a
 * key handler, and view-more items become InfiniteViewMoreCard. Focus callbacks write the lazy
 * index to currentFocusedIndex and report a key built from row, item and index.
 */
package com.galvelin.app.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.GalvelinCard

/**
 * sectionSize must be above zero, or the modulo throws. It also must not exceed baseDataList's
 * size, or the lookup goes out of range.
 */
@Suppress("UNCHECKED_CAST")
class InfiniteGridItemContent(
    private val sectionSize: Int,
    private val baseDataList: List<GridRowItem>,
    private val listState: LazyListState,
    private val isGlobalFocusPresent: Boolean,
    private val isFirstRow: Boolean,
    private val lastFocusedItemId: String?,
    private val repeatGate: DpadRepeatGate,
    private val rightKeyDebouncer: RowKeyRepeatDebouncer,
    private val leftKeyDebouncer: RowKeyRepeatDebouncer,
    private val isTopNav: Boolean,
    private val drawerRequester: FocusRequester,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val rowIndex: Int,
    private val navbarEscapeDebounceMs: Long,
    private val onViewMore: () -> Unit,
    private val currentFocusedIndex: MutableIntState,
    private val onFocused: (MetaItem?, String) -> Unit,
    private val entryRequester: FocusRequester,
    private val pivotFocusRequester: FocusRequester?,
    private val onMovieClick: (MetaItem) -> Unit,
    private val imageUrls: List<String>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Example: with sectionSize 10, lazy index 23 gives actualIndex 3, so the fourth data item
        // is drawn.
        val actualIndex = index % sectionSize
        val item = baseDataList[actualIndex]

        // This is true only at lazy index 0, not for the rest of the first block.
        val isFirstSection = index == 0
        val isFirstItem = actualIndex == 0
        // Start of the section that holds the first visible item
        val sectionStart = listState.firstVisibleItemIndex / sectionSize * sectionSize
        // Example: with firstVisibleItemIndex 27 and sectionSize 10, sectionStart is 20, so only
        // indices 20 to 29 count.
        val isLastSectionCombined = index >= sectionStart && index < sectionStart + sectionSize

        // There are three cases: nothing is focused yet and this is index 0 of the first row; or
        // this copy of the last-focused movie is in the visible block; or view-more was last
        // focused. The block check keeps other repetitions of the same id from claiming the
        // requester.
        val shouldHaveEntryFocus = (!isGlobalFocusPresent && isFirstRow && isFirstSection) ||
                (isLastSectionCombined && item is GridRowItem.MovieItem && lastFocusedItemId == item.movie.id) ||
                (isLastSectionCombined && item is GridRowItem.ViewMoreItem && lastFocusedItemId == "viewmore")

        when (item) {
            is GridRowItem.MovieItem -> {
                // The Box fixes the width to ITEM_WIDTH and attaches the key handling around the
                // card.
                Box(
                    modifier = Modifier.width(ITEM_WIDTH).graphicsLayer(HomeDispatchFunction(5) as (GraphicsLayerScope) -> Unit).onKeyEvent(
                        LoopDpadKeyHandler(repeatGate, rightKeyDebouncer, leftKeyDebouncer, isFirstItem, isTopNav, navbarEscapeDebounceMs, drawerRequester, upKeyDebouncer, isFirstRow)
                    )
                ) {
                    // The lazy index is included so repeated copies of one movie get distinct
                    // keys. For example, row 1, id "a", index 23 gives "1_a_23".
                    val uniqueKey = "${rowIndex}_${item.movie.id}_$index"
                    // The entry requester takes priority. The pivot requester goes only to the
                    // item at firstVisibleItemIndex when it is not the entry item.
                    GalvelinCard(
                        item.movie.name,
                        item.movie.poster,
                        HomeBoundAction(onMovieClick, item, 2) as () -> Unit,
                        if (shouldHaveEntryFocus) Modifier.focusRequester(entryRequester)
                        else if (pivotFocusRequester != null && index == listState.firstVisibleItemIndex) Modifier.focusRequester(pivotFocusRequester)
                        else Modifier,
                        item.movie.progress,
                        // Records the focused position, prefetches around it (imageUrls may be shorter
                        // than baseDataList, so only for indices it covers), then reports focus.
                        InfiniteGridItemAction(index, actualIndex, imageUrls, context, onFocused, item, uniqueKey, currentFocusedIndex) as () -> Unit
                    )
                }
            }
            is GridRowItem.ViewMoreItem -> {
                val uniqueKey = "${rowIndex}_viewmore_$index"
                // Unlike the movie card, this modifier chains both requesters, so one view-more
                // card can hold entry and pivot focus together.
                InfiniteViewMoreCard(
                    isTopNav,
                    isFirstRow,
                    drawerRequester,
                    upKeyDebouncer,
                    rightKeyDebouncer,
                    navbarEscapeDebounceMs,
                    repeatGate,
                    index,
                    currentFocusedIndex.value,
                    onViewMore,
                    {
                        // The index is stored before onFocused runs, and null is passed because
                        // view-more has no movie.
                        currentFocusedIndex.value = index
                        onFocused(null, uniqueKey)
                    },
                    (if (shouldHaveEntryFocus) Modifier.focusRequester(entryRequester) else Modifier)
                        .then(if (pivotFocusRequester != null && index == listState.firstVisibleItemIndex) Modifier.focusRequester(pivotFocusRequester) else Modifier)
                )
            }
        }
    }
}

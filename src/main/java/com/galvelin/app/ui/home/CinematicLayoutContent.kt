/*
 * Renders the cinematic home screen as one vertical lazy list: an optional history row on top,
 * then one item per entry of the state's mixed rows. The class takes every screen input through
 * its constructor, and invoke feeds them into static builder functions in the companion. These
 * functions pass the arguments along unchanged to HistoryRowContent and CinematicItemContent.
 * invoke creates the list state, the up-key debouncer and the D-pad repeat gate once, and the
 * header and every row then share those same instances. Each row item gets its key from its row
 * type and id, so its place in the list stays stable when rows change.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HomeRowItem
import com.galvelin.app.domain.HubGroupRow
import com.galvelin.app.domain.HubItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.Dp

/**
 * Vertical list of the cinematic home layout: the history header followed by the mixed rows.
 */
@Suppress("UNCHECKED_CAST")
internal class CinematicLayoutContent(
    private val verticalScrollPosition: Pair<Int, Int>,
    private val historyScrollAdjustment: Int,
    private val onVerticalScrollChange: (Pair<Int, Int>) -> Unit,
    private val state: HomeViewModel.HomeState,
    private val historyFocusRedirected: Boolean,
    private val rowScrollPositions: Map<String, Pair<Int, Int>>,
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val wrappedOnFocusChange: (String) -> Unit,
    private val onPreviewItemVisible: (MetaItem?) -> Unit,
    private val verticalFocusTiming: HomeFocusTimingTracker,
    private val previewUpdateGate: PreviewUpdateGate,
    private val effectiveLastFocusedKey: String?,
    private val isLandscapeContinueWatching: Boolean,
    private val startPadding: Float,
    private val isTopNav: Boolean,
    private val historyItems: List<MetaItem>,
    private val onMovieClick: (MetaItem) -> Unit,
    private val onViewMore: (String, List<MetaItem>, String) -> Unit,
    private val entryRequester: FocusRequester,
    private val drawerRequester: FocusRequester,
    private val onHubClick: (HubItem) -> Unit,
    private val onLoadMore: (String) -> Unit,
    private val instantFocusItem: MutableState<MetaItem?>
) {
    /**
     * Calling the instance like a function draws the list. The constructor values are fixed for
     * this instance, so a new instance is needed to draw with changed inputs.
     */
    @Composable
    operator fun invoke() {
        // The saved first-visible index is shifted by historyScrollAdjustment, and the saved pixel
        // offset is used as it is. For example, a saved (3, 40) with an adjustment of 1 opens at
        // item 4, 40 px down. Like any remembered state, these start values apply only when the
        // state is first created, and later changes to the inputs do not move the list.
        val listState = rememberLazyListState(verticalScrollPosition.first + historyScrollAdjustment, verticalScrollPosition.second)
        // It is remembered so that every recomposition, and every row built below, shares one
        // debouncer instead of each getting a fresh one.
        val upKeyDebouncer = remember { UpKeyDebouncer() }
        // It is created once per composition and shared by the history row and all mixed rows
        // through buildLazyColumn.
        val dpadRepeatGate = remember { DpadRepeatGate(150L, 200L) }
        // Reports the position of this list, under the "cinematic_vertical" tag, through
        // onVerticalScrollChange.
        PersistLazyListPosition(listState, "cinematic_vertical", 36, onVerticalScrollChange)
        // The Unit key makes the settle effect run once when this content enters composition;
        // recompositions do not restart it.
        LaunchedEffect(Unit) { verticalScrollEffect(listState) }
        // The 400 dp bottom padding adds scroll room after the last row, so the lower rows can
        // scroll higher than the screen bottom. The negative spacing makes neighbouring rows
        // overlap by 12 dp.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 5.dp, bottom = 400.dp),
            verticalArrangement = Arrangement.spacedBy((-12).dp)
        ) {
            // buildLazyColumn is an ordinary function rather than an extension, so the LazyColumn
            // receiver is passed in explicitly as the last argument.
            buildLazyColumn(state, historyFocusRedirected, rowScrollPositions, onScrollPositionChange, wrappedOnFocusChange, effectiveLastFocusedKey, isLandscapeContinueWatching, startPadding, isTopNav, historyItems, onMovieClick, onViewMore, entryRequester, drawerRequester, upKeyDebouncer, dpadRepeatGate, onPreviewItemVisible, verticalFocusTiming, previewUpdateGate, instantFocusItem, onHubClick, onLoadMore, this)
        }
    }
    /**
     * Everything here takes its inputs as parameters instead of reading instance fields.
     * historyHeaderContent and mixedRowContent only forward their arguments; mixedRowContent also
     * casts onHubClick to a callback that accepts Any? before handing it on.
     */
    companion object {
        /** Settles the restored vertical position once the rows are laid out. */
        suspend fun verticalScrollEffect(listState: androidx.compose.foundation.lazy.LazyListState) = scrollSettleEffect(listState)

        /** The "Continue Watching" row at the top of the list. */
        @Composable
        fun LazyItemScope.historyHeaderContent(
            historyFocusRedirected: Boolean,
            rowScrollPositions: Map<String, Pair<Int, Int>>,
            onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
            wrappedOnFocusChange: (String) -> Unit,
            effectiveLastFocusedKey: String?,
            state: HomeViewModel.HomeState,
            isLandscapeContinueWatching: Boolean,
            startPadding: Float,
            isTopNav: Boolean,
            historyItems: List<MetaItem>,
            onMovieClick: (MetaItem) -> Unit,
            onViewMore: (String, List<MetaItem>, String) -> Unit,
            entryRequester: FocusRequester,
            drawerRequester: FocusRequester,
            upKeyDebouncer: UpKeyDebouncer,
            dpadRepeatGate: DpadRepeatGate,
            onPreviewItemVisible: (MetaItem?) -> Unit,
            verticalFocusTiming: HomeFocusTimingTracker,
            previewUpdateGate: PreviewUpdateGate,
            instantFocusItem: MutableState<MetaItem?>,
        ) = HistoryRowContent(
            historyFocusRedirected, rowScrollPositions, onScrollPositionChange, wrappedOnFocusChange,
            effectiveLastFocusedKey, state, isLandscapeContinueWatching, Dp(startPadding), isTopNav, historyItems,
            onMovieClick, onViewMore, entryRequester, drawerRequester, upKeyDebouncer, dpadRepeatGate,
            onPreviewItemVisible, verticalFocusTiming, previewUpdateGate, instantFocusItem,
        )(this)

        /** One hub or catalog row of the list. */
        @Composable
        fun LazyItemScope.mixedRowContent(
            index: Int,
            item: HomeRowItem,
            mixedRows: List<HomeRowItem>,
            historyFocusRedirected: Boolean,
            state: HomeViewModel.HomeState,
            rowScrollPositions: Map<String, Pair<Int, Int>>,
            onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
            effectiveLastFocusedKey: String?,
            startPadding: Float,
            onHubClick: (HubItem) -> Unit,
            wrappedOnFocusChange: (String) -> Unit,
            entryRequester: FocusRequester,
            drawerRequester: FocusRequester,
            isTopNav: Boolean,
            upKeyDebouncer: UpKeyDebouncer,
            dpadRepeatGate: DpadRepeatGate,
            onLoadMore: (String) -> Unit,
            onMovieClick: (MetaItem) -> Unit,
            onViewMore: (String, List<MetaItem>, String) -> Unit,
            instantFocusItem: MutableState<MetaItem?>,
            onPreviewItemVisible: (MetaItem?) -> Unit,
            verticalFocusTiming: HomeFocusTimingTracker,
            previewUpdateGate: PreviewUpdateGate,
        ) = CinematicItemContent(
            mixedRows, historyFocusRedirected, state, rowScrollPositions, onScrollPositionChange, effectiveLastFocusedKey,
            startPadding, onHubClick as (Any?) -> Unit, wrappedOnFocusChange, entryRequester, drawerRequester, isTopNav,
            upKeyDebouncer, dpadRepeatGate, onLoadMore, onMovieClick, onViewMore, instantFocusItem, onPreviewItemVisible,
            verticalFocusTiming, previewUpdateGate,
        ).invoke(this, index, currentComposer, 0)

        /**
         * The result depends only on the row's type and id; the index plays no part in it. For
         * example, a CategoryRow with id "drama" gives "row_drama", and a HubGroupRow with the
         * same id gives "hub_row_drama". The different prefixes keep the two types apart.
         */
        fun rowKey(
            index: Int,
            item: HomeRowItem
        ): Any {
            // Types other than the two known row types still get a key, under the "unknown_"
            // prefix, instead of failing.
            return when (item) {
                is HubGroupRow -> "hub_row_" + item.id
                is CategoryRow -> "row_" + item.id
                else -> "unknown_" + item.id
            }
        }
        /**
         * Emits the items into the given LazyListScope in a fixed order, the history header first
         * and then the mixed rows, so the header, when present, is always list index 0.
         */
        private fun buildLazyColumn(
            state: HomeViewModel.HomeState,
            historyFocusRedirected: Boolean,
            rowScrollPositions: Map<String, Pair<Int, Int>>,
            onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
            wrappedOnFocusChange: (String) -> Unit,
            effectiveLastFocusedKey: String?,
            isLandscapeContinueWatching: Boolean,
            startPadding: Float,
            isTopNav: Boolean,
            historyItems: List<MetaItem>,
            onMovieClick: (MetaItem) -> Unit,
            onViewMore: (String, List<MetaItem>, String) -> Unit,
            entryRequester: FocusRequester,
            drawerRequester: FocusRequester,
            upKeyDebouncer: UpKeyDebouncer,
            dpadRepeatGate: DpadRepeatGate,
            onPreviewItemVisible: (MetaItem?) -> Unit,
            verticalFocusTiming: HomeFocusTimingTracker,
            previewUpdateGate: PreviewUpdateGate,
            instantFocusItem: MutableState<MetaItem?>,
            onHubClick: (HubItem) -> Unit,
            onLoadMore: (String) -> Unit,
            lazyColumn: LazyListScope
        ) {
            // The header is added only when the state holds history. Without it, the first mixed
            // row becomes list index 0, which shifts every later index by one.
            if (state.history.isNotEmpty()) {
                // A fixed key lets the lazy list keep this item's scroll anchor when the rows
                // below it change.
                lazyColumn.item(key = "history_header", contentType = "row") {
                    historyHeaderContent(historyFocusRedirected, rowScrollPositions, onScrollPositionChange, wrappedOnFocusChange, effectiveLastFocusedKey, state, isLandscapeContinueWatching, startPadding, isTopNav, historyItems, onMovieClick, onViewMore, entryRequester, drawerRequester, upKeyDebouncer, dpadRepeatGate, onPreviewItemVisible, verticalFocusTiming, previewUpdateGate, instantFocusItem)
                }
            }
            // Reading the list into one local means the content-type lambda and the item content
            // both see the same list.
            val mixedRows = state.mixedRows
            // The class-level suppression covers the unchecked cast of the key callback. Lazy-list
            // keys must be unique, so two rows of the same type with the same id would clash. The
            // content type is worked out for each index from the same mixedRows list.
            lazyColumn.itemsIndexed(mixedRows, key = HomeIndexedCallback(2) as (Int, HomeRowItem) -> Any,
                contentType = { index, _ -> IndexedRowTypeKey(mixedRows)(index) }) { index, item ->
                mixedRowContent(index, item, mixedRows, historyFocusRedirected, state, rowScrollPositions, onScrollPositionChange, effectiveLastFocusedKey, startPadding, onHubClick, wrappedOnFocusChange, entryRequester, drawerRequester, isTopNav, upKeyDebouncer, dpadRepeatGate, onLoadMore, onMovieClick, onViewMore, instantFocusItem, onPreviewItemVisible, verticalFocusTiming, previewUpdateGate)
            }
        }
    }
}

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

/**
 * Vertical list of the cinematic home layout: the history header followed by the mixed rows.
 */
internal class CinematicLayoutContent(
    private val verticalScrollPosition: Pair<Int, Int>,
    private val historyScrollAdjustment: Int,
    private val onVerticalScrollChange: (Pair<Int, Int>) -> Unit,
    private val state: HomeViewModel.HomeState,
    private val historyFocusRedirected: Boolean,
    private val rowScrollPositions: Map<String, Pair<Int, Int>>,
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val wrappedOnFocusChange: (String) -> Unit,
    private val onPreviewItemVisible: (MetaItem) -> Unit,
    private val verticalFocusTiming: HomeFocusTimingTracker,
    private val previewUpdateGate: PreviewUpdateGate,
    private val effectiveLastFocusedKey: String?,
    private val isLandscapeContinueWatching: Boolean,
    private val startPadding: Float,
    private val isTopNav: Boolean,
    private val historyItems: List<MetaItem>,
    private val onMovieClick: (MetaItem) -> Unit,
    private val onViewMore: (String, String, String) -> Unit,
    private val entryRequester: FocusRequester,
    private val drawerRequester: FocusRequester,
    private val onHubClick: (String) -> Unit,
    private val onLoadMore: (String) -> Unit,
    private val instantFocusItem: MutableState<String?>
) {
    @Composable
    operator fun invoke() {
        // The saved pair is (first visible index, pixel offset). The adjustment shifts only the
        // index, and both values apply only when the state is first created. Later changes to the
        // position do not move the list.
        val listState = rememberLazyListState(verticalScrollPosition.first + historyScrollAdjustment, verticalScrollPosition.second)
        val upKeyDebouncer = remember { UpKeyDebouncer() }
        val dpadRepeatGate = remember { DpadRepeatGate(150L, 200L) }
        PersistLazyListPosition(listState, "cinematic_vertical", 36, onVerticalScrollChange)
        // Keyed on Unit, so the effect starts once per composition and is not restarted when
        // constructor values change.
        LaunchedEffect(Unit) { verticalScrollEffect(listState) }
        // The 400dp bottom padding lets the last rows scroll up past the bottom edge. The negative
        // spacing overlaps each pair of neighbouring rows by 12dp.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(top = 5.dp, bottom = 400.dp),
            verticalArrangement = Arrangement.spacedBy((-12).dp)
        ) {
            buildLazyColumn(state, historyFocusRedirected, rowScrollPositions, onScrollPositionChange, wrappedOnFocusChange, effectiveLastFocusedKey, isLandscapeContinueWatching, startPadding, isTopNav, historyItems, onMovieClick, onViewMore, entryRequester, drawerRequester, upKeyDebouncer, dpadRepeatGate, onPreviewItemVisible, verticalFocusTiming, previewUpdateGate, instantFocusItem, onHubClick, onLoadMore, this)
        }
    }
    companion object {
        /**
         * Keys depend only on the row's type and id, not its index, so a row keeps its state when
         * rows shift. LazyColumn rejects duplicate keys, so ids must be unique within each row
         * type. The prefixes keep a hub and a category with the same id apart and stay clear of
         * "history_header".
         */
        fun rowKey(
            index: Int,
            item: HomeRowItem
        ): Any {
            return when (item) {
                is HubGroupRow -> "hub_row_" + item.id
                is CategoryRow -> "row_" + item.id
                else -> "unknown_" + item.id
            }
        }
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
            onViewMore: (String, String, String) -> Unit,
            entryRequester: FocusRequester,
            drawerRequester: FocusRequester,
            upKeyDebouncer: UpKeyDebouncer,
            dpadRepeatGate: DpadRepeatGate,
            onPreviewItemVisible: (MetaItem) -> Unit,
            verticalFocusTiming: HomeFocusTimingTracker,
            previewUpdateGate: PreviewUpdateGate,
            instantFocusItem: MutableState<String?>,
            onHubClick: (String) -> Unit,
            onLoadMore: (String) -> Unit,
            lazyColumn: LazyListScope
        ) {
            // With no history there is no header item, so the first mixed row sits at index 0.
            if (state.history.isNotEmpty()) {
                lazyColumn.item(key = "history_header", contentType = "row") {
                    historyHeaderContent(historyFocusRedirected, rowScrollPositions, onScrollPositionChange, wrappedOnFocusChange, effectiveLastFocusedKey, state, isLandscapeContinueWatching, startPadding, isTopNav, historyItems, onMovieClick, onViewMore, entryRequester, drawerRequester, upKeyDebouncer, dpadRepeatGate, onPreviewItemVisible, verticalFocusTiming, previewUpdateGate, instantFocusItem)
                }
            }
            // Read once so the keys, the indices and each row's content all refer to the same
            // list.
            val mixedRows = state.mixedRows
            lazyColumn.itemsIndexed(mixedRows, key = { index, item -> rowKey(index, item) }) { index, item ->
                mixedRowContent(index, item, mixedRows, historyFocusRedirected, state, rowScrollPositions, onScrollPositionChange, effectiveLastFocusedKey, startPadding, onHubClick, wrappedOnFocusChange, entryRequester, drawerRequester, isTopNav, upKeyDebouncer, dpadRepeatGate, onLoadMore, onMovieClick, onViewMore, instantFocusItem, onPreviewItemVisible, verticalFocusTiming, previewUpdateGate)
            }
        }
    }
}

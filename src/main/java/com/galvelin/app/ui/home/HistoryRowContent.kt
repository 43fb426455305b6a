package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.HubItem
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Composes the "Continue Watching" row in cinematic mode. It restores the row's scroll position
 * and sends focus changes to the preview.
 */
private class HistoryRowContent(
    private val historyFocusRedirected: Boolean,
    private val rowScrollPositions: Map<String, Pair<Int, Int>>,
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val wrappedOnFocusChange: (String) -> Unit,
    private val effectiveLastFocusedKey: String?,
    private val state: HomeViewModel.HomeState,
    private val isLandscapeContinueWatching: Boolean,
    private val startPadding: Dp,
    private val isTopNav: Boolean,
    private val historyItems: List<MetaItem>,
    private val onMovieClick: (MetaItem) -> Unit,
    private val onViewMore: (String, List<MetaItem>, String) -> Unit,
    private val entryRequester: FocusRequester,
    private val drawerRequester: FocusRequester,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val dpadRepeatGate: DpadRepeatGate,
    private val onPreviewItemVisible: (MetaItem) -> Unit,
    private val verticalFocusTiming: HomeFocusTimingTracker,
    private val previewUpdateGate: PreviewUpdateGate,
    private val instantFocusItem: MutableState<HubItem?>
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // When focus was redirected into history, the row starts at its first item. Otherwise it
        // uses the position saved under "history", or (0, 0) if none is saved.
        val savedPosition = if (historyFocusRedirected) Pair(0, 0) else rowScrollPositions["history"] ?: Pair(
            0,
            0
        )
        // The initial index and offset apply only when the state is first created. A later saved
        // position does not move an existing list.
        val listState = rememberLazyListState(
            initialFirstVisibleItemIndex = savedPosition.first,
            initialFirstVisibleItemScrollOffset = savedPosition.second
        )
        // Remembered so the same lambda is passed on while the callback is unchanged.
        val onPositionChange: (Pair<Int, Int>) -> Unit = remember(onScrollPositionChange) {
            { onScrollPositionChange("history", it) }
        }
        // Positions are reported back under "history", the same key read above when restoring.
        PersistLazyListPosition(listState, "cinematic_history", 36, onPositionChange)

        val onMetaFocus: (MetaItem, String) -> Unit = remember(wrappedOnFocusChange) {
            { meta: MetaItem, id: String ->
                updatePreviewItem(
                    onPreviewItemVisible,
                    verticalFocusTiming,
                    previewUpdateGate,
                    instantFocusItem,
                    meta
                )
                // Runs after the preview update, so the preview has switched to the item before
                // the focus key is reported.
                wrappedOnFocusChange(id)
            }
        }
        // Only keys with the "-1_" prefix belong to this row, which matches listIndex -1. Focus in
        // any other row passes null.
        val activeFocusKey = effectiveLastFocusedKey?.takeIf { it.startsWith("-1_") }
        // True whenever any key is set, including a key from another row.
        val hasFocus = effectiveLastFocusedKey != null
        // Rebuilt when the items change, so View More always gets the current list.
        val onHistoryViewMore: () -> Unit = remember(onViewMore, historyItems) {
            { onViewMore("Continue Watching", historyItems, "") }
        }
        // Landscape cards are 140dp wide and portrait cards 210dp. The row is capped with
        // maxListSize 15.
        InfiniteLoopRow(
            startPadding = startPadding,
            isTopNavMode = isTopNav,
            listIndex = -1,
            title = "Continue Watching",
            items = historyItems,
            onItemClick = onMovieClick,
            onViewMore = onHistoryViewMore,
            onFocusChange = onMetaFocus,
            entryRequester = entryRequester,
            drawerRequester = drawerRequester,
            lastFocusedKey = activeFocusKey,
            hasFocus = hasFocus,
            isCinematicMode = true,
            isTighterRow = false,
            maxListSize = 15,
            isCinematicShape = true,
            listState = listState,
            cardWidth = if (isLandscapeContinueWatching) 140.dp else 210.dp,
            upKeyDebouncer = upKeyDebouncer,
            dpadRepeatGate = dpadRepeatGate,
            forceLandscape = isLandscapeContinueWatching,
            enrichedMeta = state.enrichedMeta,
        )
    }
}

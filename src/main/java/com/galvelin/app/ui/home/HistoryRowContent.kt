/*
 * Builds the home screen's "Continue Watching" row in two forms: a class whose invoke composes the
 * cinematic layout's row, and a composable function for the simple layout. Both seed the row's
 * horizontal scroll from the "history" entry of rowScrollPositions unless historyFocusRedirected
 * resets it to the start. They pass the list state to PersistLazyListPosition with a callback
 * built over onScrollPositionChange, then hand the history items to an InfiniteLoopRow overload. A
 * remembered focus key is passed on only when it starts with "-1_", matching the row index -1. The
 * cinematic form also updates the preview item before it reports focus.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galvelin.app.data.model.stremio.MetaItem
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
internal class HistoryRowContent(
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
    private val instantFocusItem: MutableState<MetaItem?>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Example: with no redirect and rowScrollPositions["history"] = (4, 120), the row opens at
        // item 4 with offset 120; a redirect or a missing entry gives (0, 0).
        val savedPosition = if (historyFocusRedirected) Pair(0, 0) else rowScrollPositions["history"] ?: Pair(
            0,
            0
        )
        // The saved position only seeds the state on first composition; later changes to
        // rowScrollPositions do not move an existing list.
        val listState = rememberLazyListState(
            initialFirstVisibleItemIndex = savedPosition.first,
            initialFirstVisibleItemScrollOffset = savedPosition.second
        )
        // Remembered against onScrollPositionChange, so PersistLazyListPosition keeps getting the
        // same callback instance until the upstream callback changes.
        val onPositionChange: (Pair<Int, Int>) -> Unit = remember(onScrollPositionChange) {
            HomeCapturedFunction(0, onScrollPositionChange) as (Pair<Int, Int>) -> Unit
        }
        PersistLazyListPosition(listState, "cinematic_history", 36, onPositionChange)

        // Keyed only on wrappedOnFocusChange, so the preview helpers captured here stay those of
        // the composition that built the lambda until that callback changes.
        val onMetaFocus: (MetaItem, String) -> Unit = remember(wrappedOnFocusChange) {
            { meta: MetaItem, id: String ->
                updatePreviewItem(
                    onPreviewItemVisible,
                    verticalFocusTiming,
                    previewUpdateGate,
                    instantFocusItem,
                    meta
                )
                // The preview update runs before the focus key is reported.
                wrappedOnFocusChange(id)
            }
        }
        // Only a key of this row, whose listIndex is -1, is restored; for example "-1_abc" passes
        // through and "2_abc" gives null.
        val activeFocusKey = effectiveLastFocusedKey?.takeIf { it.startsWith("-1_") }
        // True whenever any row has a remembered key, even when activeFocusKey is null because the
        // key belongs to another row.
        val hasFocus = effectiveLastFocusedKey != null
        // Rebuilt when onViewMore or the history list changes, so View More always receives the
        // current items.
        val onHistoryViewMore: () -> Unit = remember(onViewMore, historyItems) {
            HomeCapturedAction(onViewMore, historyItems, 0) as () -> Unit
        }
        // Card width is 140dp in landscape Continue Watching mode and 210dp otherwise, and
        // forceLandscape follows the same flag.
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

/** The simple layout's "Continue Watching" row (the cinematic one is the class above). */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun HistoryRowContent(
    historyFocusRedirected: Boolean,
    rowScrollPositions: Map<String, Pair<Int, Int>>,
    onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    wrappedOnFocusChange: (String) -> Unit,
    effectiveLastFocusedKey: String?,
    heroItems: List<MetaItem>,
    firstRowPivotRequester: FocusRequester,
    state: HomeViewModel.HomeState,
    isLandscapeContinueWatching: Boolean,
    startPadding: Dp,
    isTopNav: Boolean,
    historyItems: List<MetaItem>,
    onMovieClick: (MetaItem) -> Unit,
    onViewMore: (String, List<MetaItem>, String) -> Unit,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate,
) {
        // Same restore rule as the cinematic row, split into index and offset; a redirect forces
        // both to 0.
        val historyIndex =
                    if (historyFocusRedirected) {
                        0
                    } else {
                        rowScrollPositions["history"]?.first ?: 0
                    }
            val historyOffset =
                    if (historyFocusRedirected) {
                        0
                    } else {
                        rowScrollPositions["history"]?.second ?: 0
                    }
            val historyState =
                    rememberLazyListState(
                            initialFirstVisibleItemIndex = historyIndex,
                            initialFirstVisibleItemScrollOffset = historyOffset,
                    )
            // Unlike the cinematic row, this callback is created anew on every recomposition
            // rather than remembered, and it persists under "simple_history".
            PersistLazyListPosition(historyState, "simple_history", 36, HomeCapturedFunction(1, onScrollPositionChange) as (Pair<Int, Int>) -> Unit)
            // heroIsEntryRow is true only for an empty hero list, and onDownPivot gets
            // firstRowPivotRequester only when hero items exist; the focus key uses the same "-1_"
            // filter as the cinematic row.
            InfiniteLoopRow(
                    title = "Continue Watching",
                    rowIndex = -1,
                    items = historyItems,
                    onMovieClick = onMovieClick,
                    onViewMoreClick = HomeCapturedAction(onViewMore, historyItems, 1) as () -> Unit,
                    onFocusChange = HomeDispatchBiFunction(0, wrappedOnFocusChange) as (MetaItem?, String) -> Unit,
                    entryFocusRequester = entryRequester,
                    drawerFocusRequester = drawerRequester,
                    requestFocusForId = effectiveLastFocusedKey.takeIf { it?.startsWith("-1_") == true },
                    hasRequestedId = (effectiveLastFocusedKey != null),
                    heroIsEntryRow = heroItems.isEmpty(),
                    isLoading = false,
                    dpadRepeatGate = dpadRepeatGate,
                    removePadding = 15,
                    personalHighlight = true,
                    rowScrollState = historyState,
                    startPadding = startPadding,
                    isTopNav = isTopNav,
                    upKeyDebouncer = upKeyDebouncer,
                    onDownPivot = if (heroItems.isNotEmpty()) firstRowPivotRequester else null,
                    isLandscape = isLandscapeContinueWatching,
                    enrichedMeta = state.enrichedMeta,
                    cardWidth = if (isLandscapeContinueWatching) 140.dp else 210.dp,
            )
}

package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem

@Composable
internal fun LazyItemScope.HistoryRowContent(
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
        // When focus was redirected into history, the row starts at item 0 with offset 0 and
        // ignores the saved "history" position. With no saved position it also starts at 0.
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
            // These values apply only when the state is first remembered. Later changes to the
            // saved position do not move an existing list.
            val historyState =
                    rememberLazyListState(
                            initialFirstVisibleItemIndex = historyIndex,
                            initialFirstVisibleItemScrollOffset = historyOffset,
                    )
            // Saves under the same "history" key the initial position is read from, so the row
            // reopens where it was left.
            PersistLazyListPosition(historyState, "simple_history", 36) { position ->
                onScrollPositionChange("history", position)
            }
            // Focus restore targets only keys prefixed "-1_", matching rowIndex -1. hasRequestedId
            // is true for any saved key, including hero keys. This row is the entry row, with no
            // down pivot, only when there are no hero items.
            InfiniteLoopRow(
                    title = "Continue Watching",
                    rowIndex = -1,
                    items = historyItems,
                    onMovieClick = onMovieClick,
                    onViewMoreClick = { onViewMore("Continue Watching", historyItems, "") },
                    onFocusChange = { item, key ->
                        wrappedOnFocusChange(key)
                    },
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

/*
 * Shows one titled row of titles and picks how its cards are laid out. The main InfiniteLoopRow
 * draws the title, turns the start padding into pixels for a GridFocusPivotSpec, provides that
 * spec as the bring-into-view spec, and calls one of three InfiniteLoopRowKt contents:
 * LinearContent, InfiniteGridContent or FiniteGridContent. The two other overloads only reorder
 * their own argument names into the main one's positions; the cinematic one always passes a null
 * down pivot. InfiniteViewMoreCard forwards to the static version with the current composer and
 * zero flags. The two constants are shared with the hub row and the looping content.
 */
@file:JvmName("InfiniteLoopRowComposables")
@file:OptIn(ExperimentalFoundationApi::class)

package com.galvelin.app.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem

/** How long after a Left/Up press another one may move focus out to the navigation. */
internal const val NAVBAR_ESCAPE_DEBOUNCE_MS = 300L

/** Lazy-list length of a looping row: enough repeats that the end is never reached. */
internal const val LOOP_REPEATS = 1000

/**
 * One titled row of titles. With grid view off ([infiniteLoopEnabled]) it lists every item (the
 * caller pages more in); with it on it shows the first [visibleItemCount] items and a View More
 * card, repeated endlessly when [continuousScrolling] is on. Focus keys are "rowIndex_id_index";
 * [focusedItemKey] (a key of this row) or, with no saved key at all, the first card of the first
 * row takes [entryRequester].
 */
@Composable
internal fun InfiniteLoopRow(
    startPadding: Dp,
    isTopNav: Boolean,
    screenRowIndex: Int,
    rowTitle: String,
    items: List<MetaItem>,
    onItemClick: (MetaItem) -> Unit,
    onViewMoreClick: () -> Unit,
    onItemFocused: (MetaItem?, String) -> Unit,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    focusedItemKey: String?,
    sequentialInitialFocusHandled: Boolean,
    isFirstRow: Boolean,
    infiniteLoopEnabled: Boolean,
    visibleItemCount: Int,
    continuousScrolling: Boolean,
    listState: LazyListState,
    cardHeight: Dp = 210.dp,
    upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate,
    downPivot: FocusRequester? = null,
    isLandscape: Boolean = false,
    enrichedMeta: Map<String, MetaItem>? = null,
) {
    // The layer block uses selector 15; the three contents each use their own selector for their
    // LazyRow.
    Column(Modifier.fillMaxWidth().graphicsLayer(HomeDispatchFunction(15) as (GraphicsLayerScope) -> Unit)) {
        // Title padded by the same startPadding that the chosen content uses as its horizontal
        // start padding.
        Text(
            rowTitle,
            modifier = Modifier.padding(start = startPadding, bottom = 10.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // Converts the start padding to pixels for the current density, e.g. 48 dp at density 2
        // gives 96 px.
        val pivotPx = with(LocalDensity.current) { startPadding.toPx() }
        // Rebuilt only when the pixel value changes, which happens on a new padding or a new
        // density.
        val spec = remember(pivotPx) { GridFocusPivotSpec(pivotPx) }
        // Every LazyRow in the chosen content brings focused cards into view through this spec
        // instead of the inherited one.
        CompositionLocalProvider(LocalBringIntoViewSpec provides spec) {
            // The branches are checked in order. Grid view off always takes the linear row,
            // whatever continuousScrolling is. A looping row needs at least one item; with no
            // items and continuousScrolling on, the finite row shows only its View More card.
            when {
                // Item width comes from cardHeight: landscape uses 16:9 and posters use 2:3, so
                // the default 210 dp gives about 373.3 dp or 140 dp. Spacing is 16 dp, a null
                // enrichedMeta becomes an empty map, and the composer is passed with zero flags.
                !infiniteLoopEnabled -> InfiniteLoopRowKt.LinearContent(
                    listState, startPadding.value, 16f, isTopNav, screenRowIndex, items, onItemClick, onItemFocused,
                    entryRequester, drawerRequester, focusedItemKey, sequentialInitialFocusHandled, isFirstRow,
                    if (isLandscape) cardHeight.value * 16f / 9f else cardHeight.value * 2f / 3f,
                    upKeyDebouncer, dpadRepeatGate, downPivot, isLandscape, enrichedMeta ?: emptyMap(), cardHeight.value,
                    currentComposer, 0, 0, 0,
                )
                // settleOnStart is true only if the list is already scrolled past its first card
                // when this composes, e.g. on return to a row left mid-loop. The gap above the
                // cards is 10 dp.
                continuousScrolling && items.isNotEmpty() -> InfiniteLoopRowKt.InfiniteGridContent(
                    listState, startPadding.value, 16f, isTopNav, screenRowIndex, items, visibleItemCount, onItemClick,
                    onViewMoreClick, onItemFocused, entryRequester, drawerRequester, focusedItemKey,
                    sequentialInitialFocusHandled, isFirstRow, listState.firstVisibleItemIndex > 0, 10f,
                    upKeyDebouncer, dpadRepeatGate, downPivot, currentComposer, 0, 0, 0,
                )
                else -> InfiniteLoopRowKt.FiniteGridContent(
                    listState, startPadding.value, 16f, isTopNav, screenRowIndex, items, visibleItemCount, onItemClick,
                    onViewMoreClick, onItemFocused, entryRequester, drawerRequester, focusedItemKey,
                    sequentialInitialFocusHandled, isFirstRow, 10f, upKeyDebouncer, dpadRepeatGate, downPivot,
                    currentComposer, 0, 0, 0,
                )
            }
        }
    }
}

/** The cinematic history row's form of [InfiniteLoopRow]. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun InfiniteLoopRow(
    startPadding: Dp,
    isTopNavMode: Boolean,
    listIndex: Int,
    title: String,
    items: List<MetaItem>,
    onItemClick: (MetaItem) -> Unit,
    onViewMore: () -> Unit,
    onFocusChange: (MetaItem, String) -> Unit,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    lastFocusedKey: String?,
    hasFocus: Boolean,
    isCinematicMode: Boolean,
    isTighterRow: Boolean,
    maxListSize: Int,
    isCinematicShape: Boolean,
    listState: LazyListState,
    cardWidth: Dp,
    upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate,
    forceLandscape: Boolean,
    enrichedMeta: Map<String, MetaItem>,
) = InfiniteLoopRow(
    startPadding, isTopNavMode, listIndex, title, items, onItemClick, onViewMore,
    onFocusChange as (MetaItem?, String) -> Unit, entryRequester, drawerRequester, lastFocusedKey, hasFocus,
    isCinematicMode, isTighterRow, maxListSize, isCinematicShape, listState, cardWidth, upKeyDebouncer, dpadRepeatGate,
    null, forceLandscape, enrichedMeta,
)

/** The simple history row's form of [InfiniteLoopRow]. */
@Composable
internal fun InfiniteLoopRow(
    title: String,
    rowIndex: Int,
    items: List<MetaItem>,
    onMovieClick: (MetaItem) -> Unit,
    onViewMoreClick: () -> Unit,
    onFocusChange: (MetaItem?, String) -> Unit,
    entryFocusRequester: FocusRequester,
    drawerFocusRequester: FocusRequester,
    requestFocusForId: String?,
    hasRequestedId: Boolean,
    heroIsEntryRow: Boolean,
    isLoading: Boolean,
    dpadRepeatGate: DpadRepeatGate,
    removePadding: Int,
    personalHighlight: Boolean,
    rowScrollState: LazyListState,
    startPadding: Dp,
    isTopNav: Boolean,
    upKeyDebouncer: UpKeyDebouncer,
    onDownPivot: FocusRequester?,
    isLandscape: Boolean,
    enrichedMeta: Map<String, MetaItem>,
    cardWidth: Dp,
) = InfiniteLoopRow(
    startPadding, isTopNav, rowIndex, title, items, onMovieClick, onViewMoreClick, onFocusChange,
    entryFocusRequester, drawerFocusRequester, requestFocusForId, hasRequestedId, heroIsEntryRow, isLoading,
    removePadding, personalHighlight, rowScrollState, cardWidth, upKeyDebouncer, dpadRepeatGate, onDownPivot,
    isLandscape, enrichedMeta,
)

/** The View More card of a looping row. */
@Composable
internal fun InfiniteViewMoreCard(
    isTopNav: Boolean,
    isFirstRow: Boolean,
    drawerRequester: FocusRequester,
    upKeyDebouncer: UpKeyDebouncer,
    rightKeyDebouncer: RowKeyRepeatDebouncer,
    navbarEscapeDebounceMs: Long,
    repeatGate: DpadRepeatGate,
    index: Int,
    currentFocusedIndex: Int,
    onViewMore: () -> Unit,
    onFocused: () -> Unit,
    modifier: Modifier,
) = InfiniteLoopRowKt.InfiniteViewMoreCard(
    isTopNav, isFirstRow, drawerRequester, upKeyDebouncer, rightKeyDebouncer, navbarEscapeDebounceMs, repeatGate,
    index, currentFocusedIndex, onViewMore, onFocused, modifier, currentComposer, 0, 0, 0,
)

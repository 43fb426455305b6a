package com.galvelin.app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HubGroupRow
import com.galvelin.app.domain.HubItem

/** Vertical list of the simple home layout: hero carousel, continue-watching row and the mixed rows. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun referencesimplecontent(
    verticalScrollPosition: Pair<Int, Int>,
    historyScrollAdjustment: Int,
    onVerticalScrollChange: (Pair<Int, Int>) -> Unit,
    heroItems: List<MetaItem>,
    isTopNav: Boolean,
    heroAutoScrollSeconds: Int,
    onMovieClick: (MetaItem) -> Unit,
    startPadding: Dp,
    wrappedOnFocusChange: (String) -> Unit,
    onHeroItemVisible: (MetaItem) -> Unit,
    effectiveLastFocusedKey: String?,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    upKeyDebouncer: UpKeyDebouncer,
    historyItems: List<MetaItem>,
    historyFocusRedirected: Boolean,
    rowScrollPositions: Map<String, Pair<Int, Int>>,
    onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    state: HomeViewModel.HomeState,
    isLandscapeContinueWatching: Boolean,
    onViewMore: (String, List<MetaItem>, String) -> Unit,
    onHubClick: (HubItem) -> Unit,
    onLoadMore: (String) -> Unit,
    dpadRepeatGate: DpadRepeatGate,
    firstRowPivotRequester: FocusRequester,
  ) {
    // Restores the saved item index and offset, with the index shifted by historyScrollAdjustment.
    // For example, saved (3, 20) with an adjustment of 1 starts at item 4, offset 20.
    val scrollPos =
      rememberLazyListState(
        verticalScrollPosition.first + historyScrollAdjustment,
        verticalScrollPosition.second,
      )
    // The position is reported through onVerticalScrollChange under the "simple_vertical" key, so
    // it can be restored on the next composition.
    PersistLazyListPosition(
      scrollPos,
      "simple_vertical",
      36,
      onVerticalScrollChange,
    )
    // Runs once per composition entry and scrolls to the top, overriding the restored position. A
    // failed or interrupted scroll is ignored rather than thrown.
    LaunchedEffect(Unit) {
      runCatching { scrollPos.animateScrollToItem(0) }
    }

    // The hero sits flush at the top. Without it, the first row clears the top navigation (60dp)
    // or gets 40dp otherwise.
    val topPaddingDp = if (heroItems.isNotEmpty()) 0.dp else if (isTopNav) 60.dp else 40.dp
    val rowGap = 15.dp

    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = scrollPos,
      contentPadding = PaddingValues(top = topPaddingDp, bottom = 0.dp),
      verticalArrangement = Arrangement.spacedBy(rowGap),
    ) {
      if (heroItems.isNotEmpty()) {
        item(key = "hero_carousel") {
          // Moving down from the hero targets firstRowPivotRequester, the same requester the mixed
          // rows receive as pivotRequester.
          HeroCarouselItemContent(
            heroItems = heroItems,
            heroAutoScrollSeconds = heroAutoScrollSeconds,
            onMovieClick = onMovieClick,
            startPadding = startPadding,
            wrappedOnFocusChange = wrappedOnFocusChange,
            onHeroItemVisible = onHeroItemVisible,
            effectiveLastFocusedKey = effectiveLastFocusedKey,
            entryRequester = entryRequester,
            drawerRequester = drawerRequester,
            isTopNav = isTopNav,
            upKeyDebouncer = upKeyDebouncer,
            dpadRepeatGate = dpadRepeatGate,
            firstRowPivotRequester = firstRowPivotRequester,
          )
        }
      }
      // hasHeroAbove tells the row whether up-navigation has a hero to land on.
      if (historyItems.isNotEmpty()) {
        item(key = "simple_history_header", contentType = "row") {
          HistoryRowContent(
            historyFocusRedirected = historyFocusRedirected,
            rowScrollPositions = rowScrollPositions,
            onScrollPositionChange = onScrollPositionChange,
            wrappedOnFocusChange = wrappedOnFocusChange,
            effectiveLastFocusedKey = effectiveLastFocusedKey,
            heroItems = heroItems,
            firstRowPivotRequester = firstRowPivotRequester,
            state = state,
            isLandscapeContinueWatching = isLandscapeContinueWatching,
            startPadding = startPadding,
            isTopNav = isTopNav,
            historyItems = historyItems,
            onMovieClick = onMovieClick,
            onViewMore = onViewMore,
            entryRequester = entryRequester,
            drawerRequester = drawerRequester,
            upKeyDebouncer = upKeyDebouncer,
            dpadRepeatGate = dpadRepeatGate,
          )
        }
      }
      // LazyColumn throws on duplicate keys, so hub and category ids get different prefixes. Two
      // rows of the same type with the same id would still collide.
      items(
        state.mixedRows.size,
        key = HomeScreenSimpleLayoutItemKey(HomeIndexedCallback(3) as (Int, Any?) -> Any, state.mixedRows) as (Int) -> Any,
        contentType = HomeScreenSimpleLayoutItemType(state.mixedRows) as (Int) -> Any?,
        itemContent = HomeScreenSimpleLayoutItemContent(
          state.mixedRows, historyFocusRedirected, historyItems, rowScrollPositions,
          onScrollPositionChange, effectiveLastFocusedKey, heroItems, state, firstRowPivotRequester, startPadding.value,
          onHubClick as (Any?) -> Unit, wrappedOnFocusChange as (Any?) -> Unit, entryRequester, drawerRequester, isTopNav,
          upKeyDebouncer, dpadRepeatGate, onLoadMore as (Any?) -> Unit, onViewMore, onMovieClick as (Any?) -> Unit,
        ) as @Composable LazyItemScope.(Int) -> Unit,
      )
    }
  }

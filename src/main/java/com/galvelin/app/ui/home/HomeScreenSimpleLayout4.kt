/*
 * Builds the vertical scrolling list of the simple home layout and restores and saves its scroll
 * position. The list state starts at the saved position plus historyScrollAdjustment, is handed to
 * PersistLazyListPosition, and is scrolled to that same target once on entry. The list then holds
 * an optional hero carousel, an optional continue-watching row, and one item per entry of
 * state.mixedRows. The same focus requesters, debouncer and repeat gate go to every section, and
 * firstRowPivotRequester is both the down target of the hero and history items and the pivot of
 * the mixed rows. The wrapper functions turn typed callbacks into the untyped form that the shared
 * item-content builders take, then call them with the row's position in state.mixedRows.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.currentComposer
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
@Composable
internal fun SimpleLayoutContent(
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
    // The initial index is the saved index plus historyScrollAdjustment, and the offset is taken
    // unchanged. For example, a saved (3, 120) with an adjustment of 1 starts at item 4 with
    // offset 120. rememberLazyListState uses these values only when it first creates the state.
    // Later changes to verticalScrollPosition do not move the list by this path.
    val scrollPos =
      rememberLazyListState(
        verticalScrollPosition.first + historyScrollAdjustment,
        verticalScrollPosition.second,
      )
    // Passes the live list state to PersistLazyListPosition under the key "simple_vertical", with
    // onVerticalScrollChange as the callback it reports to.
    PersistLazyListPosition(
      scrollPos,
      "simple_vertical",
      36,
      onVerticalScrollChange,
    )
    // Runs once per composition entry and scrolls to the restored position. A
    // failed or interrupted scroll is ignored rather than thrown.
    LaunchedEffect(Unit) {
      // Because the key is Unit, the effect keeps the values captured in the first composition.
      // New values of verticalScrollPosition or historyScrollAdjustment do not restart it.
      runCatching {
        // Targets the same adjusted index and offset that the state was created with. If the list
        // already sits there, this ends without visible movement.
        scrollPos.animateScrollToItem(
          verticalScrollPosition.first + historyScrollAdjustment,
          verticalScrollPosition.second,
        )
      }
    }

    // With a hero the list starts flush at the top. Without one the inset depends on the
    // navigation style: 60.dp with top navigation and 40.dp otherwise.
    val topPaddingDp = if (heroItems.isNotEmpty()) 0.dp else if (isTopNav) 60.dp else 40.dp
    // spacedBy puts this gap only between adjacent items, not before the first item or after the
    // last, so the top inset above is the only space over the first item.
    val rowGap = 15.dp

    // The bottom padding is zero, so the last row ends at the edge of the list.
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      state = scrollPos,
      contentPadding = PaddingValues(top = topPaddingDp, bottom = 0.dp),
      verticalArrangement = Arrangement.spacedBy(rowGap),
    ) {
      // The same heroItems.isNotEmpty() check also sets the top padding, hasHeroAbove for the
      // history row and isFirstRow for the mixed rows. A change here has to stay consistent with
      // those three places.
      if (heroItems.isNotEmpty()) {
        // The fixed key keeps the carousel's item identity, and so its saved scroll state, stable
        // while the rows below it change.
        item(key = "hero_carousel") {
          // downRequester is the same firstRowPivotRequester that the history row and every mixed
          // row receive, so moving down from the hero targets whichever of those holds it.
          HeroCarousel(
            items = heroItems,
            autoScrollSeconds = heroAutoScrollSeconds,
            onItemClick = onMovieClick,
            startPadding = startPadding,
            onFocusChange = wrappedOnFocusChange,
            onItemVisible = onHeroItemVisible,
            lastFocusedKey = effectiveLastFocusedKey,
            entryRequester = entryRequester,
            drawerRequester = drawerRequester,
            isTopNav = isTopNav,
            upKeyDebouncer = upKeyDebouncer,
            dpadRepeatGate = dpadRepeatGate,
            downRequester = firstRowPivotRequester,
          )
        }
      }
      // The continue-watching row is left out entirely when historyItems is empty. In that case
      // the first mixed row can become the entry row, if there is also no hero.
      if (historyItems.isNotEmpty()) {
        // contentType "row" lets this item share reusable layout slots with other items of the
        // same content type.
        item(key = "simple_history_header", contentType = "row") {
          // When hasHeroAbove is true, the wrapper passes historyItems.take(1) as an extra list,
          // which is the first history item or an empty list if there are none. Without a hero it
          // passes an empty list. The full historyItems list is passed as well.
          com.galvelin.app.ui.home.HomeContinueWatchingRow(
            historyFocusRedirected = historyFocusRedirected,
            rowScrollPositions = rowScrollPositions,
            onScrollPositionChange = onScrollPositionChange,
            onFocusChange = wrappedOnFocusChange,
            lastFocusedKey = effectiveLastFocusedKey,
            hasHeroAbove = heroItems.isNotEmpty(),
            downRequester = firstRowPivotRequester,
            state = state,
            useLandscapeCard = isLandscapeContinueWatching,
            startPadding = startPadding,
            isTopNav = isTopNav,
            historyItems = historyItems,
            onItemClick = onMovieClick,
            onViewMore = onViewMore,
            entryRequester = entryRequester,
            drawerRequester = drawerRequester,
            upKeyDebouncer = upKeyDebouncer,
            dpadRepeatGate = dpadRepeatGate,
          )
        }
      }
      // Keys carry a type prefix, so a hub row and a catalog row that share the id "x" become
      // "simple_hub_x" and "simple_row_x" and do not collide. Ids still have to be unique within
      // each type, because LazyColumn rejects duplicate keys. The index tells the content whether
      // this is the first mixed row.
      itemsIndexed(
        items = state.mixedRows,
        key = { _, item ->
          when (item) {
            is HubGroupRow -> "simple_hub_${item.id}"
            is CategoryRow -> "simple_row_${item.id}"
            else -> "simple_unknown_${item.id}"
          }
        },
      ) { index, item ->
        // The first mixed row is the entry point when nothing is shown above it.
        val isFirstRow = index == 0 && heroItems.isEmpty() && historyItems.isEmpty()
        // Only HubGroupRow and CategoryRow produce content. Any other entry gets a
        // "simple_unknown_" key but renders as an empty item, which still takes a rowGap of
        // spacing. Each section passes an empty list when isFirstRow is true and a one-element
        // list of the row otherwise. It then calls the shared builder with
        // state.mixedRows.indexOf(row), which is the first matching position.
        when (item) {
          is HubGroupRow -> HubGroupRowSection(
            row = item,
            isFirstRow = isFirstRow,
            historyFocusRedirected = historyFocusRedirected,
            rowScrollPositions = rowScrollPositions,
            onScrollPositionChange = onScrollPositionChange,
            lastFocusedKey = effectiveLastFocusedKey,
            state = state,
            pivotRequester = firstRowPivotRequester,
            startPadding = startPadding,
            onHubClick = onHubClick,
            onFocusChange = wrappedOnFocusChange,
            entryRequester = entryRequester,
            drawerRequester = drawerRequester,
            isTopNav = isTopNav,
            upKeyDebouncer = upKeyDebouncer,
            dpadRepeatGate = dpadRepeatGate,
          )
          is CategoryRow -> CategoryRowSection(
            row = item,
            isFirstRow = isFirstRow,
            historyFocusRedirected = historyFocusRedirected,
            rowScrollPositions = rowScrollPositions,
            onScrollPositionChange = onScrollPositionChange,
            lastFocusedKey = effectiveLastFocusedKey,
            state = state,
            pivotRequester = firstRowPivotRequester,
            startPadding = startPadding,
            onFocusChange = wrappedOnFocusChange,
            entryRequester = entryRequester,
            drawerRequester = drawerRequester,
            isTopNav = isTopNav,
            upKeyDebouncer = upKeyDebouncer,
            dpadRepeatGate = dpadRepeatGate,
            onLoadMore = onLoadMore,
            onViewMore = onViewMore,
            onItemClick = onMovieClick,
          )
        }
      }
    }
  }

/** The hero item of the simple list. */
@Composable
internal fun LazyItemScope.HeroCarousel(
  items: List<MetaItem>,
  autoScrollSeconds: Int,
  onItemClick: (MetaItem) -> Unit,
  startPadding: Dp,
  onFocusChange: (String) -> Unit,
  onItemVisible: (MetaItem) -> Unit,
  lastFocusedKey: String?,
  entryRequester: FocusRequester,
  drawerRequester: FocusRequester,
  isTopNav: Boolean,
  upKeyDebouncer: UpKeyDebouncer,
  dpadRepeatGate: DpadRepeatGate,
  downRequester: FocusRequester,
) = HeroCarouselItemContent(
  items, autoScrollSeconds, onItemClick, startPadding, onFocusChange, onItemVisible, lastFocusedKey, entryRequester,
  drawerRequester, isTopNav, upKeyDebouncer, dpadRepeatGate, downRequester,
)

/** The continue-watching item of the simple list ([hasHeroAbove]: the hero is shown above it). */
@Composable
internal fun HomeContinueWatchingRow(
  historyFocusRedirected: Boolean,
  rowScrollPositions: Map<String, Pair<Int, Int>>,
  onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
  onFocusChange: (String) -> Unit,
  lastFocusedKey: String?,
  hasHeroAbove: Boolean,
  downRequester: FocusRequester,
  state: HomeViewModel.HomeState,
  useLandscapeCard: Boolean,
  startPadding: Dp,
  isTopNav: Boolean,
  historyItems: List<MetaItem>,
  onItemClick: (MetaItem) -> Unit,
  onViewMore: (String, List<MetaItem>, String) -> Unit,
  entryRequester: FocusRequester,
  drawerRequester: FocusRequester,
  upKeyDebouncer: UpKeyDebouncer,
  dpadRepeatGate: DpadRepeatGate,
) = HistoryRowContent(
  historyFocusRedirected, rowScrollPositions, onScrollPositionChange, onFocusChange, lastFocusedKey,
  if (hasHeroAbove) historyItems.take(1) else emptyList(), downRequester, state, useLandscapeCard, startPadding, isTopNav,
  historyItems, onItemClick, onViewMore, entryRequester, drawerRequester, upKeyDebouncer, dpadRepeatGate,
)

/**
 * A hub row of the simple list: the row content at its place in [state]'s rows ([isFirstRow]
 * already tells whether something is shown above the first row).
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.HubGroupRowSection(
  row: HubGroupRow,
  isFirstRow: Boolean,
  historyFocusRedirected: Boolean,
  rowScrollPositions: Map<String, Pair<Int, Int>>,
  onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
  lastFocusedKey: String?,
  state: HomeViewModel.HomeState,
  pivotRequester: FocusRequester,
  startPadding: Dp,
  onHubClick: (HubItem) -> Unit,
  onFocusChange: (String) -> Unit,
  entryRequester: FocusRequester,
  drawerRequester: FocusRequester,
  isTopNav: Boolean,
  upKeyDebouncer: UpKeyDebouncer,
  dpadRepeatGate: DpadRepeatGate,
) = HomeScreenSimpleLayoutItemContent(
  state.mixedRows, historyFocusRedirected, state.history, rowScrollPositions, onScrollPositionChange, lastFocusedKey,
  if (isFirstRow) emptyList() else listOf(row), state, pivotRequester, startPadding.value, onHubClick as (Any?) -> Unit,
  onFocusChange as (Any?) -> Unit, entryRequester, drawerRequester, isTopNav, upKeyDebouncer, dpadRepeatGate, {}, { _, _, _ -> }, {},
).invoke(this, state.mixedRows.indexOf(row), currentComposer, 0)

/** A catalog row of the simple list, as [HubGroupRowSection]. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.CategoryRowSection(
  row: CategoryRow,
  isFirstRow: Boolean,
  historyFocusRedirected: Boolean,
  rowScrollPositions: Map<String, Pair<Int, Int>>,
  onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
  lastFocusedKey: String?,
  state: HomeViewModel.HomeState,
  pivotRequester: FocusRequester,
  startPadding: Dp,
  onFocusChange: (String) -> Unit,
  entryRequester: FocusRequester,
  drawerRequester: FocusRequester,
  isTopNav: Boolean,
  upKeyDebouncer: UpKeyDebouncer,
  dpadRepeatGate: DpadRepeatGate,
  onLoadMore: (String) -> Unit,
  onViewMore: (String, List<MetaItem>, String) -> Unit,
  onItemClick: (MetaItem) -> Unit,
) = HomeScreenSimpleLayoutItemContent(
  state.mixedRows, historyFocusRedirected, state.history, rowScrollPositions, onScrollPositionChange, lastFocusedKey,
  if (isFirstRow) emptyList() else listOf(row), state, pivotRequester, startPadding.value, {},
  onFocusChange as (Any?) -> Unit, entryRequester, drawerRequester, isTopNav, upKeyDebouncer, dpadRepeatGate,
  onLoadMore as (Any?) -> Unit, onViewMore, onItemClick as (Any?) -> Unit,
).invoke(this, state.mixedRows.indexOf(row), currentComposer, 0)

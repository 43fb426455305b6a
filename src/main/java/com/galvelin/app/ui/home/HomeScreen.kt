@file:JvmName("HomeScreenComposables")

package com.galvelin.app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HubItem

/** Time after which quick focus moves count as settled and the cinematic backdrop follows. */
internal const val PREVIEW_SETTLE_MS = 250L

/**
 * Dashboard of one tab ("home", "movies" or "series"): the rows the view model loaded for the
 * profile, in the profile's layout for that tab ("cinematic" or simple). [onClick] opens a title,
 * [onTitleClick] a row's grid (title, items, catalog config id).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun HomeScreen(
    currentTab: DashboardTab,
    entryFocusRequester: FocusRequester,
    initialFocusRequester: FocusRequester,
    homeViewModel: HomeViewModel,
    profile: ProfileEntity?,
    onClick: (MetaItem) -> Unit,
    onTitleClick: (String, List<MetaItem>, String) -> Unit = HomeTitleFormatter() as (String, List<MetaItem>, String) -> Unit,
) = HomeScreenKt.HomeScreen(
    currentTab, entryFocusRequester, initialFocusRequester, homeViewModel, profile, onClick, onTitleClick,
    currentComposer, 0, 0,
)

/**
 * Cinematic layout: the focused title's backdrop fills the screen, its logo (or name) and details
 * sit above the rows, and the rows list scrolls below them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun CinematicLayout(
    infoTopPadding: Dp,
    startPadding: Dp,
    isTopNav: Boolean,
    state: HomeViewModel.HomeState,
    onMovieClick: (MetaItem) -> Unit,
    onViewMore: (String, List<MetaItem>, String?) -> Unit,
    onHubClick: (HubItem) -> Unit,
    onLoadMore: (String) -> Unit,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    lastFocusedKey: String,
    rowScrollPositions: Map<String, Pair<Int, Int>>,
    verticalScrollPosition: Pair<Int, Int>,
    historyScrollAdjustment: Int,
    onFocusChange: (String) -> Unit,
    onRowScroll: (String, Pair<Int, Int>) -> Unit,
    onVerticalScroll: (Pair<Int, Int>) -> Unit,
    onPreviewItemVisible: (MetaItem) -> Unit,
    isLandscapeContinueWatching: Boolean,
) = HomeScreenKt.CinematicLayout(
    infoTopPadding.value, startPadding.value, isTopNav, state, onMovieClick, onViewMore, onHubClick, onLoadMore,
    entryRequester, drawerRequester, lastFocusedKey, rowScrollPositions, verticalScrollPosition,
    historyScrollAdjustment, onFocusChange, onRowScroll, onVerticalScroll, onPreviewItemVisible,
    isLandscapeContinueWatching, currentComposer, 0, 0, 0,
)

/** Full-screen backdrop of the cinematic layout, faded to the background at the left and bottom. */
@Composable
internal fun CinematicBackground(item: MetaItem?) {
    val background = MaterialTheme.colorScheme.background
    val fades = remember(background) {
        Pair(
            Brush.horizontalGradient(0f to background, 0.6f to background.copy(alpha = 0.4f), 1f to Color.Transparent),
            Brush.verticalGradient(0.35f to Color.Transparent, 1f to background),
        )
    }
    val content = remember(fades) { CinematicBackgroundContent(fades.first, fades.second) }
    content(item)
}

/** Logo of the focused title; its name while the logo loads or when there is none. */
@Composable
internal fun CinematicTitle(item: MetaItem) =
    HomeScreenKt.homeMetaItemContent(item, 0, currentComposer, 0)

/** Kind of the focused title, and how far it was watched. */
@Composable
internal fun CinematicDetails(item: MetaItem) =
    HomeScreenKt.homeMetaItemDetails(item, 0, currentComposer, 0)

/**
 * Simple layout: the hero carousel, the continue-watching row and the catalog and hub rows in one
 * vertical list.
 */
@Composable
internal fun SimpleLayout(startPadding: Dp, isTopNav: Boolean, state: HomeViewModel.HomeState, heroMovies: List<MetaItem>, heroAutoScrollSeconds: Int, onMovieClick: (MetaItem) -> Unit, onViewMore: (String, List<MetaItem>, String?) -> Unit, onHubClick: (HubItem) -> Unit, onLoadMore: (String) -> Unit, entryRequester: FocusRequester, drawerRequester: FocusRequester, lastFocusedKey: String, rowScrollPositions: Map<String, Pair<Int, Int>>, verticalScrollPosition: Pair<Int, Int>, historyScrollAdjustment: Int, onFocusChange: (String) -> Unit, onRowScroll: (String, Pair<Int, Int>) -> Unit, onVerticalScroll: (Pair<Int, Int>) -> Unit, onEnsureMetadata: (MetaItem) -> Unit, isLandscapeContinueWatching: Boolean) = HomeScreenKt.SimpleLayout(
    startPadding.value, isTopNav, state, heroMovies, heroAutoScrollSeconds, onMovieClick, onViewMore, onHubClick,
    onLoadMore, entryRequester, drawerRequester, lastFocusedKey, rowScrollPositions, verticalScrollPosition,
    historyScrollAdjustment, onFocusChange, onRowScroll, onVerticalScroll, onEnsureMetadata,
    isLandscapeContinueWatching, currentComposer, 0, 0, 0,
)

/**
 * Reports the first visible item index and offset of [listState] through [onPositionChanged] when
 * the index changes or the offset moves by [minOffsetDeltaPx] or more, and once more when it
 * leaves the composition, so the position can be restored later.
 */
@Composable
fun PersistLazyListPosition(
    listState: LazyListState,
    key: String,
    minOffsetDeltaPx: Int,
    onPositionChanged: (Pair<Int, Int>) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    HomeScreenKt.PersistLazyListPosition(listState, key, minOffsetDeltaPx, onPositionChanged as (Any?) -> Unit, currentComposer, 0, 0)
}

/** Compiled-shape form of [PersistLazyListPosition] for the row contents that hold the composer. */
@Suppress("UNCHECKED_CAST")
internal fun PersistLazyListPosition(
    listState: LazyListState,
    key: String,
    minOffsetDeltaPx: Int,
    onPositionChanged: (Pair<Int, Int>) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    default: Int,
) = HomeScreenKt.PersistLazyListPosition(listState, key, minOffsetDeltaPx, onPositionChanged as (Any?) -> Unit, composer, changed, default)

/** Grey stand-in for one card while a row loads. */
@Composable
internal fun ItemPlaceholder() = HomeScreenKt.ItemPlaceholder(currentComposer, 0)

/** Stand-in for a row while the dashboard loads: a title bar and a few card placeholders. */
@Composable
internal fun RowPlaceholder() = HomeScreenKt.RowPlaceholder(currentComposer, 0)

/** The loading dashboard: a few placeholder rows. */
@Composable
internal fun LoadingRows(startPadding: Dp) {
    Column(Modifier.padding(start = startPadding, top = 40.dp), verticalArrangement = Arrangement.spacedBy(32.dp)) {
        repeat(2) { RowPlaceholder() }
        Spacer(Modifier.width(1.dp))
    }
}

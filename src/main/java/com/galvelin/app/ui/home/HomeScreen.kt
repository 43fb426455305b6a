@file:JvmName("HomeScreenComposables")

package com.galvelin.app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HubItem
import com.galvelin.app.domain.HubShape
import com.galvelin.app.ui.components.CardShape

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

@Suppress("UNCHECKED_CAST")
@Composable
internal fun HomeScreenBody(
    currentTab: DashboardTab,
    entryFocusRequester: FocusRequester,
    drawerFocusRequester: FocusRequester,
    homeViewModel: HomeViewModel,
    profile: ProfileEntity?,
    onClick: (MetaItem) -> Unit,
    onTitleClick: (String, List<MetaItem>, String) -> Unit,
) {
    val screen = currentTab.screen
    val homeState = homeViewModel.state.collectAsState()
    val layoutMode = when (currentTab) {
        DashboardTab.HOME -> profile?.homeTabLayout
        DashboardTab.MOVIES -> profile?.moviesTabLayout
        DashboardTab.SERIES -> profile?.seriesTabLayout
    } ?: "simple"
    val isTopNav = profile?.navPosition == "top"
    // Whether focus is inside the dashboard, and whether it ever was since it was shown.
    val focused = remember(calculation = HomeSimpleAction(2) as () -> MutableState<Boolean>)
    val everFocused = remember(calculation = HomeSimpleAction(3) as () -> MutableState<Boolean>)
    val onViewMore = remember(onTitleClick) {
        { title: String, items: List<MetaItem>, configId: String? -> onTitleClick(title, items, configId ?: "") }
    }
    // The create-hub dialog, then the image upload for the new hub's tiles.
    val showCreateHub = remember(calculation = HomeSimpleAction(2) as () -> MutableState<Boolean>)
    val uploading = remember { mutableStateOf<Pair<HubShape, List<HubRowItemEntity>>?>(null) }
    Column(Modifier.fillMaxSize().onFocusChanged(HomeListCallback(focused, everFocused, 1) as (FocusState) -> Unit)) {
        Box(Modifier.fillMaxWidth().weight(1f)) { HomeScreenContent(
            screen,
            currentTab,
            onClick,
            onViewMore,
            homeViewModel,
            entryFocusRequester,
            drawerFocusRequester,
            homeViewModel.lastFocusedKey,
            homeViewModel.rowScrollPositions,
            homeViewModel.verticalScrollPosition,
            layoutMode,
            if (isTopNav) 72.dp else 40.dp,
            if (isTopNav) 48.dp else 32.dp,
            isTopNav,
            profile,
            homeState,
            profile?.continueWatchingShape == "landscape",
        ) }
        // Below the last row, once there are catalogs: the control that groups them into a new hub row.
        if (homeState.value.rows.isNotEmpty()) {
            OutlinedButton(HomeScopeAction(showCreateHub, 2) as () -> Unit, Modifier.padding(start = if (isTopNav) 48.dp else 32.dp, top = 4.dp, bottom = 8.dp)) {
                Text("New Hub")
            }
        }
    }
    if (showCreateHub.value) {
        val catalogs by homeViewModel.catalogs.collectAsState(emptyList())
        CreateHubDialog(catalogs, { title, shape, picked ->
            showCreateHub.value = false
            homeViewModel.createHub(title, shape, picked) { uploading.value = shape to it }
        }, HomeScopeAction(showCreateHub, 3) as () -> Unit)
    }
    uploading.value?.let { (shape, items) ->
        HubBulkUploadDialog(items, shape, { uploading.value = null }, { key, bytes -> homeViewModel.saveHubImage(items.first().hubRowId, key, bytes) }, {})
    }
    // The loading placeholder held the entry requester; once the rows replace it, focus that was
    // on it goes to the row's entry card. Whether it was is read here, before the placeholder goes.
    val state by homeState
    val loaded = !state.isLoading && state.loadedScreen == screen && state.loadedProfileId == profile?.id
    val hadFocus = Snapshot.withoutReadObservation { focused.value }
    LaunchedEffect(loaded) {
        if (loaded && hadFocus && (state.mixedRows.isNotEmpty() || state.history.isNotEmpty() || state.heroRow != null)) {
            withFrameNanos(HomeDispatchFunction(1) as (Long) -> Any)
            (HomeSupplierAction(entryFocusRequester, 1) as () -> Any).invoke()
        }
    }
}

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

@Composable
internal fun CinematicTitleBody(item: MetaItem) {
    val nameSlot = remember(item) { CinematicTitleContent(item) }
    Box(Modifier.fillMaxWidth().height(90.dp)) {
        SubcomposeAsyncImage(
            model = item.logo,
            contentDescription = item.name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit,
            alignment = androidx.compose.ui.Alignment.BottomStart,
            loading = { state -> nameSlot(this, state) },
            error = { state -> nameSlot(this, state) },
        )
    }
}

/** Kind of the focused title, and how far it was watched. */
@Composable
internal fun CinematicDetails(item: MetaItem) =
    HomeScreenKt.homeMetaItemDetails(item, 0, currentComposer, 0)

@Composable
internal fun CinematicDetailsBody(item: MetaItem) {
    val kind = if (item.type == "series") "Series" else if (item.type == "movie") "Movie" else item.type.replaceFirstChar { it.uppercase() }
    val watched = item.progress?.takeIf { it > 0f }?.let { "${(it * 100).toInt()}% watched" }
    Text(listOfNotNull(kind, watched).joinToString("  •  "), color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium)
}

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

@Composable
internal fun PersistLazyListPositionBody(
    listState: LazyListState,
    key: String,
    minOffsetDeltaPx: Int,
    onPositionChanged: (Pair<Int, Int>) -> Unit,
) {
    val lastIndex = remember(key) { mutableIntStateOf(Int.MIN_VALUE) }
    val lastOffset = remember(key) { mutableIntStateOf(0) }
    LaunchedEffect(listState, key) {
        persistLazyListPosition(listState, minOffsetDeltaPx, onPositionChanged, lastIndex, lastOffset)
    }
    androidx.compose.runtime.DisposableEffect(listState, key) {
        onDispose(PersistLazyListPositionDisposable(listState, onPositionChanged, lastIndex, lastOffset)::dispose)
    }
}

/** Grey stand-in for one card while a row loads. */
@Composable
internal fun ItemPlaceholder() = HomeScreenKt.ItemPlaceholder(currentComposer, 0)

@Composable
internal fun ItemPlaceholderBody() {
    Box(Modifier.size(ITEM_WIDTH, 210.dp).clip(CardShape).background(Color.White.copy(alpha = 0.08f)))
}

/** Stand-in for a row while the dashboard loads: a title bar and a few card placeholders. */
@Composable
internal fun RowPlaceholder() = HomeScreenKt.RowPlaceholder(currentComposer, 0)

@Composable
internal fun RowPlaceholderBody() {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(Modifier.size(180.dp, 20.dp).clip(CardShape).background(Color.White.copy(alpha = 0.08f)))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            repeat(6) { ItemPlaceholder() }
        }
    }
}

/** The loading dashboard: a few placeholder rows. */
@Composable
internal fun LoadingRows(startPadding: Dp) {
    Column(Modifier.padding(start = startPadding, top = 40.dp), verticalArrangement = Arrangement.spacedBy(32.dp)) {
        repeat(2) { RowPlaceholder() }
        Spacer(Modifier.width(1.dp))
    }
}

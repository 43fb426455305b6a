/*
 * Lays out the TV dashboard. HomeScreen chooses a layout mode for each tab from the profile and
 * passes HomeScreenContent the view model's saved focus key and scroll positions. It also hosts
 * the create-hub dialog and the image-upload dialog that follows it. CinematicLayout and
 * SimpleLayout build the two row layouts; the cinematic one keeps a backdrop preview that follows
 * focus only after a settle delay. Each composable has a restart function that calls it again with
 * the same arguments and with the lowest bit of changed set. The remaining statics cast callbacks
 * back to typed form and forward keys, scroll positions, hub opens and metadata requests to
 * HomeViewModel.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.SubcomposeAsyncImage
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HomeRowItem
import com.galvelin.app.domain.HubItem
import com.galvelin.app.domain.HubShape
import com.galvelin.app.ui.components.CardShape
import com.galvelin.app.ui.details.DetailsRowContent
import kotlinx.coroutines.delay

/**
 * JVM statics of the dashboard (the content classes of this package call them): the compiled-shape
 * entries of its composables and their restarts, and the bodies of its small lambdas.
 */
@Suppress("UNCHECKED_CAST")
object HomeScreenKt {

    // ---- HomeScreen ----

    @JvmStatic
    fun HomeScreen(currentTab: DashboardTab, entryFocusRequester: FocusRequester, drawerFocusRequester: FocusRequester, homeViewModel: HomeViewModel, profile: ProfileEntity?, onClick: (MetaItem) -> Unit, onTitleClick: (String, List<MetaItem>, String) -> Unit, composer: Composer, changed: Int, default: Int) = restartable(
        composer, 0x48d1a2f0,
        {
            // The tab's screen is compared later with state.loadedScreen, so rows still loaded for
            // a different tab do not count as loaded for this one.
            val screen = currentTab.screen
            // One collected state object is read by the content, by the New Hub button condition
            // and by the focus hand-off effect at the end.
            val homeState = homeViewModel.state.collectAsState()
            // A null profile and a null layout field both fall back to "simple". For example, the
            // MOVIES tab with moviesTabLayout unset uses "simple" even if homeTabLayout is set.
            val layoutMode = when (currentTab) {
                DashboardTab.HOME -> profile?.homeTabLayout
                DashboardTab.MOVIES -> profile?.moviesTabLayout
                DashboardTab.SERIES -> profile?.seriesTabLayout
            } ?: "simple"
            // Only the exact string "top" selects top navigation. Any other value, or no profile,
            // gives the side layout's paddings of 40.dp and 32.dp instead of 72.dp and 48.dp.
            val isTopNav = profile?.navPosition == "top"
            // Whether focus is inside the dashboard, and whether it ever was since it was shown.
            val focused = remember(calculation = HomeSimpleAction(2) as () -> MutableState<Boolean>)
            // homeStateUpdate, which takes this pair, sets the second flag only to true and never
            // back, so it records whether focus was ever inside.
            val everFocused = remember(calculation = HomeSimpleAction(3) as () -> MutableState<Boolean>)
            // Adapts the nullable config id from the layouts to the caller's non-null String,
            // using "" when it is null. Keying on onTitleClick keeps the same lambda instance
            // across recompositions until the caller passes a new handler.
            val onViewMore = remember(onTitleClick) {
                { title: String, items: List<MetaItem>, configId: String? -> onTitleClick(title, items, configId ?: "") }
            }
            // The create-hub dialog, then the image upload for the new hub's tiles.
            val showCreateHub = remember(calculation = HomeSimpleAction(2) as () -> MutableState<Boolean>)
            // Holds the new hub's shape and created tiles. A non-null value shows the upload
            // dialog. It is set from the createHub callback and cleared when that dialog is
            // dismissed.
            val uploading = remember { mutableStateOf<Pair<HubShape, List<HubRowItemEntity>>?>(null) }
            // The focus listener sits on the outer column, so any focus change inside the rows or
            // on the New Hub button updates the two flags above.
            Column(Modifier.fillMaxSize().onFocusChanged(HomeListCallback(focused, everFocused, 1) as (FocusState) -> Unit)) {
                // weight(1f) gives the rows all the height left over, which keeps the New Hub
                // button pinned below them. The two paddings passed after layoutMode are 72/48.dp
                // with top navigation and 40/32.dp without.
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
                    // The start padding matches the second padding given to the content for the
                    // same navigation position, so the button lines up with the rows' left edge.
                    OutlinedButton(HomeScopeAction(showCreateHub, 2) as () -> Unit, Modifier.padding(start = if (isTopNav) 48.dp else 32.dp, top = 4.dp, bottom = 8.dp)) {
                        Text("New Hub")
                    }
                }
            }
            // catalogs is collected only while the dialog is open, and it starts as an empty list
            // until the flow emits.
            if (showCreateHub.value) {
                val catalogs by homeViewModel.catalogs.collectAsState(emptyList())
                // On confirm, the dialog is closed before createHub runs. createHub's callback
                // then stores the shape and the created items, which opens the upload dialog
                // below.
                CreateHubDialog(catalogs, { title, shape, picked ->
                    showCreateHub.value = false
                    homeViewModel.createHub(title, shape, picked) { uploading.value = shape to it }
                }, HomeScopeAction(showCreateHub, 3) as () -> Unit)
            }
            // Every image from the upload dialog is saved under the hubRowId of the first item in
            // the list, keyed by the key the dialog supplies.
            uploading.value?.let { (shape, items) ->
                HubBulkUploadDialog(items, shape, { uploading.value = null }, { key, bytes -> homeViewModel.saveHubImage(items.first().hubRowId, key, bytes) }, {})
            }
            // The loading placeholder held the entry requester; once the rows replace it, focus that was
            // on it goes to the row's entry card. Whether it was is read here, before the placeholder goes.
            val state by homeState
            // All three must hold. For example, after switching from HOME to MOVIES while the
            // state still carries HOME's rows, loadedScreen differs and loaded stays false until
            // the new rows arrive.
            val loaded = !state.isLoading && state.loadedScreen == screen && state.loadedProfileId == profile?.id
            // Read without observation so that focus moving in or out does not recompose the
            // screen. The value captured is the one from this composition.
            val hadFocus = Snapshot.withoutReadObservation { focused.value }
            // Keyed on loaded, so the block runs again each time loaded flips. hadFocus and state
            // are the values captured in the composition that launched it.
            LaunchedEffect(loaded) {
                // Focus moves only when there is something to land on: mixed rows, history, or a
                // hero row. An empty dashboard leaves focus where it is.
                if (loaded && hadFocus && (state.mixedRows.isNotEmpty() || state.history.isNotEmpty() || state.heroRow != null)) {
                    // Waiting one frame lets the new rows compose and attach their requester
                    // before focus is requested.
                    withFrameNanos(HomeDispatchFunction(1) as (Long) -> Any)
                    (HomeSupplierAction(entryFocusRequester, 1) as () -> Any).invoke()
                }
            }
        },
        HomeOrSettingsContentLambda(currentTab, entryFocusRequester, drawerFocusRequester, homeViewModel, profile, onClick, onTitleClick, changed, default),
    )

    /**
     * Restart of HomeScreen. The untyped callbacks are cast back to the composable's parameter
     * types.
     */
    @JvmStatic
    fun restartDashboardTab(
        tab: DashboardTab,
        entryFocusRequester: FocusRequester,
        initialFocusRequester: FocusRequester,
        homeViewModel: HomeViewModel,
        profile: ProfileEntity?,
        onClick: Function1<*, *>,
        onTitleClick: Function3<*, *, *, *>,
        changed: Int,
        default: Int,
        composer: Composer,
        flags: Int,
    ): Any {
        // The lowest bit of changed is set here. default and all other arguments pass through
        // unchanged.
        HomeScreen(
            tab, entryFocusRequester, initialFocusRequester, homeViewModel, profile,
            onClick as (MetaItem) -> Unit, onTitleClick as (String, List<MetaItem>, String) -> Unit,
            composer, changed or 1, default,
        )
        // The restart entry returns Unit typed as Any.
        return Unit
    }

    // ---- CinematicLayout ----

    @JvmStatic
    fun CinematicLayout(infoTopPadding: Float, startPadding: Float, isTopNav: Boolean, state: HomeViewModel.HomeState, onMovieClick: (MetaItem) -> Unit, onViewMore: (String, List<MetaItem>, String?) -> Unit, onHubClick: (HubItem) -> Unit, onLoadMore: (String) -> Unit, entryRequester: FocusRequester, drawerRequester: FocusRequester, lastFocusedKey: String, rowScrollPositions: Map<String, Pair<Int, Int>>, verticalScrollPosition: Pair<Int, Int>, historyScrollAdjustment: Int, onFocusChange: (String) -> Unit, onRowScroll: (String, Pair<Int, Int>) -> Unit, onVerticalScroll: (Pair<Int, Int>) -> Unit, onPreviewItemVisible: (MetaItem) -> Unit, isLandscapeContinueWatching: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int) = restartable(
        composer, 0x2c0ffee1,
        {
            // The float paddings are shadowed by their dp forms. Only the dp values are used
            // below, except startPadding.value, which is passed to the content as a float again.
            val infoTopPadding = infoTopPadding.dp
            val startPadding = startPadding.dp
            // The timing tracker and the update gate are created once for this layout's lifetime
            // in composition and shared with CinematicLayoutContent.
            val verticalFocusTiming = remember { HomeFocusTimingTracker() }
            val previewUpdateGate = remember { PreviewUpdateGate() }
            // The item under focus right away, and the one the backdrop shows (it follows once focus rests).
            val instantFocusItem = remember(calculation = HomeSimpleAction(3) as () -> MutableState<MetaItem?>)
            // previewItem drives CinematicBackground. instantFocusItem drives only the title and
            // details area, through shown below.
            val previewItem = remember(calculation = HomeSimpleAction(3) as () -> MutableState<MetaItem?>)
            // The wrapper combines the timing tracker with the caller's focus callback. It is
            // rebuilt only when either of them changes.
            val wrappedOnFocusChange = remember(verticalFocusTiming, onFocusChange) {
                CinematicBackgroundLambda(verticalFocusTiming, onFocusChange, 2) as (String) -> Unit
            }
            // Null items are ignored, so a missing first preview never clears a backdrop already
            // on screen. A non-null item updates the backdrop first and then notifies
            // onPreviewItemVisible.
            val showPreview = remember(onPreviewItemVisible) {
                { item: MetaItem? ->
                    if (item != null) {
                        previewItem.value = item
                        onPreviewItemVisible(item)
                    }
                }
            }
            // An empty saved key becomes null, meaning no saved focus. The prefix test on the next
            // line then yields false.
            val effectiveLastFocusedKey = lastFocusedKey.ifEmpty { null }
            // Focus last rested in the history row; that row (or, without history, the first row) starts
            // over at its first item.
            val historyFocusRedirected = effectiveLastFocusedKey?.startsWith("-1_") == true
            // Until something is focused, the backdrop shows the first title of the first catalog row.
            val firstPreview = remember(state.mixedRows, state.history) {
                // The first history item wins. Without history, the first mixed row matching
                // ResolveLatestPreviewFilter, if it is a CategoryRow, is mapped to a MetaItem. The
                // result is null when neither source gives one, and it is recomputed when
                // mixedRows or history changes.
                state.history.firstOrNull() ?: (state.mixedRows.firstOrNull(ResolveLatestPreviewFilter) as? com.galvelin.app.domain.CategoryRow)
                    ?.let { (HomeDispatchFunction(10) as (Any?) -> Any?).invoke(it) as? MetaItem }
            }
            // Only fills an empty backdrop, so a later change to firstPreview does not replace a
            // preview that focus has already set.
            LaunchedEffect(firstPreview) { if (previewItem.value == null) showPreview(firstPreview) }
            // Each focus change cancels the pending wait and starts a new one. For example, three
            // moves each shorter than PREVIEW_SETTLE_MS apart update the backdrop only for the
            // last item.
            LaunchedEffect(instantFocusItem.value) {
                // With nothing focused there is nothing to settle, and the current backdrop stays.
                val settled = instantFocusItem.value ?: return@LaunchedEffect
                delay(PREVIEW_SETTLE_MS)
                // Skips the update when the settled item is already the backdrop, so
                // onPreviewItemVisible is not called twice for the same item.
                if (previewItem.value != settled) showPreview(settled)
            }
            // With landscape continue-watching cards, every history item is reported visible up
            // front. This reruns when the history list or the flag changes.
            LaunchedEffect(state.history, isLandscapeContinueWatching) {
                if (isLandscapeContinueWatching) state.history.forEach(onPreviewItemVisible)
            }
            // The title and details follow focus immediately and fall back to the backdrop item
            // when nothing is focused.
            val shown = instantFocusItem.value ?: previewItem.value
            // Children draw in order, so the backdrop sits beneath the info block and the rows.
            Box(Modifier.fillMaxSize()) {
                CinematicBackground(previewItem.value)
                Column(Modifier.fillMaxSize()) {
                    // The info block has a fixed height of 190.dp and half the width, so the rows
                    // below keep their position whether or not a title is shown.
                    Column(
                        Modifier.padding(start = startPadding, top = infoTopPadding, end = 48.dp).fillMaxWidth(0.5f).height(190.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                    ) {
                        // With no focused item and no preview, the block stays empty but still
                        // takes its 190.dp.
                        if (shown != null) {
                            CinematicTitle(shown)
                            CinematicDetails(shown)
                        }
                    }
                    // weight(1f) hands all remaining height to the rows under the info block.
                    Box(Modifier.fillMaxWidth().weight(1f)) {
                        // The content object is built from the layout's state and callbacks and
                        // then invoked straight away in this composition.
                        CinematicLayoutContent(
                            verticalScrollPosition,
                            historyScrollAdjustment,
                            onVerticalScroll,
                            state,
                            historyFocusRedirected,
                            rowScrollPositions,
                            onRowScroll,
                            wrappedOnFocusChange,
                            showPreview,
                            verticalFocusTiming,
                            previewUpdateGate,
                            effectiveLastFocusedKey,
                            isLandscapeContinueWatching,
                            startPadding.value,
                            isTopNav,
                            state.history,
                            onMovieClick,
                            onViewMore,
                            entryRequester,
                            drawerRequester,
                            onHubClick,
                            onLoadMore,
                            instantFocusItem,
                        )()
                    }
                }
            }
        },
        CinematicLayoutRestart(
            infoTopPadding, startPadding, isTopNav, state, onMovieClick, onViewMore, onHubClick, onLoadMore,
            entryRequester, drawerRequester, lastFocusedKey, rowScrollPositions, verticalScrollPosition,
            historyScrollAdjustment, onFocusChange, onRowScroll, onVerticalScroll, onPreviewItemVisible,
            isLandscapeContinueWatching, changed, changed1, default,
        ),
    )

    /** Restart of [CinematicLayout]. */
    @JvmStatic
    fun homeScreenContent(
        infoTopPadding: Float,
        startPadding: Float,
        isTopNav: Boolean,
        state: HomeViewModel.HomeState,
        onMovieClick: Function1<*, *>,
        onViewMore: Function3<*, *, *, *>,
        onHubClick: Function1<*, *>,
        onLoadMore: Function1<*, *>,
        entryRequester: FocusRequester,
        drawerRequester: FocusRequester,
        lastFocusedKey: String,
        rowScrollPositions: Map<*, *>,
        verticalScrollPosition: Pair<*, *>,
        historyScrollAdjustment: Int,
        onFocusChange: Function1<*, *>,
        onRowScroll: Function2<*, *, *>,
        onVerticalScroll: Function1<*, *>,
        onPreviewItemVisible: Function1<*, *>,
        isLandscapeContinueWatching: Boolean,
        changed: Int,
        changed1: Int,
        default: Int,
        composer: Composer,
        flags: Int,
    ): Any {
        CinematicLayout(
            infoTopPadding, startPadding, isTopNav, state, onMovieClick as (MetaItem) -> Unit,
            onViewMore as (String, List<MetaItem>, String?) -> Unit, onHubClick as (HubItem) -> Unit,
            onLoadMore as (String) -> Unit, entryRequester, drawerRequester, lastFocusedKey,
            rowScrollPositions as Map<String, Pair<Int, Int>>, verticalScrollPosition as Pair<Int, Int>,
            historyScrollAdjustment, onFocusChange as (String) -> Unit, onRowScroll as (String, Pair<Int, Int>) -> Unit,
            onVerticalScroll as (Pair<Int, Int>) -> Unit, onPreviewItemVisible as (MetaItem) -> Unit,
            isLandscapeContinueWatching, composer, changed or 1, changed1, default,
        )
        return Unit
    }

    // ---- SimpleLayout ----

    @JvmStatic
    fun SimpleLayout(startPadding: Float, isTopNav: Boolean, state: HomeViewModel.HomeState, heroMovies: List<MetaItem>, heroAutoScrollSeconds: Int, onMovieClick: (MetaItem) -> Unit, onViewMore: (String, List<MetaItem>, String?) -> Unit, onHubClick: (HubItem) -> Unit, onLoadMore: (String) -> Unit, entryRequester: FocusRequester, drawerRequester: FocusRequester, lastFocusedKey: String, rowScrollPositions: Map<String, Pair<Int, Int>>, verticalScrollPosition: Pair<Int, Int>, historyScrollAdjustment: Int, onFocusChange: (String) -> Unit, onRowScroll: (String, Pair<Int, Int>) -> Unit, onVerticalScroll: (Pair<Int, Int>) -> Unit, onEnsureMetadata: (MetaItem) -> Unit, isLandscapeContinueWatching: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int) = restartable(
        composer, 0x51e1a7e0,
        {
            // Only the dp form of startPadding is used from here on.
            val startPadding = startPadding.dp
            // The up-key debouncer, the repeat gate and the first-row requester are each created
            // once and shared with SimpleLayoutContent for as long as this layout stays composed.
            val upKeyDebouncer = remember { UpKeyDebouncer() }
            val dpadRepeatGate = remember { DpadRepeatGate(150L, 200L) }
            val firstRowPivotRequester = remember { FocusRequester() }
            // The focus callback wrapper is rebuilt only when onFocusChange changes.
            val wrappedOnFocusChange = remember(onFocusChange) { HomeStringMapFunction(1, onFocusChange) as (String) -> Unit }
            // Same empty-to-null rule as the cinematic layout. A key starting with "-1_" marks
            // focus that last rested in the history row.
            val effectiveLastFocusedKey = lastFocusedKey.ifEmpty { null }
            val historyFocusRedirected = effectiveLastFocusedKey?.startsWith("-1_") == true
            // With landscape continue-watching, metadata is requested for every history item. This
            // reruns when the history list or the flag changes.
            LaunchedEffect(state.history, isLandscapeContinueWatching) {
                if (isLandscapeContinueWatching) state.history.forEach(onEnsureMetadata)
            }
            // Every input is forwarded unchanged except startPadding, which is already in dp, and
            // the wrapped focus callback.
            SimpleLayoutContent(
                verticalScrollPosition,
                historyScrollAdjustment,
                onVerticalScroll,
                heroMovies,
                isTopNav,
                heroAutoScrollSeconds,
                onMovieClick,
                startPadding,
                wrappedOnFocusChange,
                onEnsureMetadata,
                effectiveLastFocusedKey,
                entryRequester,
                drawerRequester,
                upKeyDebouncer,
                state.history,
                historyFocusRedirected,
                rowScrollPositions,
                onRowScroll,
                state,
                isLandscapeContinueWatching,
                onViewMore,
                onHubClick,
                onLoadMore,
                dpadRepeatGate,
                firstRowPivotRequester,
            )
        },
        HomeScreenContentLambda(
            startPadding, isTopNav, state, heroMovies, heroAutoScrollSeconds, onMovieClick, onViewMore, onHubClick,
            onLoadMore, entryRequester, drawerRequester, lastFocusedKey, rowScrollPositions, verticalScrollPosition,
            historyScrollAdjustment, onFocusChange, onRowScroll, onVerticalScroll, onEnsureMetadata,
            isLandscapeContinueWatching, changed, changed1, default,
        ),
    )

    /** Restart of [SimpleLayout]. */
    @JvmStatic
    fun restartHomeScreenContent(startPadding: Float, isTopNav: Boolean, state: HomeViewModel.HomeState, heroMovies: List<*>, heroAutoScrollSeconds: Int, onMovieClick: Function1<*, *>, onViewMore: Function3<*, *, *, *>, onHubClick: Function1<*, *>, onLoadMore: Function1<*, *>, entryRequester: FocusRequester, drawerRequester: FocusRequester, lastFocusedKey: String, rowScrollPositions: Map<*, *>, verticalScrollPosition: Pair<*, *>, historyScrollAdjustment: Int, onFocusChange: Function1<*, *>, onRowScroll: Function2<*, *, *>, onVerticalScroll: Function1<*, *>, onEnsureMetadata: Function1<*, *>, isLandscapeContinueWatching: Boolean, changed: Int, changed1: Int, default: Int, composer: Composer, flags: Int): Any {
        // Restart of SimpleLayout. It casts the untyped list and callbacks back and sets the
        // lowest bit of changed.
        SimpleLayout(
            startPadding, isTopNav, state, heroMovies as List<MetaItem>, heroAutoScrollSeconds,
            onMovieClick as (MetaItem) -> Unit, onViewMore as (String, List<MetaItem>, String?) -> Unit,
            onHubClick as (HubItem) -> Unit, onLoadMore as (String) -> Unit, entryRequester, drawerRequester,
            lastFocusedKey, rowScrollPositions as Map<String, Pair<Int, Int>>, verticalScrollPosition as Pair<Int, Int>,
            historyScrollAdjustment, onFocusChange as (String) -> Unit, onRowScroll as (String, Pair<Int, Int>) -> Unit,
            onVerticalScroll as (Pair<Int, Int>) -> Unit, onEnsureMetadata as (MetaItem) -> Unit,
            isLandscapeContinueWatching, composer, changed or 1, changed1, default,
        )
        // Returns Unit typed as Any, like the other restart entries.
        return Unit
    }

    // ---- PersistLazyListPosition ----

    @JvmStatic
    fun PersistLazyListPosition(
        listState: LazyListState,
        key: String,
        minOffsetDeltaPx: Int,
        onPositionChanged: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        default: Int,
    ) = restartable(
        composer, 0x3a7f11c2,
        {
        // The untyped callback is narrowed to take the (index, offset) pair.
        val onPositionChanged = onPositionChanged as (Pair<Int, Int>) -> Unit
            // Both values are keyed on key, so a new list key starts fresh. Int.MIN_VALUE is a
            // sentinel that no real first-visible index equals.
            val lastIndex = remember(key) { mutableIntStateOf(Int.MIN_VALUE) }
            val lastOffset = remember(key) { mutableIntStateOf(0) }
            // The collector restarts when listState or key changes, and the previous one is
            // cancelled.
            LaunchedEffect(listState, key) {
                persistLazyListPosition(listState, minOffsetDeltaPx, onPositionChanged, lastIndex, lastOffset)
            }
            // Uses the same keys as the effect above. On leaving composition, or on a key change,
            // the disposable receives the list state, the callback and the last reported index and
            // offset.
            androidx.compose.runtime.DisposableEffect(listState, key) {
                onDispose(PersistLazyListPositionDisposable(listState, onPositionChanged, lastIndex, lastOffset)::dispose)
            }
        },
        HomeOrPlayerScaffoldLambda(listState, key, minOffsetDeltaPx, onPositionChanged, changed, default),
    )

    /** Restart of [PersistLazyListPosition]. */
    @JvmStatic
    fun restartHomeSectionItem(
        listState: LazyListState,
        key: String,
        minOffsetDeltaPx: Int,
        onPositionChanged: Function1<*, *>,
        changed: Int,
        default: Int,
        composer: Composer,
        flags: Int,
    ): Any {
        // Restart of PersistLazyListPosition, with the callback cast back to (Any?) -> Unit.
        PersistLazyListPosition(listState, key, minOffsetDeltaPx, onPositionChanged as (Any?) -> Unit, composer, changed or 1, default)
        return Unit
    }

    /** The position a persisted list reports: first visible index and its offset. */
    @JvmStatic
    fun currentListPosition(listState: LazyListState): Any =
        Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)

    // ---- cinematic title and details ----

    @JvmStatic
    fun homeMetaItemContent(item: MetaItem, changed: Int, composer: Composer, flags: Int): Any {
        // Shows the title logo. The remembered name slot fills the same box while the logo loads
        // or if it fails.
        restartable(
            composer, 0x0c1e7171,
            {
                // Rebuilt only when the item changes, so the fallback slot is not recreated on
                // every recomposition.
                val nameSlot = remember(item) { CinematicTitleContent(item) }
                // The box's fixed 90.dp height keeps the details line below from jumping between
                // the logo and the text fallback.
                Box(Modifier.fillMaxWidth().height(90.dp)) {
                    // Fit with bottom-start alignment keeps the logo's aspect ratio and anchors it
                    // to the lower-left edge, near the details text.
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
            },
            HomeMetaContent(changed, 2, item),
        )
        return Unit
    }

    /**
     * Builds the one-line details under the title: the kind of title and, when any is recorded,
     * the watched share.
     */
    @JvmStatic
    fun homeMetaItemDetails(item: MetaItem, changed: Int, composer: Composer, flags: Int): Any {
        restartable(
            composer, 0x0c1ede7a,
            {
                // "series" and "movie" map to fixed labels, and any other type is capitalised. For
                // example, "anime" becomes "Anime".
                val kind = if (item.type == "series") "Series" else if (item.type == "movie") "Movie" else item.type.replaceFirstChar { it.uppercase() }
                // Progress of 0 or null is left out. A progress of 0.456 becomes "45% watched",
                // because toInt truncates.
                val watched = item.progress?.takeIf { it > 0f }?.let { "${(it * 100).toInt()}% watched" }
                // listOfNotNull drops the missing part, so with no progress the line is just the
                // kind, with no separator.
                Text(listOfNotNull(kind, watched).joinToString("  •  "), color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium)
            },
            HomeMetaContent(changed, 1, item),
        )
        return Unit
    }

    // ---- placeholders ----

    @JvmStatic
    fun ItemPlaceholder(composer: Composer, changed: Int) =
        restartable(
            composer, 0x17e3a001,
            {
                // One grey card of ITEM_WIDTH by 210.dp, clipped with the same shape as real
                // cards.
                Box(Modifier.size(ITEM_WIDTH, 210.dp).clip(CardShape).background(Color.White.copy(alpha = 0.08f)))
            },
            DetailsRowContent(changed, 4),
        )

    /**
     * A loading row: a title bar followed by a line of item cards.
     */
    @JvmStatic
    fun RowPlaceholder(composer: Composer, changed: Int) =
        restartable(
            composer, 0x17e3a002,
            {
                // The 12.dp spacing separates the title bar from the cards.
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Box(Modifier.size(180.dp, 20.dp).clip(CardShape).background(Color.White.copy(alpha = 0.08f)))
                    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Always six placeholder cards, whatever the screen width.
                        repeat(6) { ItemPlaceholder() }
                    }
                }
            },
            DetailsRowContent(changed, 3),
        )

    /**
     * Restarts ItemPlaceholder with the lowest bit of changed set.
     */
    @JvmStatic
    fun recomposeItemPlaceholder(changed: Int, composer: Composer, flags: Int): Any {
        ItemPlaceholder(composer, changed or 1)
        return Unit
    }

    /**
     * Restarts RowPlaceholder with the lowest bit of changed set.
     */
    @JvmStatic
    fun recomposeRowPlaceholder(changed: Int, composer: Composer, flags: Int): Any {
        RowPlaceholder(composer, changed or 1)
        return Unit
    }

    // ---- lambda bodies ----

    /** Key of a catalog row in the preview lookup: its first title. */
    @JvmStatic
    fun categoryKey(row: CategoryRow): Any? = row.items.firstOrNull()

    /** Default title handler of [HomeScreen]: opening a row's grid is left to the caller. */
    @JvmStatic
    fun formatHomeTitle(title: String, items: List<*>, configId: String): Any = Unit

    /** The focus key a hero slide reports. */
    @JvmStatic
    fun heroSlideFocus(slide: HeroSlide): Any = slide.meta.id

    /** The simple layout's focus callback: keys go to the view model unchanged. */
    @JvmStatic
    fun homeKeyHandler(onFocusChange: Function1<*, *>, key: String): Any {
        (onFocusChange as (String) -> Unit).invoke(key)
        // The key is passed on with no prefix or change.
        return Unit
    }

    /** Puts focus on [requester] when it is attached; a detached requester is left alone. */
    @JvmStatic
    fun homeSnapshot(requester: FocusRequester): Any {
        // requestFocus throws IllegalStateException when the requester has no attached node. The
        // exception is swallowed and no retry is scheduled.
        try {
            requester.requestFocus()
        } catch (_: IllegalStateException) {
        }
        return Unit
    }

    /** Tracks whether focus is inside the dashboard ([focused]) and whether it ever was. */
    @JvmStatic
    fun homeStateUpdate(focused: MutableState<*>, everFocused: MutableState<*>, state: FocusState): Any {
        (focused as MutableState<Boolean>).value = state.hasFocus
        // Losing focus clears only focused. everFocused stays true once set.
        if (state.hasFocus) (everFocused as MutableState<Boolean>).value = true
        return Unit
    }

    /**
     * Each call returns a new state, starting false.
     */
    @JvmStatic
    fun initialHomeState(): Any = mutableStateOf(false)

    /**
     * Each call returns a new state, starting null.
     */
    @JvmStatic
    fun initialHomeValue(): Any = mutableStateOf<Any?>(null)

    /** The cinematic layout's focus callback: notes the time of the move, then reports the key. */
    @JvmStatic
    fun onFocusedItemChanged(timing: HomeFocusTimingTracker, onFocusChange: Function1<*, *>, key: String): Any {
        // The mark is taken before the callback runs, so the recorded time comes before any work
        // the callback starts.
        timing.mark()
        (onFocusChange as (String) -> Unit).invoke(key)
        return Unit
    }

    /**
     * Sets the given Boolean state to true.
     */
    @JvmStatic
    fun onHomeStateAction(state: MutableState<*>): Any {
        (state as MutableState<Boolean>).value = true
        return Unit
    }

    /**
     * Sets the given Boolean state to false.
     */
    @JvmStatic
    fun onHomeStateReset(state: MutableState<*>): Any {
        (state as MutableState<Boolean>).value = false
        return Unit
    }

    /** Row keys of the simple layout (hub and catalog ids kept apart by their prefixes). */
    @JvmStatic
    fun simpleLayoutRowKey(index: Int, item: HomeRowItem): Any = when (item) {
        is com.galvelin.app.domain.HubGroupRow -> "simple_hub_${item.id}"
        is CategoryRow -> "simple_row_${item.id}"
    }

    /** Row keys of the cinematic layout. */
    @JvmStatic
    fun rowKey(index: Int, item: HomeRowItem): Any = CinematicLayoutContent.rowKey(index, item)

    /** Frame callbacks of the layouts' settle effects: they only wait for the frame. */
    @JvmStatic
    fun cinematicSettleTick(frameTimeNanos: Long): Any = Unit

    /**
     * The frame time is ignored. Only the wait for the frame matters.
     */
    @JvmStatic
    fun simpleSettleTick(frameTimeNanos: Long): Any = Unit

    /** Backdrop fades: drawn over the image. */
    @JvmStatic
    fun drawWithCache(leftFade: Brush, bottomFade: Brush, scope: CacheDrawScope): DrawResult =
        scope.onDrawWithContent(CinematicBackgroundLambda(leftFade, bottomFade, 0) as ContentDrawScope.() -> Unit)

    /**
     * Draws the left fade and then the bottom fade, so where they overlap the bottom fade lies on
     * top.
     */
    @JvmStatic
    fun onDrawWithContent(leftFade: Brush, bottomFade: Brush, scope: ContentDrawScope): Any {
        scope.drawRect(leftFade)
        scope.drawRect(bottomFade)
        return Unit
    }

    // Hero and history row callbacks of the simple layout.

    @JvmStatic
    fun forwardHeroKey(onFocusChange: Function1<*, *>, key: String): Any {
        (onFocusChange as (String) -> Unit).invoke("hero_$key")
        // Hero keys get a prefix so they stay apart from row keys. For example, key "tt1" is
        // reported as "hero_tt1".
        return Unit
    }

    /**
     * Calls requestFocus directly, with no try/catch around it, unlike homeSnapshot.
     */
    @JvmStatic
    fun requestFocus(requester: FocusRequester): Any {
        requester.requestFocus()
        return Unit
    }

    /**
     * History scroll is always stored under the fixed row key "history".
     */
    @JvmStatic
    fun forwardHistoryScroll(onScrollPositionChange: Function2<*, *, *>, position: Pair<*, *>): Any {
        (onScrollPositionChange as (String, Pair<*, *>) -> Unit).invoke("history", position)
        return Unit
    }

    /**
     * The item is not used. Only the key is forwarded.
     */
    @JvmStatic
    fun forwardItemFocus(onFocusChange: Function1<*, *>, item: MetaItem?, key: String): Any {
        (onFocusChange as (String) -> Unit).invoke(key)
        return Unit
    }

    /**
     * The history row opens its grid with the fixed title "Continue Watching" and an empty config
     * id.
     */
    @JvmStatic
    fun forwardViewMore(onViewMore: Function3<*, *, *, *>, items: List<*>): Any {
        (onViewMore as (String, List<*>, String) -> Unit).invoke("Continue Watching", items, "")
        return Unit
    }

    // History row callbacks of the cinematic layout.

    @JvmStatic
    fun invokeViewMore(onViewMore: Function3<*, *, *, *>, items: List<*>): Any = forwardViewMore(onViewMore, items)

    /**
     * Same forwarding as forwardHistoryScroll.
     */
    @JvmStatic
    fun onHistoryScrollChanged(onScrollPositionChange: Function2<*, *, *>, position: Pair<*, *>): Any =
        forwardHistoryScroll(onScrollPositionChange, position)

    // The dashboard's view-model callbacks (cinematic and simple layout each hold one set).

    @JvmStatic
    fun onHubItemClicked(viewModel: HomeViewModel, onViewMore: Function3<*, *, *, *>, hub: HubItem): Any {
        // The view model opens the hub and calls back with a title and an item list. Variant 0 of
        // the callback is used here.
        viewModel.openHub(hub, HomeHubListFunction(onViewMore, hub, 0) as (String, List<MetaItem>) -> Unit)
        return Unit
    }

    @JvmStatic
    fun openHubItem(viewModel: HomeViewModel, onViewMore: Function3<*, *, *, *>, hub: HubItem): Any {
        // Same as onHubItemClicked, but with callback variant 1.
        viewModel.openHub(hub, HomeHubListFunction(onViewMore, hub, 1) as (String, List<MetaItem>) -> Unit)
        return Unit
    }

    /**
     * The hub's categoryId is passed as the config id. HomeScreen's adapter turns a null id into
     * "".
     */
    @JvmStatic
    fun hubViewMoreCallback(onViewMore: Function3<*, *, *, *>, hub: HubItem, title: String, items: List<*>): Any {
        (onViewMore as (String, List<*>, String?) -> Unit).invoke(title, items, hub.categoryId)
        return Unit
    }

    /**
     * Same as hubViewMoreCallback.
     */
    @JvmStatic
    fun hubViewMoreAction(onViewMore: Function3<*, *, *, *>, hub: HubItem, title: String, items: List<*>): Any =
        hubViewMoreCallback(onViewMore, hub, title, items)

    /**
     * Asks the view model for the next page of the catalog row with this config id.
     */
    @JvmStatic
    fun loadMoreItemsForConfig(viewModel: HomeViewModel, configId: String): Any {
        viewModel.loadMoreItems(configId)
        return Unit
    }

    /**
     * Same as loadMoreItemsForConfig.
     */
    @JvmStatic
    fun loadMoreItemsAction(viewModel: HomeViewModel, configId: String): Any = loadMoreItemsForConfig(viewModel, configId)

    /**
     * Stores the focus key that HomeScreen reads back as lastFocusedKey on the next composition.
     */
    @JvmStatic
    fun lastFocusedKeyChanged(viewModel: HomeViewModel, key: String): Any {
        viewModel.setLastFocusedKey(key)
        return Unit
    }

    /**
     * Same as lastFocusedKeyChanged.
     */
    @JvmStatic
    fun lastFocusedKeySet(viewModel: HomeViewModel, key: String): Any = lastFocusedKeyChanged(viewModel, key)

    /**
     * Passes an item whose metadata may be incomplete to the view model's fallback lookup.
     */
    @JvmStatic
    fun onMetaItemFallbackAction(viewModel: HomeViewModel, item: MetaItem): Any {
        viewModel.ensureMetadataFallback(item)
        return Unit
    }

    /**
     * Same as onMetaItemFallbackAction.
     */
    @JvmStatic
    fun onMetaItemFallback(viewModel: HomeViewModel, item: MetaItem): Any = onMetaItemFallbackAction(viewModel, item)

    /**
     * The untyped pair is cast to the (index, offset) pair before being stored under the row's
     * key.
     */
    @JvmStatic
    fun rowScrollPositionChanged(viewModel: HomeViewModel, key: String, position: Pair<*, *>): Any {
        viewModel.setRowScrollPosition(key, position as Pair<Int, Int>)
        return Unit
    }

    /**
     * Same as rowScrollPositionChanged.
     */
    @JvmStatic
    fun rowScrollChanged(viewModel: HomeViewModel, key: String, position: Pair<*, *>): Any =
        rowScrollPositionChanged(viewModel, key, position)

    /**
     * The state is read when the scroll happens, not captured at composition, so the history flag
     * reflects the rows shown at that moment.
     */
    @JvmStatic
    fun verticalScrollPositionChanged(viewModel: HomeViewModel, homeState: State<*>, position: Pair<*, *>): Any {
        val state = homeState.value as HomeViewModel.HomeState
        // The second argument is true only when the history row currently has items.
        viewModel.setVerticalScrollPosition(position as Pair<Int, Int>, state.history.isNotEmpty())
        return Unit
    }

    /**
     * Same as verticalScrollPositionChanged.
     */
    @JvmStatic
    fun verticalScrollChanged(viewModel: HomeViewModel, homeState: State<*>, position: Pair<*, *>): Any =
        verticalScrollPositionChanged(viewModel, homeState, position)
}

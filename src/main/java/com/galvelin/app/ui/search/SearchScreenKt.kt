/*
 * Composes a TV search screen with two panes: a left column holding the query row and an on-screen
 * keyboard, and a right pane. The right pane shows a discover grid while the query is blank;
 * otherwise it shows search results, a status line or a retry or clear button. Data flows one way:
 * the screen collects SearchViewModel's state flow, and key presses, system-keyboard text and
 * buttons call back into the view model through onQueryChange, onBackspace, searchNow and
 * loadMore. A shared keepFocused flag switches the query row between a clickable search field and
 * the system-keyboard text field. Focus moves between the panes through FocusRequesters that the
 * caller passes in or that are remembered here, and the small top-level functions at the end take
 * as arguments the state they read or write.
 */
@file:JvmName("SearchScreenKt")
@file:Suppress("UNCHECKED_CAST")

package com.galvelin.app.ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import com.galvelin.app.ui.addons.restartGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import coil.compose.AsyncImage
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.components.GalvelinBackground
import com.galvelin.app.ui.home.DpadRepeatGate
import kotlinx.coroutines.delay
import java.util.Locale

/**
 * Column count of the discover grid as discoverInitialFocusIndex sees it: an index is a row start
 * when index % 5 == 0. If items 10 to 21 are visible, only 10, 15 and 20 count as row starts.
 */
private const val DISCOVER_COLUMNS = 5
/**
 * Handed to DpadRepeatGate in this order, horizontal first and then vertical, as millisecond
 * values; the gate is remembered once per grid, so changing these only takes effect on a new
 * composition of the grid.
 */
private const val DISCOVER_DPAD_REPEAT_HORIZONTAL_MS = 150L
private const val DISCOVER_DPAD_REPEAT_VERTICAL_MS = 200L
/**
 * Cards shown per results section; the "View more" label still counts the full list, so 7 movies
 * show 4 cards and "View more (7)".
 */
private const val PREVIEW_COUNT = 4

// Keys of the restart groups opened by hand below; each function owns one.
private const val SEARCH_SCREEN_GROUP = -1_031_470_512
/**
 * The three keys must stay distinct from one another, so that each hand-opened group is told apart
 * from the others in the composition.
 */
private const val DISCOVER_GRID_GROUP = -1_031_470_513
private const val SEARCH_FIELD_GROUP = -1_031_470_514

/**
 * Public entry point. It forwards every argument to restartSearchScreen with zeroed change and
 * default flags and the current composer. The default requesters are remembered in the caller's
 * composition, so they keep their identity across recompositions, and onDiscoverItemSelected falls
 * back to onItemSelected when it is not given.
 */
@Composable
fun SearchScreen(
    entryFocusRequester: FocusRequester,
    initialFocusRequester: FocusRequester,
    viewModel: SearchViewModel = viewModel(),
    profile: ProfileEntity?,
    onItemSelected: (MetaItem) -> Unit,
    onViewMore: (String, List<MetaItem>) -> Unit = SearchScreenBiInvoker(1) as (String, List<MetaItem>) -> Unit,
    moviesViewMoreRequester: FocusRequester = remember { FocusRequester() },
    seriesViewMoreRequester: FocusRequester = remember { FocusRequester() },
    resultsFocusRequester: FocusRequester = remember { FocusRequester() },
    discoverFocusRequester: FocusRequester = remember { FocusRequester() },
    lastFocusedId: String? = null,
    onLastFocusedIdChange: (String) -> Unit = SearchScreenSwitchInvoker(3) as (String) -> Unit,
    onDiscoverItemSelected: (MetaItem) -> Unit = onItemSelected,
) {
    restartSearchScreen(
        entryFocusRequester, initialFocusRequester, viewModel, profile, onItemSelected, onViewMore,
        moviesViewMoreRequester, seriesViewMoreRequester, resultsFocusRequester, discoverFocusRequester,
        lastFocusedId, onLastFocusedIdChange, onDiscoverItemSelected, 0, 0, 0, currentComposer, 0,
    )
}

/**
 * The search screen in its own restart group: when state it reads changes, SearchScreenOverlayInvoker
 * composes it again with the same arguments. It takes its composer as an argument, as the invoker
 * hands it over.
 */
fun restartSearchScreen(entryFocusRequester: FocusRequester, initialFocusRequester: FocusRequester, viewModel: SearchViewModel, profile: ProfileEntity?, onItemSelected: (MetaItem) -> Unit, onViewMore: (String, List<MetaItem>) -> Unit, moviesViewMoreRequester: FocusRequester, seriesViewMoreRequester: FocusRequester, resultsFocusRequester: FocusRequester, discoverFocusRequester: FocusRequester, lastFocusedId: String?, onLastFocusedIdChange: (String) -> Unit, onDiscoverItemSelected: (MetaItem) -> Unit, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    val restart = SearchScreenOverlayInvoker(
        entryFocusRequester, initialFocusRequester, viewModel, profile, onItemSelected, onViewMore,
        moviesViewMoreRequester, seriesViewMoreRequester, resultsFocusRequester, discoverFocusRequester,
        lastFocusedId, onLastFocusedIdChange, onDiscoverItemSelected, changed, changed1, defaults,
    )
    return restartGroup(composer, SEARCH_SCREEN_GROUP, flags, restart) {
        // The State object is kept next to its value because several callbacks get stateDelegate
        // and read state.value when they run. They therefore see the latest query even when no
        // recomposition has happened in between, as with two quick key presses, "m" then "a",
        // which give "ma".
        val stateDelegate = viewModel.state.collectAsState()
        val state = stateDelegate.value
        val keyboardController = LocalSoftwareKeyboardController.current
        val searchInputFocusRequester = remember { FocusRequester() }
        val inputRowRequester = remember { FocusRequester() }
        // The delegate object is passed to helpers that set it, so the flag is shared between this
        // body, the query row and the back handler. The by-property below is only a shorthand for
        // reading and writing it here.
        val keepFocusedDelegate = remember { mutableStateOf(false) }
        var keepFocused by keepFocusedDelegate
        // A null profile, or any navPosition other than exactly "top", is treated as the
        // side-drawer layout.
        val isTopNav = profile?.navPosition == "top"
        // Both flags are handed together to the root Box's focus listener and read by the first
        // BackHandler; hasBeenFocused is read there so the handler also counts as enabled before
        // the screen has ever held focus.
        val hasFocus = remember { mutableStateOf(false) }
        val hasBeenFocused = remember { mutableStateOf(false) }
        // Remembered here rather than inside the grid, so it survives the grid leaving the
        // composition while a query is typed; clearing the query later does not restore the grid's
        // focus a second time.
        var discoverFocusRestored by remember { mutableStateOf(false) }
        // fieldFocused and keyboardFocused come from the two left-column boxes and only drive
        // leftPaneAlpha.
        val fieldFocused = remember { mutableStateOf(false) }
        val keyboardFocused = remember { mutableStateOf(false) }

        // With the top navigation bar, back only moves to the drawer once this screen has held focus and lost it.
        BackHandler(
            enabled = !isTopNav || hasFocus.value || !hasBeenFocused.value,
            onBack = remember(initialFocusRequester) { SearchScreenSourceSupplier(2, initialFocusRequester) as () -> Unit },
        )
        // While the system keyboard is in use, back leaves it before it leaves the screen.
        BackHandler(
            enabled = keepFocused,
            onBack = remember { SearchScreenSourceSupplier(1, keepFocusedDelegate) as () -> Unit },
        )

        // Keeps the search input focused while the system keyboard is open.
        // When it closes with the focus still in the field, the field goes and the focus moves to the
        // search field in its place.
        var keyboardWasOpen by remember { mutableStateOf(false) }
        // Keyed on keepFocused, so each change cancels the running coroutine and starts a new one,
        // and that cancellation is what ends the focus loop below. runCatching keeps an exception
        // from requestFocus from ending the effect.
        LaunchedEffect(keepFocused) {
            if (!keepFocused && keyboardWasOpen && !hasFocus.value) runCatching { inputRowRequester.requestFocus() }
            // Holds the previous keepFocused value. On the first run both are false, so nothing
            // moves; after a true-to-false switch the check above sees keyboardWasOpen still true.
            keyboardWasOpen = keepFocused
            // Requests focus every 100 ms while the keyboard mode lasts, which pulls focus back if
            // anything else takes it. The loop stops at delay once the key change cancels the
            // coroutine.
            while (keepFocused) {
                searchInputFocusRequester.requestFocus()
                delay(100)
            }
        }

        // Top-nav layouts leave 48 dp at the top and pass the same value to the discover grid as
        // its pivot offset; side-drawer layouts use no top padding but a wider start inset of 90
        // dp.
        val topPadding = if (isTopNav) 48.dp else 0.dp
        val startPadding = if (isTopNav) 50.dp else 90.dp
        // Remembered per keyboard controller. It sets keepFocused first, so the next composition
        // swaps the search field for the text field, and then asks the controller to show; with a
        // null controller only the flag changes. Both the search field and the keyboard's
        // system-keyboard key use this one lambda.
        val openSystemKeyboard = remember(keyboardController) {
            {
                keepFocused = true
                keyboardController?.show()
                Unit
            }
        }
        // The keyboard column dims while focus is on the results.
        val leftPaneAlpha = animateFloatAsState(if (fieldFocused.value || keyboardFocused.value) 1f else 0.6f, label = "leftPaneAlpha")
        // isBlank rather than isEmpty, so a query of only spaces still shows the discover grid.
        val showDiscover = state.query.isBlank()
        // Tells the keyboard whether its right-edge keys may lead into the right pane: discover
        // items count while the query is blank, search results count otherwise.
        val hasContent = if (showDiscover) state.discoverItems.isNotEmpty() else state.results.isNotEmpty()

        // The root Box's focus listener sees focus anywhere inside the screen, which is what
        // hasFocus and hasBeenFocused record.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onFocusChanged(remember { SearchScreenActionInvoker(hasFocus, hasBeenFocused) as (FocusState) -> Unit }),
        ) {
            GalvelinBackground {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = startPadding, top = topPadding),
                ) {
                    // The column is 300 dp wide and full height. Its layout lambda has the same
                    // shape as measureLayout, and its alpha comes from leftPaneAlpha through
                    // graphicsLayer.
                    Column(
                        modifier = Modifier
                            .width(300.dp)
                            .fillMaxHeight()
                            .layout(SearchScreenTripleInvoker() as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                            .graphicsLayer(remember(leftPaneAlpha) { SearchScreenFunctionInvoker(2, leftPaneAlpha) as GraphicsLayerScope.() -> Unit }),
                    ) {
                        // The row shows the query. While the system keyboard is open it holds the text
                        // field; otherwise a search field that opens the system keyboard, and text
                        // arrives through the keyboard callbacks.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .focusRequester(inputRowRequester)
                                .onFocusChanged(remember { SearchScreenFunctionInvoker(0, { focused: Boolean -> fieldFocused.value = focused }) as (FocusState) -> Unit })
                                .onKeyEvent(remember(discoverFocusRequester) { FilterRightInterceptor(discoverFocusRequester, stateDelegate) as (KeyEvent) -> Boolean }),
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            // keepFocused picks the content. SearchBarContent gets the requester
                            // that the effect above keeps focusing, and the search field only
                            // opens the system keyboard when clicked.
                            if (keepFocused) {
                                SearchBarContent(
                                    searchInputFocusRequester, entryFocusRequester, isTopNav, initialFocusRequester,
                                    keyboardController, viewModel, stateDelegate, keepFocusedDelegate,
                                )()
                            } else {
                                SearchField(
                                    value = state.query,
                                    icon = Icons.Filled.Search,
                                    placeholder = "Type to search...",
                                    onClick = openSystemKeyboard,
                                    // With the side drawer nothing is above the field, so up stays on it.
                                    modifier = Modifier.matchParentSize().then(if (isTopNav) Modifier else Modifier.onPreviewKeyEvent(BlockUpInterceptor)),
                                )
                            }
                        }
                        // This Box wraps the whole keyboard grid, so focus on any key sets
                        // keyboardFocused through hasFocus.
                        Box(
                            modifier = Modifier.onFocusChanged(
                                remember { SearchScreenFunctionInvoker(1, { focused: Boolean -> keyboardFocused.value = focused }) as (FocusState) -> Unit },
                            ),
                        ) {
                            // The system-keyboard key shares openSystemKeyboard with the search
                            // field. enabled is true only in the side-drawer layout, and
                            // rightRequester points at whichever right pane is showing, so moving
                            // right from the keyboard lands on discover items or on the results.
                            TvKeyboard(
                                onKeyPress = remember(viewModel) { SearchScreenActionInvoker(viewModel, stateDelegate, 1) as (String) -> Unit },
                                onBackspace = { viewModel.onBackspace() },
                                onSpace = { viewModel.onCharTyped(" ") },
                                onOpenSystemKeyboard = openSystemKeyboard,
                                entryRequester = entryFocusRequester,
                                drawerRequester = initialFocusRequester,
                                enabled = !isTopNav,
                                visible = hasContent,
                                rightRequester = if (showDiscover) discoverFocusRequester else resultsFocusRequester,
                            )
                        }
                    }
                    // weight(1f) gives the right pane all the width left after the 300 dp column
                    // and the start padding.
                    Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                        // The branches are checked in order. With 3 results and a new search
                        // running, the results stay on screen instead of "Searching...", and an
                        // error shows only when there are no results to keep. A query with no
                        // results, no search running and no error falls through to "No results".
                        // In the discover branch, up goes to the drawer requester in the top-nav
                        // layout and to the query row otherwise.
                        when {
                            showDiscover -> DiscoverGrid(
                                items = state.discoverItems,
                                onMovieClick = onDiscoverItemSelected,
                                onLoadMore = { viewModel.loadMore() },
                                discoverRequester = discoverFocusRequester,
                                lastFocusedId = lastFocusedId,
                                onFocusedIdChange = onLastFocusedIdChange,
                                upRequester = if (isTopNav) initialFocusRequester else inputRowRequester,
                                leftRequester = entryFocusRequester,
                                pivotOffset = topPadding,
                                focusRestored = discoverFocusRestored,
                                onFocusRestored = { discoverFocusRestored = true },
                            )
                            state.results.isEmpty() && state.isSearching -> SearchStatus("Searching...")
                            // state.error is non-null in this branch, so it can be passed straight
                            // to SearchStatus as the message.
                            state.error != null && state.results.isEmpty() -> SearchStatus(state.error) {
                                VoidButton("Retry", remember(viewModel) { SearchScreenSourceSupplier(0, viewModel) as () -> Unit })
                            }
                            // The query is shown inside quotes as typed, so "abc" appears as No
                            // results for "abc".
                            state.results.isEmpty() -> SearchStatus("No results for \"${state.query}\"") {
                                VoidButton("Clear search", remember(viewModel) { SearchScreenModelSupplier(viewModel, keepFocusedDelegate, 0) as () -> Unit })
                            }
                            else -> SearchResults(
                                results = state.results,
                                stateDelegate = stateDelegate,
                                onItemSelected = onItemSelected,
                                onViewMore = onViewMore,
                                moviesViewMoreRequester = moviesViewMoreRequester,
                                seriesViewMoreRequester = seriesViewMoreRequester,
                                resultsFocusRequester = resultsFocusRequester,
                                lastFocusedId = lastFocusedId,
                                onLastFocusedIdChange = onLastFocusedIdChange,
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * A centred column: the message in 70% white with the action slot under it; the default action is
 * empty, as for "Searching...".
 */
@Composable
private fun SearchStatus(message: String, action: @Composable () -> Unit = {}) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        androidx.compose.material3.Text(text = message, color = Color.White.copy(alpha = 0.7f), fontSize = 18.sp)
        action()
    }
}

/** Movies, then series: a few posters of each with a button that opens all of them. */
@Composable
private fun SearchResults(
    results: List<MetaItem>,
    stateDelegate: State<SearchState>,
    onItemSelected: (MetaItem) -> Unit,
    onViewMore: (String, List<MetaItem>) -> Unit,
    moviesViewMoreRequester: FocusRequester,
    seriesViewMoreRequester: FocusRequester,
    resultsFocusRequester: FocusRequester,
    lastFocusedId: String?,
    onLastFocusedIdChange: (String) -> Unit,
) {
    // The split is by exact type: every item whose type is not "movie", whatever its type, lands
    // in Series, so the two lists together hold each result once.
    val movies = results.filter { it.type == "movie" }
    val series = results.filter { it.type != "movie" }
    // The entry card is the last focused one when it is shown, else the first card.
    val shown = movies.take(PREVIEW_COUNT) + series.take(PREVIEW_COUNT)
    // This is only reached from the else branch of the screen's when, so results is non-empty,
    // shown holds at least one item and first() has a value. If the last focused id is, say, the
    // sixth movie, it is not among the 4 shown, and the first shown card gets the entry requester
    // instead.
    val entryId = shown.firstOrNull { it.id == lastFocusedId }?.id ?: shown.first().id
    // One click handler, remembered per pair of callbacks, is shared by both sections.
    val onCardClick = remember(onItemSelected, onLastFocusedIdChange) {
        SearchScreenActionInvoker(onItemSelected, onLastFocusedIdChange, 2) as (MetaItem) -> Unit
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(top = 24.dp, bottom = 48.dp, end = 24.dp),
        verticalArrangement = Arrangement.spacedBy(28.dp),
    ) {
        // A section is added only when it has items. With no movies the series section takes
        // isTop, so the row at the top of the list always uses the smaller focus scale.
        if (movies.isNotEmpty()) {
            item(key = "movies") {
                ResultsSection(
                    title = "Movies",
                    items = movies,
                    isTop = true,
                    onViewMore = remember(onViewMore) { SearchScreenStateSupplier(onViewMore, stateDelegate, 0) as () -> Unit },
                    viewMoreRequester = moviesViewMoreRequester,
                    entryId = entryId,
                    entryRequester = resultsFocusRequester,
                    focusKind = 0,
                    onLastFocusedIdChange = onLastFocusedIdChange,
                    onCardClick = onCardClick,
                )
            }
        }
        if (series.isNotEmpty()) {
            item(key = "series") {
                ResultsSection(
                    title = "Series",
                    items = series,
                    isTop = movies.isEmpty(),
                    onViewMore = remember(onViewMore) { SearchScreenStateSupplier(onViewMore, stateDelegate, 1) as () -> Unit },
                    viewMoreRequester = seriesViewMoreRequester,
                    entryId = entryId,
                    entryRequester = resultsFocusRequester,
                    focusKind = 1,
                    onLastFocusedIdChange = onLastFocusedIdChange,
                    onCardClick = onCardClick,
                )
            }
        }
    }
}

/**
 * A header row with the title and a "View more" button showing the full count, then a row of at
 * most PREVIEW_COUNT cards. Only a card whose id equals entryId gets the shared entry requester,
 * which is the target the keyboard's right edge uses to enter the results.
 */
@Composable
private fun ResultsSection(
    title: String,
    items: List<MetaItem>,
    isTop: Boolean,
    onViewMore: () -> Unit,
    viewMoreRequester: FocusRequester,
    entryId: String,
    entryRequester: FocusRequester,
    focusKind: Int,
    onLastFocusedIdChange: (String) -> Unit,
    onCardClick: (MetaItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.Text(text = title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Spacer(modifier = Modifier.weight(1f))
            VoidButton(text = "View more (${items.size})", onClick = onViewMore, focusRequester = viewMoreRequester)
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Items are keyed by id, so focus stays with the same card when the list changes. Each
            // card's focus listener is remembered per item and callback and reports the item to
            // onLastFocusedIdChange.
            items(items.take(PREVIEW_COUNT), key = { it.id }) { item ->
                CinematicPosterCard(
                    item = item,
                    modifier = Modifier
                        .width(150.dp)
                        .then(if (item.id == entryId) Modifier.focusRequester(entryRequester) else Modifier)
                        .onFocusChanged(remember(item, onLastFocusedIdChange) { SearchScreenItemInvoker(onLastFocusedIdChange, item, focusKind) as (FocusState) -> Unit }),
                    isTop = isTop,
                    onClick = onCardClick,
                )
            }
        }
    }
}

/**
 * A poster card. [isTop] marks cards of the first row, which grow less on focus so they stay clear
 * of the screen's top edge. A long press opens the item like a click.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CinematicPosterCard(
    item: MetaItem,
    modifier: Modifier = Modifier,
    isTop: Boolean = false,
    onClick: (MetaItem) -> Unit,
) {
    // The same interaction source goes to combinedClickable, so focused reflects that modifier's
    // focus. Unfocused cards stay at scale 1; focused ones grow to 1.05 in the top row and to 1.1
    // elsewhere.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val scale = if (focused) (if (isTop) 1.05f else 1.1f) else 1f
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The scale is applied in graphicsLayer, which does not change the measured size, so
        // neighbouring cards do not move when one grows. indication is null because the border and
        // scale are the only focus feedback.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White.copy(alpha = 0.08f))
                .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onLongClick = remember(onClick, item) { SearchScreenItemSupplier(onClick, item, 1) as () -> Unit },
                    onClick = remember(onClick, item) { SearchScreenItemSupplier(onClick, item, 0) as () -> Unit },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Without a poster the title stands in for it.
            if (item.poster.isNullOrBlank()) {
                androidx.compose.material3.Text(text = item.name, color = Color.White, fontSize = 14.sp, modifier = Modifier.padding(8.dp))
            } else {
                AsyncImage(model = item.poster, contentDescription = item.name, modifier = Modifier.fillMaxSize())
            }
        }
        // The caption is full white when focused and 70% white otherwise, cut to one line with an
        // ellipsis.
        androidx.compose.material3.Text(
            text = item.name,
            color = if (focused) Color.White else Color.White.copy(alpha = 0.7f),
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** A focusable field showing [value] (or [placeholder] while it is empty) behind [icon]. */
@Composable
fun SearchField(
    value: String,
    icon: ImageVector,
    placeholder: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Forwards to searchFieldRestart with zeroed flags and the current composer.
    searchFieldRestart(value, icon, placeholder, onClick, modifier, 0, 0, currentComposer, 0)
}

fun searchFieldRestart(value: String, icon: ImageVector, placeholder: String, onClick: () -> Unit, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, SEARCH_FIELD_GROUP, flags, com.galvelin.app.ui.addons.HubContentLambda(value, icon, placeholder, onClick, modifier, changed, defaults)) {
        // A null modifier falls back to a plain Modifier, so the chain below always has a start.
        val modifier = modifier ?: Modifier
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        // The modifier order matters: the background and border are drawn inside the clip, and the
        // 12 dp padding comes after clickable, so clicks on the padded edge still count. Focus
        // lifts the background from 10% to 25% white and adds a 2 dp white border.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White.copy(alpha = if (focused) 0.25f else 0.1f))
                .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, RoundedCornerShape(8.dp))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            androidx.compose.material3.Icon(imageVector = icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
            // Only an empty value shows the placeholder. A query of one space shows that space,
            // even though the screen treats it as blank and shows the discover grid.
            androidx.compose.material3.Text(
                text = value.ifEmpty { placeholder },
                color = if (value.isEmpty()) Color.White.copy(alpha = 0.5f) else Color.White,
                fontSize = 18.sp,
                fontWeight = if (focused) FontWeight.SemiBold else FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Lays out 36 letter and digit keys in a 6-column grid, which fills 6 rows. Space, Backspace and
 * the system-keyboard key then fill a seventh row at two columns each. Space and Backspace call
 * their callbacks directly, while letters go through onKeyPress.
 */
@Composable
fun TvKeyboard(
    onKeyPress: (String) -> Unit,
    onBackspace: () -> Unit,
    onSpace: () -> Unit,
    onOpenSystemKeyboard: () -> Unit,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    enabled: Boolean,
    visible: Boolean,
    rightRequester: FocusRequester? = null,
) {
    // Remembered without keys, so the list is built once per composition of the keyboard; a key's
    // index in it is also its grid index.
    val keys = remember {
        listOf(
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "0",
        )
    }
    // Holds the index of the key focused last, starting at 0, which is "a"; the special keys
    // continue the numbering at 36, 37 and 38.
    val focusedIndex = remember { mutableIntStateOf(0) }

    // The content lambda is built from the same values that searchResultsContent takes, in the
    // same order, and the grid gets it as its LazyGridScope content.
    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 6.dp, top = 11.dp, end = 6.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        content = SearchScreenContentInvoker(
            keys, onKeyPress, entryRequester, enabled, drawerRequester, visible, rightRequester,
            focusedIndex, onBackspace, onSpace, onOpenSystemKeyboard,
        ) as LazyGridScope.() -> Unit,
    )
}

/**
 * The keyboard grid: the letter and digit keys, then Space, Backspace and the key that opens the
 * system keyboard, each spanning two cells. Left-column keys lead to the drawer only when the side
 * drawer is used ([enabled]); right-edge keys lead to the results only when there are results.
 */
fun searchResultsContent(
    keys: List<String>,
    onKeyPress: (String) -> Unit,
    entryRequester: FocusRequester,
    enabled: Boolean,
    drawerRequester: FocusRequester,
    visible: Boolean,
    rightRequester: FocusRequester?,
    focusedIndex: MutableIntState,
    onBackspace: () -> Unit,
    onSpace: () -> Unit,
    onOpenSystemKeyboard: () -> Unit,
    scope: LazyGridScope,
): Unit? {
    // Right-edge links into the right pane need both visible content and a requester. Without a
    // requester, FocusRequester.Default stands in, so no specific target is named.
    val hasResults = visible && rightRequester != null
    val contentEntryRequester = rightRequester ?: FocusRequester.Default
    // Each key string is its own item key, which works because every entry in the list is
    // distinct. enabled reaches the key items negated.
    scope.items(
        count = keys.size,
        key = ItemKeyProvider({ _, key: String -> key }, keys),
        span = ItemSpanProvider({ _, _, _: String -> GridItemSpan(1) }, keys),
        contentType = ItemContentTypeProvider(keys),
    ) { index ->
        IndexedKeyButtonItem(keys, onKeyPress, entryRequester, !enabled, drawerRequester, hasResults, contentEntryRequester, focusedIndex)(this, index)
    }
    // Space opens the bottom row at the left edge, so it gets the drawer link; Backspace sits in
    // the middle and the system-keyboard key closes the row at the right edge.
    scope.item(span = SearchScreenSwitchInvoker(0) as LazyGridItemSpanScope.() -> GridItemSpan) {
        // The special keys take the indices right after the character keys, 36, 37 and 38, so one
        // focusedIndex covers all 39 keys.
        SpaceKeyItem(keys.size, entryRequester, !enabled, drawerRequester, onSpace, focusedIndex)(this)
    }
    scope.item(span = SearchScreenSwitchInvoker(1) as LazyGridItemSpanScope.() -> GridItemSpan) {
        BackspaceKeyItem(keys.size + 1, entryRequester, onBackspace, focusedIndex)(this)
    }
    scope.item(span = SearchScreenSwitchInvoker(2) as LazyGridItemSpanScope.() -> GridItemSpan) {
        KeyboardIconItem(keys.size + 2, entryRequester, hasResults, contentEntryRequester, onOpenSystemKeyboard, focusedIndex)(this)
    }
    return Unit
}

// Space, Backspace and the system-keyboard key each span two of the six columns.
fun headerItemSpan(scope: LazyGridItemSpanScope): GridItemSpan? = GridItemSpan(2)

/**
 * Same two-column span as headerItemSpan; the scope argument is not read.
 */
fun statusItemSpan(scope: LazyGridItemSpanScope): GridItemSpan? = GridItemSpan(2)

fun footerItemSpan(scope: LazyGridItemSpanScope): GridItemSpan? = GridItemSpan(2)

/**
 * text wins over icon when both are given, and with neither the key is an empty button. label is
 * used only as the icon's content description.
 */
@Composable
fun KeyButton(
    text: String? = null,
    icon: ImageVector? = null,
    label: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shared interaction source lets the content colour follow the Surface's own focus: black
    // on the white focused container, and white on the 10% container otherwise.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val dynamicContentColor = if (focused) Color.Black else Color.White
    Surface(
        onClick = onClick,
        modifier = modifier.height(35.dp).fillMaxWidth(),
        shape = ClickableSurfaceDefaults.shape(shape = RoundedCornerShape(4.dp)),
        colors = ClickableSurfaceDefaults.colors(
            containerColor = Color.White.copy(alpha = 0.1f),
            focusedContainerColor = Color.White,
        ),
        scale = ClickableSurfaceDefaults.scale(focusedScale = 1.1f),
        interactionSource = interactionSource,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            when {
                text != null -> {
                    androidx.compose.material3.Text(
                        text = text.uppercase(Locale.ROOT),
                        color = dynamicContentColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                icon != null -> {
                    androidx.compose.material3.Icon(
                        imageVector = icon,
                        contentDescription = label,
                        modifier = Modifier.size(18.dp),
                        tint = dynamicContentColor,
                    )
                }
            }
        }
    }
}

/**
 * Forwards to restartSearchResults. The Dp pivot offset is passed as its float value and turned
 * back into Dp inside, and the scroll and focus-restored callbacks default to no-ops.
 */
@Composable
private fun DiscoverGrid(
    items: List<MetaItem>,
    onMovieClick: (MetaItem) -> Unit,
    onLoadMore: () -> Unit,
    discoverRequester: FocusRequester,
    lastFocusedId: String?,
    onFocusedIdChange: (String) -> Unit,
    upRequester: FocusRequester,
    leftRequester: FocusRequester,
    pivotOffset: Dp = 48.dp,
    initialIndex: Int = 0,
    initialOffset: Int = 0,
    onScrollChanged: (Int, Int) -> Unit = SearchScreenBiInvoker(2) as (Int, Int) -> Unit,
    focusRestored: Boolean = false,
    onFocusRestored: () -> Unit = SearchScreenNoArgInvoker() as () -> Unit,
    modifier: Modifier = Modifier,
) {
    restartSearchResults(
        items, onMovieClick, onLoadMore, discoverRequester, lastFocusedId, onFocusedIdChange, upRequester,
        leftRequester, pivotOffset.value, initialIndex, initialOffset, onScrollChanged, focusRestored,
        onFocusRestored, modifier, 0, 0, 0, currentComposer, 0,
    )
}

/** The discover grid in its own restart group, composed again by SearchScreenGridInvoker. */
@OptIn(ExperimentalFoundationApi::class)
fun restartSearchResults(items: List<MetaItem>, onMovieClick: (MetaItem) -> Unit, onLoadMore: () -> Unit, discoverRequester: FocusRequester, lastFocusedId: String?, onFocusedIdChange: (String) -> Unit, upRequester: FocusRequester, leftRequester: FocusRequester, pivotOffset: Float, initialIndex: Int, initialOffset: Int, onScrollChanged: (Int, Int) -> Unit, focusRestored: Boolean, onFocusRestored: () -> Unit, modifier: Modifier?, changed: Int, changed1: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    val restart = SearchScreenGridInvoker(
        items, onMovieClick, onLoadMore, discoverRequester, lastFocusedId, onFocusedIdChange, upRequester,
        leftRequester, pivotOffset, initialIndex, initialOffset, onScrollChanged, focusRestored,
        onFocusRestored, modifier, changed, changed1, defaults,
    )
    return restartGroup(composer, DISCOVER_GRID_GROUP, flags, restart) {
        val pivotOffset = pivotOffset.dp
        val modifier = modifier ?: Modifier
        // Once items exist, focus restoration waits this many milliseconds before requesting
        // focus.
        val preservedAndAutoFocusTimeoutMillis = 16L
        val context = LocalContext.current
        val density = LocalDensity.current
        // Remembered with no keys, so the gate and its timing live as long as the grid stays in
        // the composition.
        val dpadRepeatGate = remember { DpadRepeatGate(DISCOVER_DPAD_REPEAT_HORIZONTAL_MS, DISCOVER_DPAD_REPEAT_VERTICAL_MS) }
        val pivotPx = with(density) { pivotOffset.toPx() }
        // The spec is rebuilt only when the pixel pivot changes and adds 16 px to it: 48 dp at
        // density 2 gives 96 px and a spec value of 112. It is provided below as
        // LocalBringIntoViewSpec, which lazy layouts consult when bringing a focused child into
        // view.
        val pivotSpec = remember(pivotPx) { DiscoverPivotSpec(pivotPx + 16f) }

        // A restored item starts at the top of the grid; otherwise the saved scroll position is used.
        val restoredIndex = lastFocusedId?.let { id ->
            items.indexOfFirst { it.id == id }.takeIf { it >= 0 }
        } ?: initialIndex
        val gridState = rememberLazyGridState(
            restoredIndex,
            if (lastFocusedId != null && restoredIndex != initialIndex) 0 else initialOffset,
        )
        // Each composed cell registers its requester under its index and removes it when it leaves.
        val cardRequesters = remember { LinkedHashMap<Int, FocusRequester>() }
        // Null means no directional move is waiting for its target cell.
        val pendingDirectionalTargetIndex = remember { mutableStateOf<Int?>(null) }
        val gridEntryRequester = remember { FocusRequester() }

        // Restarts when the grid state or the callback changes, so a new onScrollChanged gets the
        // scroll reports from then on.
        LaunchedEffect(gridState, onScrollChanged) {
            scrollPositionEffect(gridState, onScrollChanged)
        }

        // Index of the first fully visible row start.
        val firstVisibleRowStart = remember(gridState) {
            derivedStateOf(SearchScreenSupplier(gridState, 1) as () -> Int)
        }
        // Null posters become empty strings. The list is rebuilt only when a different items list
        // is passed in.
        val posters = remember(items) { items.map { it.poster.orEmpty() } }

        // Layout info is read through derived states: each layout pass gives a new layoutInfo, and
        // reading it directly here would compose the grid again after every pass.
        val lastVisibleIndex by remember(gridState) { derivedStateOf { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 } }
        val totalItemsCount by remember(gridState) { derivedStateOf { gridState.layoutInfo.totalItemsCount } }
        // More items are requested once the last visible index comes within 12 of the end: with 40
        // items, from index 28 on. The effect runs again only when that index or the item count
        // changes, and an empty list never requests more.
        LaunchedEffect(lastVisibleIndex, items.size) {
            if (items.isNotEmpty() && lastVisibleIndex >= items.size - 12) onLoadMore()
        }

        // Restores focus to the grid once: only when the screen has not restored it yet, a last
        // focused id exists and the grid has items. onFocusRestored then sets the screen's flag,
        // so later changes to these keys find the guard already false.
        LaunchedEffect(lastFocusedId, totalItemsCount) {
            if (!focusRestored && lastFocusedId != null && totalItemsCount > 0) {
                delay(preservedAndAutoFocusTimeoutMillis)
                discoverRequester.requestFocus()
                onFocusRestored()
            }
        }

        // A vertical move to a cell that was not composed yet is finished here once it scrolls in.
        LaunchedEffect(gridState) {
            pendingFocusEffect(gridState, pendingDirectionalTargetIndex, cardRequesters)
        }

        // The pivot spec applies to everything inside, including scrolls that bring a focused card
        // into view.
        CompositionLocalProvider(LocalBringIntoViewSpec provides pivotSpec) {
            DiscoverGridContent(
                headerHeight = pivotOffset,
                modifier = modifier.fillMaxSize(),
                gridState = gridState,
                items = items,
                lastFocusedId = lastFocusedId,
                discoverRequester = discoverRequester,
                onItemClick = onMovieClick,
                keyboardRequester = leftRequester,
                context = context,
                imageUrls = posters,
                onFocusedIdChange = onFocusedIdChange,
                gridEntryRequester = gridEntryRequester,
                cardRequesters = cardRequesters,
                firstVisibleFirstColIndex = firstVisibleRowStart,
                dpadRepeatGate = dpadRepeatGate,
                pendingDirectionalTargetIndex = pendingDirectionalTargetIndex,
            )()
        }
    }
}

/** Index of the first fully visible row start; 0 with no visible items. */
fun discoverInitialFocusIndex(gridState: LazyGridState): Int =
    // Row starts with a negative y offset are partly above the viewport and are passed over.
    gridState.layoutInfo.visibleItemsInfo
        .firstOrNull { it.index % DISCOVER_COLUMNS == 0 && it.offset.y >= 0 }
        ?.index ?: 0

// Defaults of the screen's optional callbacks: they do nothing.
fun discoverGridNoOpAction(): Unit? = Unit

fun discoverGridScrollAction(index: Int, offset: Int): Unit? = Unit

fun onSearchResultsUpdated(query: String, results: List<*>): Unit? = Unit

fun onSearchTextChanged(id: String): Unit? = Unit

/**
 * requestFocus is not wrapped here, so an exception it throws reaches the caller.
 */
fun requestSearchFocus(requester: FocusRequester): Unit? {
    requester.requestFocus()
    return Unit
}

/**
 * hasFocus follows every focus change, while hasBeenFocused is only ever set to true here. Focus
 * in sets both to true; focus out clears hasFocus and leaves hasBeenFocused true.
 */
fun onGridFocusChanged(hasFocus: MutableState<Boolean>, hasBeenFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    hasFocus.value = focusState.hasFocus
    if (focusState.hasFocus) {
        hasBeenFocused.value = true
    }
    return Unit
}

// "View more" of the movie and of the series results.
fun dispatchSelection(onViewMore: (String, List<MetaItem>) -> Unit, state: State<SearchState>): Unit? {
    // The list is filtered from the state at call time with the same test SearchResults uses, so
    // "View more" gets every movie, not just the 4 shown.
    onViewMore("Movies", state.value.results.filter { it.type == "movie" })
    return Unit
}

fun dispatchAlternateSelection(onViewMore: (String, List<MetaItem>) -> Unit, state: State<SearchState>): Unit? {
    onViewMore("Series", state.value.results.filter { it.type != "movie" })
    return Unit
}

/** Centres the keyboard column vertically in the height it is given. */
@JvmName("measureLayout")
fun measureLayout(scope: MeasureScope, measurable: Measurable, constraints: Constraints?): MeasureResult {
    // Null constraints become Constraints(), which has no upper bound. The child is measured with
    // minHeight 0 so it may be shorter than the slot. With a bounded height of 1000 and a 700 px
    // child, top is 150; a 1200 px child gives -100, which is clamped to 0, and the child runs
    // past the bottom.
    val limits = constraints ?: Constraints()
    val placeable = measurable.measure(limits.copy(minHeight = 0))
    val height = if (limits.hasBoundedHeight) limits.maxHeight else placeable.height
    val top = ((height - placeable.height) / 2).coerceAtLeast(0)
    return scope.layout(placeable.width, height, emptyMap(), SearchScreenKeyboardInvoker(placeable, top) as Placeable.PlacementScope.() -> Unit)
}

/**
 * The child is placed at the left edge; only the vertical offset varies.
 */
fun placeContent(placeable: Placeable, top: Int, scope: Placeable.PlacementScope): Unit? {
    with(scope) { placeable.place(0, top) }
    return Unit
}

/**
 * alpha.value is read inside the layer block, so the animated value is taken from the State each
 * time the block runs.
 */
fun onLayerUpdate(alpha: State<Float>, layer: GraphicsLayerScope): Unit? {
    layer.alpha = alpha.value
    return Unit
}

/**
 * hasFocus is true when any descendant is focused, so focus on a child inside the row counts as
 * the row being focused.
 */
fun onFieldFocusChanged(onFocusChange: (Boolean) -> Unit, focusState: FocusState): Unit? {
    onFocusChange(focusState.hasFocus)
    return Unit
}

fun onKeyboardFocusChanged(onFocusChange: (Boolean) -> Unit, focusState: FocusState): Unit? {
    onFocusChange(focusState.hasFocus)
    return Unit
}

/**
 * Only a focus gain reports the id; losing focus leaves the last id in place, so it survives
 * moving to the keyboard. onCardFocusChanged below has the same body.
 */
fun onPosterFocusChanged(onFocusedIdChange: (String) -> Unit, item: MetaItem, focusState: FocusState): Unit? {
    if (focusState.isFocused) onFocusedIdChange(item.id)
    return Unit
}

fun onCardFocusChanged(onFocusedIdChange: (String) -> Unit, item: MetaItem, focusState: FocusState): Unit? {
    if (focusState.isFocused) onFocusedIdChange(item.id)
    return Unit
}

fun onItemClick(onClick: (MetaItem) -> Unit, item: MetaItem): Unit? {
    onClick(item)
    return Unit
}

/**
 * A long press does the same as a click and passes the same item.
 */
fun onItemLongClick(onClick: (MetaItem) -> Unit, item: MetaItem): Unit? {
    onClick(item)
    return Unit
}

/** Records the item as the last focused one before it is opened. */
fun onItemSelected(onItemSelected: (MetaItem) -> Unit, onFocusedIdChange: (String) -> Unit, item: MetaItem): Unit? {
    onFocusedIdChange(item.id)
    onItemSelected(item)
    return Unit
}

/**
 * The key is appended to the latest query in the state: "ma" with "t" gives "mat". The query
 * passed to onQueryChange is the whole new text, not just the key.
 */
fun onKeyboardInput(viewModel: SearchViewModel, state: State<SearchState>, key: String): Unit? {
    viewModel.onQueryChange(state.value.query + key)
    return Unit
}

/** Text typed on the system keyboard keeps it open. */
fun onQueryInput(viewModel: SearchViewModel, keepFocused: MutableState<Boolean>, query: String): Unit? {
    keepFocused.value = true
    viewModel.onQueryChange(query)
    return Unit
}

/**
 * The flag is cleared first, then the query is emptied; an empty query is blank, so the screen
 * switches back to the discover grid.
 */
fun onClearQuery(viewModel: SearchViewModel, keepFocused: MutableState<Boolean>): Unit? {
    keepFocused.value = false
    viewModel.onQueryChange("")
    return Unit
}

/**
 * Leaves the keyboard mode and starts the search at once instead of waiting for typing to trigger
 * it.
 */
fun onSubmitQuery(viewModel: SearchViewModel, keepFocused: MutableState<Boolean>): Unit? {
    keepFocused.value = false
    viewModel.searchNow()
    return Unit
}

/**
 * Re-runs the search for the query already stored in the state.
 */
fun onRetry(viewModel: SearchViewModel): Unit? {
    viewModel.searchNow()
    return Unit
}

/**
 * Only ends the keyboard mode; the query is left as it is.
 */
fun onDismiss(keepFocused: MutableState<Boolean>): Unit? {
    keepFocused.value = false
    return Unit
}

/**
 * The query is stored first, so searchNow runs after the new text is in place.
 */
fun searchFor(viewModel: SearchViewModel, query: String): Unit? {
    viewModel.onQueryChange(query)
    viewModel.searchNow()
    return Unit
}

/**
 * Same body as onTextChange below: the whole query is replaced, not appended to.
 */
fun updateQuery(viewModel: SearchViewModel, query: String): Unit? {
    viewModel.onQueryChange(query)
    return Unit
}

// The search text field: it takes focus only while the system keyboard is in use.
fun onTextChange(viewModel: SearchViewModel, query: String): Unit? {
    viewModel.onQueryChange(query)
    return Unit
}

/**
 * canFocus is read from keepFocused each time focus properties are resolved, so outside the
 * keyboard mode the field cannot take focus from the D-pad.
 */
fun configureSearchFieldFocus(keepFocused: MutableState<Boolean>, properties: FocusProperties): Unit? {
    properties.canFocus = keepFocused.value
    return Unit
}

/** Stops keeping the field focused once it loses focus. */
fun onSearchFieldFocusChanged(keepFocused: MutableState<Boolean>, focusState: FocusState): Unit? {
    // A focus gain leaves the flag as it is; losing focus ends the keyboard mode.
    if (!focusState.isFocused) keepFocused.value = false
    return Unit
}

/** The keep-focused flag is cleared before the keyboard is hidden. */
fun onImeAction(keyboardController: SoftwareKeyboardController?, keepFocused: MutableState<Boolean>, scope: KeyboardActionScope): Unit? {
    // Clearing the flag restarts the screen's keepFocused effect, which ends its 100 ms focus
    // loop, and switches the query row back to the search field. The keyboard is hidden only after
    // that; a null controller skips the hide, and the action scope is not read.
    keepFocused.value = false
    keyboardController?.hide()
    return Unit
}

/** Only a focus gain records the key, so focus comes back to the last focused key. */
fun onKeyFocused(index: Int, lastFocusedIndex: MutableIntState, focusState: FocusState): Unit? {
    // Indices follow the grid numbering: 0 to 35 for characters, 36 to 38 for Space, Backspace and
    // the system-keyboard key.
    if (focusState.isFocused) lastFocusedIndex.intValue = index
    return Unit
}

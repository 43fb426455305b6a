/*
 * Draws the details sidebar as a right-hand glass panel for a remote-driven screen.
 * GlassSidebarScaffold supplies the dimmed backdrop, the slide-in panel, Back handling and focus
 * kept inside the panel, while GlassSidebar draws a header and then the episodes or the sources
 * for the current SidebarState. The dropdown, season chip, episode row and source row each run
 * their body through restartGroup under their own group key, passing an object built from their
 * arguments. Focus is placed with FocusRequesters from LaunchedEffects once a list has rows,
 * wrapped in runCatching. The small functions at the end write focus, toggle and selection values
 * into MutableState holders.
 */
@file:JvmName("GlassSidebarKt")
@file:Suppress("UNCHECKED_CAST")

package com.galvelin.app.ui.details

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.galvelin.app.ui.addons.restartGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.galvelin.app.data.model.stremio.MetaVideo
import com.galvelin.app.data.model.stremio.Stream
import com.galvelin.app.ui.addons.AddonsSidebarLambda

// Keys of the restart groups opened by hand below; each function owns one.
private const val GLASS_SIDEBAR_GROUP = 613_550_001
private const val FILTER_DROPDOWN_GROUP = 613_550_002
private const val EPISODE_ITEM_GROUP = 613_550_003
private const val STREAM_ITEM_GROUP = 613_550_004
private const val SEASON_CHIP_GROUP = 613_550_005

/**
 * "All" must stay first because SourcesContent treats the first entry as no filter; the other
 * labels must equal the strings qualityOf returns, or picking them shows no sources.
 */
private val QUALITY_FILTERS = listOf("All", "4K", "1080p", "720p", "SD")

/**
 * A panel that slides in at the right edge over a dimmed screen. A tap beside it or Back calls
 * [onDismiss] ([onBack] takes Back when given); focus stays inside the panel while it is shown.
 */
@Composable
fun GlassSidebarScaffold(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 380.dp,
    title: String? = null,
    contentPadding: Dp = 24.dp,
    initialFocusRequester: FocusRequester? = null,
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Only active while visible; when onBack is given it replaces onDismiss, so Back can go one
    // step back instead of closing. The back dispatcher asks handlers registered later first, so
    // the BackHandlers in EpisodesContent and SourcesContent, composed inside the content, take
    // Back before this one.
    BackHandler(enabled = visible, onBack = onBack ?: onDismiss)
    // The fade covers the backdrop and panel together; once the exit finishes the content leaves
    // composition, so state remembered inside it starts over on the next show.
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The backdrop is 55% black over the whole screen, and a tap anywhere on it dismisses.
            // Keying pointerInput on onDismiss restarts the detector when a new callback arrives,
            // so it never calls a stale one.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.55f))
                    .pointerInput(onDismiss) { detectTapGestures { onDismiss() } },
            )
            // Starting at false with target true makes the slide-in play each time the panel
            // enters composition; nothing shown here sets the target back to false.
            val panelState = remember { MutableTransitionState(false).apply { targetState = true } }
            // The slide offset is the panel's full width, so it comes in from just past the right
            // edge, where CenterEnd aligns it.
            AnimatedVisibility(
                visibleState = panelState,
                modifier = Modifier.align(Alignment.CenterEnd),
                enter = slideInHorizontally { it },
                exit = slideOutHorizontally { it },
            ) {
                // The caller's modifier comes first, then full height and the given width (380dp
                // by default). The pointer handler takes taps on the panel so they do not fall
                // through to the backdrop, and padding comes last so it sits inside the border.
                Column(
                    modifier = modifier
                        .fillMaxHeight()
                        .width(width)
                        .background(Brush.horizontalGradient(listOf(Color(0xE6101010), Color(0xFA0A0A0A))))
                        .border(1.dp, Color.White.copy(alpha = 0.12f))
                        .pointerInput(Unit, ConsumeTapPointerHandler)
                        .focusProperties(DetailsUnaryCallback(4) as FocusProperties.() -> Unit)
                        .focusGroup()
                        .padding(contentPadding),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The title is optional; when given it is the first child and gets the same
                    // 16dp spacing as the content.
                    if (title != null) {
                        Text(text = title, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                    }
                    // Runs in the Column's scope, so content children are stacked with 16dp gaps
                    // and may use weight.
                    content()
                }
            }
        }
    }
    // Keyed on visible, so focus is asked for each time the panel opens; requestFocus throws while
    // its requester is not yet attached to a node, which runCatching absorbs.
    LaunchedEffect(visible) {
        if (visible) initialFocusRequester?.let { runCatching { it.requestFocus() } }
    }
}

/** The details sidebar: the episodes of the series or the sources of one playback. */
@Composable
fun GlassSidebar(
    sidebar: SidebarState,
    currentEpisodeId: String,
    onEpisodeSelected: (MetaVideo) -> Unit,
    onSourceSelected: (Stream) -> Unit,
    onDismiss: () -> Unit,
    onBack: () -> Unit,
) {
    // Passes zero for changed, defaults and flags together with the current composer.
    recomposeGlassSidebar(sidebar, currentEpisodeId, onEpisodeSelected, onSourceSelected, onDismiss, onBack, 0, 0, currentComposer, 0)
}

/**
 * Draws a header row with the title and a round close button, then the content for the sidebar
 * state, all inside the restart group keyed by GLASS_SIDEBAR_GROUP; it returns whatever
 * restartGroup returns.
 */
fun recomposeGlassSidebar(sidebar: SidebarState, currentEpisodeId: String, onEpisodeSelected: (MetaVideo) -> Unit, onSourceSelected: (Stream) -> Unit, onDismiss: () -> Unit, onBack: () -> Unit, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, GLASS_SIDEBAR_GROUP, flags, SidebarContentLambda(sidebar, currentEpisodeId, onEpisodeSelected, onSourceSelected, onDismiss, onBack, changed, defaults)) {
        // Remembered here, above the state-specific content, so the episodes scroll position
        // outlives a switch to Sources and back while this group stays composed.
        val episodesListState = rememberLazyListState()
        // One requester is shared with whichever content is shown; that content attaches it to the
        // row that should get focus.
        val focusRequester = remember { FocusRequester() }
        // Season and index survive switching between the episodes and the sources of one of them.
        val savedSeason = remember { mutableStateOf<Int?>(null) }
        // Starts at 0; EpisodesContent uses a saved index only when the saved season equals the
        // season it shows and the index is still in range.
        val savedIndex = remember { mutableIntStateOf(0) }
        // Read for the close button's background and icon tint, which invert while it has focus.
        val closeFocused = remember { mutableStateOf(false) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Any state other than Sources, Hidden included, is titled "Episodes".
            Text(
                text = if (sidebar is SidebarState.Sources) "Sources" else "Episodes",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.weight(1f),
            )
            // The click handler is remembered per onDismiss, so a new onDismiss gets a new handler
            // instead of a stale one.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
                    .background(if (closeFocused.value) Color.White else Color.White.copy(alpha = 0.1f))
                    .onFocusChanged(remember { DetailsUnaryLambda(6, closeFocused) as (FocusState) -> Unit })
                    .clickable(onClick = remember(onDismiss) { DetailsNoArgLambda(2, onDismiss) as () -> Unit }),
                contentAlignment = Alignment.Center,
            ) {
                // White icon on a faint circle normally, black on white while focused.
                Icon(Icons.Filled.Close, contentDescription = "Close", tint = if (closeFocused.value) Color.Black else Color.White, modifier = Modifier.size(20.dp))
            }
        }
        // The content for the current state is built from the shared list state, focus requester,
        // callbacks and saved season and index, then applied to sidebar.
        SidebarStateContent(
            episodesListState, currentEpisodeId, focusRequester, onEpisodeSelected, onDismiss, onSourceSelected, onBack,
            savedSeason, savedIndex,
        )(sidebar)
    }
}

/** Season chips above the episodes of the chosen season. */
@Composable
fun EpisodesContent(
    episodes: List<MetaVideo>,
    listState: LazyListState,
    selectedSeason: Int?,
    selectedIndex: Int,
    currentEpisodeId: String,
    focusRequester: FocusRequester,
    onEpisodeSelected: (MetaVideo, Int?, Int) -> Unit,
    onSeasonChanged: (Int?) -> Unit,
    onDismiss: () -> Unit,
) {
    // Back in the episodes list closes the whole sidebar.
    BackHandler(onBack = onDismiss)
    // Season 0 (specials) is listed only when there is nothing else.
    val seasons = episodes.mapNotNull { it.season }.distinct().sorted().let { all -> all.filter { it > 0 }.ifEmpty { all } }
    // Null when currentEpisodeId matches no episode; the season choice then skips to the first
    // listed season.
    val current = episodes.firstOrNull { it.id == currentEpisodeId }
    // Explicit pick first, then the current episode's season if it is listed, then the first
    // listed one; null only when no episode has a season. Example: seasons 0, 1 and 2 list as 1
    // and 2, so a current special in season 0 falls through to season 1.
    val season = selectedSeason ?: current?.season?.takeIf { it in seasons } ?: seasons.firstOrNull()
    // With a null season every episode is shown; with a season set, episodes without one are left
    // out.
    val shown = episodes.filter { season == null || it.season == season }
    // Example: saved season 2 at index 5 while season 2 now has 3 episodes fails the range check
    // and falls back to the current episode's row, or row 0 when it is not in this season.
    val focusIndex = if (selectedSeason == season && selectedIndex in shown.indices) {
        selectedIndex
    } else {
        shown.indexOfFirst { it.id == currentEpisodeId }.takeIf { it >= 0 } ?: 0
    }
    val headerFocused = remember { mutableStateOf(false) }
    // The chip row appears only with more than one season to choose from.
    if (seasons.size > 1) {
        LazyRow(
            modifier = Modifier.onFocusChanged(remember { DetailsUnaryLambda(2, headerFocused) as (FocusState) -> Unit }),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each chip's handler is remembered per season and callback and reports that season
            // through onSeasonChanged.
            items(seasons) { s ->
                SeasonChip(s, s == season, Modifier, remember(s, onSeasonChanged) { { onSeasonChanged(s) } })
            }
        }
    }
    // Uses the caller's list state, so its scroll position is kept by whoever remembered it.
    LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        items(
            count = shown.size,
            key = DetailsUnaryCallback(2) as (Int) -> Any,
            contentType = DetailsUnaryCallback(3) as (Int) -> Any?,
        ) { index ->
            val episode = shown[index]
            // Only the row at focusIndex carries the focus requester; the click reports the season
            // and index shown so the caller can restore them later.
            EpisodeItem(
                episode = episode,
                isCurrent = episode.id == currentEpisodeId,
                modifier = if (index == focusIndex) Modifier.focusRequester(focusRequester) else Modifier,
                onClick = { onEpisodeSelected(episode, season, index) },
            )
        }
    }
    // Reruns when the season changes or the row count changes. It scrolls first because a lazy row
    // outside the visible window has no node, so its requester could not take focus; with no rows
    // it does nothing.
    LaunchedEffect(season, shown.size) {
        if (shown.isNotEmpty()) {
            listState.scrollToItem(focusIndex)
            runCatching { focusRequester.requestFocus() }
        }
    }
}

/** The sources of one playback under a quality filter; Back returns to where they were opened from. */
@Composable
fun SourcesContent(
    streamTitle: String,
    streams: List<Stream>,
    selectedStreamId: String?,
    focusRequester: FocusRequester,
    onSourceClick: (Stream) -> Unit,
    onBack: () -> Unit,
    isLoading: Boolean = false,
) {
    // Back here runs onBack, which the scaffold's own handler would otherwise receive.
    BackHandler(onBack = onBack)
    // The filter lives only while this content is composed, so reopening the sources starts at
    // "All".
    val qualityFilter = remember { mutableStateOf(QUALITY_FILTERS.first()) }
    // A second requester lets focus go to the filter when there is no source row to focus.
    val filterRequester = remember { FocusRequester() }
    // Example: with the filter at "1080p", a source named "Movie 1080p WEB" stays and one named
    // "Movie 720p" is dropped.
    val shown = if (qualityFilter.value == QUALITY_FILTERS.first()) streams else streams.filter { qualityOf(it) == qualityFilter.value }
    // selectedStreamId holds a streamKey value; when no shown source matches, row 0 is treated as
    // selected.
    val selectedIndex = shown.indexOfFirst { DetailsViewModel.streamKey(it) == selectedStreamId }.takeIf { it >= 0 } ?: 0
    Text(text = streamTitle, color = Color.White.copy(alpha = 0.8f), fontSize = 15.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
    // After a pick the filter value changes, then focus is sent back to the source list.
    FilterDropdown(
        label = "Quality",
        options = QUALITY_FILTERS,
        currentValue = qualityFilter.value,
        focusRequester = filterRequester,
        onSelect = remember { DetailsUnaryLambda(5, qualityFilter) as (String) -> Unit },
        onClose = { runCatching { focusRequester.requestFocus() } },
    )
    // Loading is checked first, so four placeholder rows show even when the filtered list is
    // empty.
    when {
        isLoading -> LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            items(count = 4) { index -> SourcePlaceholder(index) }
        }
        // Shown both when no source was found and when the quality filter leaves none.
        shown.isEmpty() -> Text(text = "No sources found", color = Color.White.copy(alpha = 0.6f), fontSize = 16.sp)
        else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // The key appends the row index to streamKey, so two sources sharing a key, such as
            // one URL from two addons, still get distinct keys, which LazyColumn requires.
            items(
                count = shown.size,
                key = ItemsIndexedKeyLambda({ index, stream -> "${DetailsViewModel.streamKey(stream as Stream)}#$index" }, shown) as (Int) -> Any,
                contentType = ItemsIndexedTypeLambda(shown),
            ) { index ->
                ItemsIndexedItemLambda(shown, selectedIndex, selectedStreamId, focusRequester, onSourceClick)(this, index)
            }
        }
    }
    // Keyed on loading and on whether the list is empty: when rows appear focus goes to the list,
    // and when none remain it goes to the filter so another quality can be picked. Example: "4K"
    // with no 4K source sends focus to the dropdown.
    LaunchedEffect(isLoading, shown.isEmpty()) {
        runCatching { if (shown.isNotEmpty()) focusRequester.requestFocus() else filterRequester.requestFocus() }
    }
}

/**
 * Lowercases name, title, description and file name joined by spaces and checks markers from the
 * highest down. Example: "2160p HDR" gives "4K"; text with both "1080p" and "720p" gives "1080p";
 * no marker gives "SD".
 */
private fun qualityOf(stream: Stream): String {
    val text = listOfNotNull(stream.name, stream.title, stream.description, stream.behaviorHints?.filename).joinToString(" ").lowercase()
    return when {
        "2160p" in text || "4k" in text -> "4K"
        "1080p" in text -> "1080p"
        "720p" in text -> "720p"
        else -> "SD"
    }
}

/** A "label: value" row that opens a menu of [options]; [onClose] runs after a pick. */
@Composable
fun FilterDropdown(
    label: String,
    options: List<String>,
    currentValue: String,
    focusRequester: FocusRequester,
    onSelect: (String) -> Unit,
    onClose: () -> Unit = {},
) {
    // Passes zero for changed, defaults and flags together with the current composer.
    recomposeFilterDropdown(label, options, currentValue, focusRequester, onSelect, onClose, 0, 0, currentComposer, 0)
}

/**
 * Holds whether the menu is open, the measured row width and the row's focus, each remembered
 * inside the FILTER_DROPDOWN_GROUP restart group.
 */
fun recomposeFilterDropdown(label: String, options: List<String>, currentValue: String, focusRequester: FocusRequester, onSelect: (String) -> Unit, onClose: () -> Unit, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, FILTER_DROPDOWN_GROUP, flags, SidebarContentLambda(label, options, currentValue, focusRequester, onSelect, onClose, changed, defaults)) {
        val expanded = remember { mutableStateOf(false) }
        // Filled from the row's pixel width through the current density and handed to
        // FilterDropdownContent along with the open state.
        val rowWidth = remember { mutableStateOf(0.dp) }
        val focused = remember { mutableStateOf(false) }
        val density = LocalDensity.current
        Box {
            // The focus requester is attached to this row, so requesting it focuses the dropdown
            // itself; the background brightens from 8% to 20% white while focused.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onGloballyPositioned { rowWidth.value = with(density) { it.size.width.toDp() } }
                    .onFocusChanged(remember { DetailsUnaryLambda(4, focused) as (FocusState) -> Unit })
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (focused.value) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.08f))
                    .clickable(onClick = remember { DetailsNoArgLambda(1, expanded) as () -> Unit })
                    .padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The weight makes the text take the row's free width, pushing the arrow to the
                // end.
                Text(text = "$label: $currentValue", color = Color.White, fontSize = 15.sp, modifier = Modifier.weight(1f))
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = Color.White)
            }
            // Receives the open state, row width, options, current value, a pick callback and the
            // theme's primary colour, and the result is invoked at once.
            FilterDropdownContent(
                expanded, rowWidth, options, currentValue,
                { value ->
                    onSelect(value)
                    // Runs after onSelect, so in SourcesContent the filter is already changed when
                    // focus returns to the list.
                    onClose()
                },
                MaterialTheme.colorScheme.primary,
            )()
        }
    }
}

/** A season chip; the chosen season is filled. */
@Composable
fun SeasonChip(season: Int, isSelected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Passes zero for changed and flags together with the current composer.
    glassSidebarRestart(season, isSelected, modifier, onClick, 0, currentComposer, 0)
}

/**
 * Draws the chip inside the SEASON_CHIP_GROUP restart group and returns what restartGroup returns.
 */
fun glassSidebarRestart(season: Int, isSelected: Boolean, modifier: Modifier, onClick: () -> Unit, changed: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, SEASON_CHIP_GROUP, flags, AddonsSidebarLambda(season, isSelected, modifier, onClick, changed)) {
        val focused = remember { mutableStateOf(false) }
        // Read at the top of the group so the background choice below can use it.
        val primary = MaterialTheme.colorScheme.primary
        Box(
            modifier = modifier
                .onFocusChanged(remember { DetailsUnaryLambda(3, focused) as (FocusState) -> Unit })
                .clip(RoundedCornerShape(16.dp))
                .background(
                    when {
                        // Focus wins over selection: a focused chip is white with black text even
                        // when it is the chosen season.
                        focused.value -> Color.White
                        isSelected -> primary
                        else -> Color.White.copy(alpha = 0.1f)
                    },
                )
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 6.dp),
        ) {
            Text(
                text = "Season $season",
                color = when {
                    focused.value -> Color.Black
                    // onPrimary pairs with the primary fill of a chosen, unfocused chip.
                    isSelected -> MaterialTheme.colorScheme.onPrimary
                    else -> Color.White
                },
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

/** One episode: its thumbnail, number and title; the current one is marked. */
@Composable
fun EpisodeItem(episode: MetaVideo, isCurrent: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Passes zero for changed, defaults and flags together with the current composer.
    recomposeEpisodeItem(episode, isCurrent, modifier, onClick, 0, 0, currentComposer, 0)
}

/**
 * The modifier may be null here and is replaced by a plain Modifier below.
 */
fun recomposeEpisodeItem(episode: MetaVideo, isCurrent: Boolean, modifier: Modifier?, onClick: () -> Unit, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, EPISODE_ITEM_GROUP, flags, DetailsComposableLambda(episode, isCurrent, modifier, onClick, changed, defaults, 1)) {
        val primary = MaterialTheme.colorScheme.primary
        // sidebarRow gives the focus highlight and outlines the current episode.
        Row(
            modifier = (modifier ?: Modifier).sidebarRow(isCurrent, onClick).padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The thumbnail box is 112dp wide at 16:9, about 63dp tall; its faint background stays
            // visible when there is no thumbnail.
            Box(
                modifier = Modifier
                    .width(112.dp)
                    .aspectRatio(16f / 9f)
                    .clip(RoundedCornerShape(6.dp))
                    .background(Color.White.copy(alpha = 0.08f)),
            ) {
                // No image request is made for an episode without a thumbnail.
                if (episode.thumbnail != null) {
                    AsyncImage(model = episode.thumbnail, contentDescription = null, modifier = Modifier.fillMaxSize())
                }
            }
            Column(modifier = Modifier.weight(1f)) {
                // A missing episode number is shown as 0.
                Text(text = "Episode ${episode.episode ?: 0}", color = if (isCurrent) primary else Color.White.copy(alpha = 0.7f), fontSize = 12.sp)
                // A blank or missing title falls back to "Episode N", so both lines can read the
                // same.
                Text(
                    text = episode.title?.takeIf { it.isNotBlank() } ?: "Episode ${episode.episode ?: 0}",
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** One source: a dot for how it plays (direct or torrent), its provider and its description. */
@Composable
fun RawSourceItem(stream: Stream, isSelected: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Passes zero for changed, defaults and flags together with the current composer.
    recomposeStreamItem(stream, isSelected, modifier, onClick, 0, 0, currentComposer, 0)
}

/**
 * Same shape as recomposeEpisodeItem, under STREAM_ITEM_GROUP.
 */
fun recomposeStreamItem(stream: Stream, isSelected: Boolean, modifier: Modifier?, onClick: () -> Unit, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, STREAM_ITEM_GROUP, flags, DetailsComposableLambda(stream, isSelected, modifier, onClick, changed, defaults, 0)) {
        Row(
            modifier = (modifier ?: Modifier)
                // The centre button picks the source on key-down, before the key-up reaches anything.
                .onKeyEvent { event ->
                    if (SourceKeyEventPredicate(event)) {
                        // Returning true marks the key event handled, so it is not passed on to
                        // other key handlers.
                        onClick()
                        true
                    } else {
                        // Any other key event returns false and goes on to the remaining handlers,
                        // including the clickable from sidebarRow.
                        false
                    }
                }
                .sidebarRow(isSelected, onClick)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // One colour for a source without a URL, the other for one with a URL.
            ColorDot(if (stream.url.isNullOrBlank()) Color(0xFFFFB300) else Color(0xFF43A047))
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = stream.name?.replace('\n', ' ') ?: "Source",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The title is preferred over the description; the line is left out when both are
                // missing or only whitespace.
                val details = (stream.title ?: stream.description)?.trim()
                if (!details.isNullOrEmpty()) {
                    Text(text = details, color = Color.White.copy(alpha = 0.65f), fontSize = 12.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
                }
            }
            // The check marks the selected source, the one that matched the remembered selection.
            if (isSelected) {
                Icon(Icons.Filled.Check, contentDescription = "Last used", tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(18.dp))
            }
        }
    }
}

/** A row of the sidebar's lists: lit while focused, outlined in the theme's colour when [marked]. */
@Composable
private fun Modifier.sidebarRow(marked: Boolean, onClick: () -> Unit): Modifier {
    // Each row owns its focus flag; an unmarked row gets a zero-width transparent border.
    val focused = remember { mutableStateOf(false) }
    return fillMaxWidth()
        .onFocusChanged(remember { DetailsUnaryLambda(3, focused) as (FocusState) -> Unit })
        .clip(RoundedCornerShape(10.dp))
        .background(if (focused.value) Color.White.copy(alpha = 0.2f) else Color.White.copy(alpha = 0.05f))
        .border(if (marked) 1.dp else 0.dp, if (marked) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(10.dp))
        .clickable(onClick = onClick)
}

// Callbacks of the sidebar's rows and controls.

/** Taps on the panel are taken so they do not reach the dimmed screen behind it. */
@JvmName("consumeTap")
fun consumeTap(offset: Offset?): Unit? = Unit

/** Keeps focus inside the sidebar: a move out of its left edge is cancelled. */
fun configureFocus(properties: FocusProperties): Unit? {
    // Cancel makes a left move from inside end where it is instead of landing elsewhere; the other
    // directions keep their defaults.
    properties.left = FocusRequester.Cancel
    return Unit
}

/** A list row is known by its position. */
fun indexKey(index: Int?): Any = index ?: 0

/**
 * Every row reports the same content type, so all rows can reuse one another's layout.
 */
fun indexContentType(index: Int?): Any? = "row"

/**
 * hasFocus is true when this node or any child is focused, so a row stays marked while one of its
 * chips has focus.
 */
fun onHeaderFocusChanged(focused: MutableState<Boolean>, focusState: FocusState): Unit? {
    focused.value = focusState.hasFocus
    return Unit
}

/**
 * isFocused is true only for the focused node itself, not for its parents.
 */
fun onItemFocusChanged(focused: MutableState<Boolean>, focusState: FocusState): Unit? {
    focused.value = focusState.isFocused
    return Unit
}

fun onFilterFocusChanged(focused: MutableState<Boolean>, focusState: FocusState): Unit? {
    focused.value = focusState.isFocused
    return Unit
}

fun onCloseFocusChanged(focused: MutableState<Boolean>, focusState: FocusState): Unit? {
    focused.value = focusState.isFocused
    return Unit
}

/**
 * Overwrites the held query with the new text.
 */
fun onQueryChanged(query: MutableState<String>, value: String): Unit? {
    query.value = value
    return Unit
}

/**
 * Flips the flag: a closed menu opens and an open one closes.
 */
fun onDropdownToggle(expanded: MutableState<Boolean>): Unit? {
    expanded.value = !expanded.value
    return Unit
}

/**
 * Sets false whatever the current value, so calling it twice is harmless.
 */
fun onDropdownDismiss(expanded: MutableState<Boolean>): Unit? {
    expanded.value = false
    return Unit
}

fun onDropdownOptionFocusChanged(focused: MutableState<Boolean>, focusState: FocusState): Unit? {
    focused.value = focusState.isFocused
    return Unit
}

/** The season picked in the episodes list. */
fun onIndexChanged(season: MutableState<Int?>, value: Int): Unit? {
    // The holder's type allows null, but this function only ever writes a season number.
    season.value = value
    return Unit
}

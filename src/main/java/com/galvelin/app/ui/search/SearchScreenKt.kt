package com.galvelin.app.ui.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.GalvelinBackground
import com.galvelin.app.ui.home.DpadRepeatGate
import kotlinx.coroutines.delay
import java.util.Locale

private const val DISCOVER_COLUMNS = 5
private const val DISCOVER_DPAD_REPEAT_HORIZONTAL_MS = 150L
private const val DISCOVER_DPAD_REPEAT_VERTICAL_MS = 200L
private const val PREVIEW_COUNT = 4

@Composable
fun SearchScreen(
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    model: SearchViewModel = viewModel(),
    entity: ProfileEntity?,
    onMovieClick: (MetaItem) -> Unit,
    onSearchStateChange: (String, List<MetaItem>) -> Unit = { _, _ -> },
    discoverRequester: FocusRequester = remember { FocusRequester() },
    resultsRequester: FocusRequester = remember { FocusRequester() },
    keyboardRequester: FocusRequester = remember { FocusRequester() },
    topNavRequester: FocusRequester = remember { FocusRequester() },
    lastFocusedId: String? = null,
    onLastFocusedIdChange: (String) -> Unit = {},
    onDiscoverClick: (MetaItem) -> Unit = onMovieClick,
) {
    val state by model.state.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val searchInputFocusRequester = remember { FocusRequester() }
    val inputRowRequester = remember { FocusRequester() }
    var keepFocused by remember { mutableStateOf(false) }
    // Any navPosition other than "top", including a null profile, uses the side layout.
    val isTopNav = entity?.navPosition == "top"
    var hasFocus by remember { mutableStateOf(false) }
    // Stays true after the first focus, which lets the back handler tell "never focused" apart
    // from "focus left".
    var hasBeenFocused by remember { mutableStateOf(false) }
    var discoverFocusRestored by remember { mutableStateOf(false) }

    // With the top navigation bar, back only moves to the drawer once this screen has held focus and lost it.
    BackHandler(enabled = !isTopNav || hasFocus || !hasBeenFocused) {
        drawerRequester.requestFocus()
    }

    // Keeps the search input focused while the system keyboard is open.
    LaunchedEffect(keepFocused) {
        while (keepFocused) {
            delay(100)
            searchInputFocusRequester.requestFocus()
        }
    }

    // topPadding also serves as the results grid's pivot offset and its top and bottom content
    // padding.
    val topPadding = if (isTopNav) 48.dp else 0.dp
    val startPadding = if (isTopNav) 50.dp else 90.dp

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onFocusChanged {
                hasFocus = it.hasFocus
                if (it.hasFocus) {
                    hasBeenFocused = true
                }
            },
    ) {
        GalvelinBackground {
            // Runs on first composition and again whenever the query or results change, so the
            // caller always holds the current pair.
            LaunchedEffect(state.query, state.results) {
                onSearchStateChange(state.query, state.results)
            }
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = startPadding, top = topPadding),
            ) {
                Column(modifier = Modifier.width(300.dp).fillMaxHeight()) {
                    // Both requesters are attached to one node, so either one focuses this row.
                    // The row only shows the query; text arrives through the keyboard callbacks.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp)
                            .focusRequester(searchInputFocusRequester)
                            .focusRequester(inputRowRequester)
                            .focusable(),
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        androidx.compose.material3.Text(
                            text = state.query,
                            color = Color.White,
                            fontSize = 18.sp,
                        )
                    }
                    // enabled controls only the left link to the drawer, which is off with top
                    // navigation. visible gates the right link to the results.
                    TvKeyboard(
                        onKeyPress = {
                            keepFocused = false
                            model.onCharTyped(it)
                        },
                        onBackspace = { model.onBackspace() },
                        onSpace = { model.onCharTyped(" ") },
                        onOpenSystemKeyboard = {
                            keepFocused = true
                            keyboardController?.show()
                        },
                        entryRequester = entryRequester,
                        drawerRequester = drawerRequester,
                        enabled = !isTopNav,
                        visible = state.results.isNotEmpty(),
                        rightRequester = discoverRequester,
                    )
                }
                DiscoverGrid(
                    items = state.results,
                    onMovieClick = onDiscoverClick,
                    onLoadMore = { model.loadMore() },
                    discoverRequester = discoverRequester,
                    lastFocusedId = lastFocusedId,
                    onItemFocused = { onLastFocusedIdChange(it.id) },
                    upRequester = if (isTopNav) topNavRequester else inputRowRequester,
                    leftRequester = entryRequester,
                    pivotOffset = topPadding,
                    focusRestored = discoverFocusRestored,
                    onFocusRestored = { discoverFocusRestored = true },
                )
            }
        }
    }
}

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
    // 36 keys in 6 columns fill exactly 6 rows. The three special keys at indexes 36 to 38 each
    // span 2 cells, so they share a 7th row.
    val keys = remember {
        listOf(
            "a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "u", "v", "w", "x", "y", "z", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "0",
        )
    }
    // Only the last focused key carries entryRequester, so focus entering the keyboard returns to
    // that key. It starts at "a".
    var focusedIndex by remember { mutableIntStateOf(0) }

    LazyVerticalGrid(
        columns = GridCells.Fixed(6),
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(start = 6.dp, top = 11.dp, end = 6.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        itemsIndexed(keys) { index, key ->
            KeyButton(
                text = key,
                onClick = { onKeyPress(key) },
                modifier = Modifier
                    .then(if (index == focusedIndex) Modifier.focusRequester(entryRequester) else Modifier)
                    .focusProperties {
                        // Left-column keys lead to the drawer only when the side drawer is used.
                        // Right-column keys lead to results only when there are results.
                        if (index % 6 == 0 && enabled) left = drawerRequester
                        if (index % 6 == 5 && visible && rightRequester != null) right = rightRequester
                    }
                    .onFocusChanged { if (it.isFocused) focusedIndex = index },
            )
        }
        // Backspace opens the bottom row at the left edge, so it gets the drawer link. Space in
        // the middle needs no override.
        item(span = { GridItemSpan(2) }) {
            val index = keys.size
            KeyButton(
                icon = Icons.AutoMirrored.Filled.Backspace,
                label = "Backspace",
                onClick = onBackspace,
                modifier = Modifier
                    .then(if (index == focusedIndex) Modifier.focusRequester(entryRequester) else Modifier)
                    .focusProperties {
                        if (enabled) left = drawerRequester
                    }
                    .onFocusChanged { if (it.isFocused) focusedIndex = index },
            )
        }
        item(span = { GridItemSpan(2) }) {
            val index = keys.size + 1
            KeyButton(
                text = "Space",
                onClick = onSpace,
                modifier = Modifier
                    .then(if (index == focusedIndex) Modifier.focusRequester(entryRequester) else Modifier)
                    .onFocusChanged { if (it.isFocused) focusedIndex = index },
            )
        }
        // Keyboard closes the bottom row at the right edge, so it gets the link to results.
        item(span = { GridItemSpan(2) }) {
            val index = keys.size + 2
            KeyButton(
                icon = Icons.Filled.Keyboard,
                label = "Keyboard",
                onClick = onOpenSystemKeyboard,
                modifier = Modifier
                    .then(if (index == focusedIndex) Modifier.focusRequester(entryRequester) else Modifier)
                    .focusProperties {
                        if (visible && rightRequester != null) right = rightRequester
                    }
                    .onFocusChanged { if (it.isFocused) focusedIndex = index },
            )
        }
    }
}

@Composable
fun KeyButton(
    text: String? = null,
    icon: ImageVector? = null,
    label: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Content turns black on focus because the focused container becomes opaque white.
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
            // When both text and icon are given, text wins. With neither, the key is blank.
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

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun DiscoverGrid(
    items: List<MetaItem>,
    onMovieClick: (MetaItem) -> Unit,
    onLoadMore: () -> Unit,
    discoverRequester: FocusRequester,
    lastFocusedId: String?,
    onItemFocused: (MetaItem) -> Unit,
    upRequester: FocusRequester,
    leftRequester: FocusRequester,
    pivotOffset: Dp = 48.dp,
    initialIndex: Int = 0,
    initialOffset: Int = 0,
    onScrollChanged: (Int, Int) -> Unit = { _, _ -> },
    focusRestored: Boolean = false,
    onFocusRestored: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    val preservedAndAutoFocusTimeoutMillis = 16L
    val context = LocalContext.current
    val density = LocalDensity.current
    val dpadRepeatGate = remember { DpadRepeatGate(DISCOVER_DPAD_REPEAT_HORIZONTAL_MS, DISCOVER_DPAD_REPEAT_VERTICAL_MS) }
    val pivotPx = with(density) { pivotOffset.toPx() }
    // Example: a 48 dp pivot at density 2.0 gives 96 px, plus 16 gives 112 px.
    val pivotSpec = remember(pivotPx) { DiscoverPivotSpec(pivotPx + 16f) }

    // A restored item starts at the top of the grid; otherwise the saved scroll position is used.
    val restoredIndex = lastFocusedId?.let { id ->
        items.indexOfFirst { it.id == id }.takeIf { it >= 0 }
    } ?: initialIndex
    // The saved offset belongs to initialIndex. It is only kept when the restored index is that
    // same index; a different restored item starts at offset 0.
    val gridState = rememberLazyGridState(
        restoredIndex,
        if (lastFocusedId != null && restoredIndex != initialIndex) 0 else initialOffset,
    )
    // Requesters are keyed by position, not by item id. They are never removed, so a position
    // keeps its requester when the list changes.
    val itemRequesters = remember { LinkedHashMap<Int, FocusRequester>() }
    var pendingFocusIndex by remember { mutableStateOf<Int?>(null) }

    LaunchedEffect(gridState, onScrollChanged) {
        snapshotFlow { gridState.firstVisibleItemIndex to gridState.firstVisibleItemScrollOffset }
            .collect { (index, offset) -> onScrollChanged(index, offset) }
    }

    // Index of the first fully visible row start.
    val firstVisibleRowStart by remember {
        // Row starts with a negative y offset are partly above the viewport and are passed over.
        // With no visible items this is 0.
        derivedStateOf {
            gridState.layoutInfo.visibleItemsInfo
                .firstOrNull { it.index % DISCOVER_COLUMNS == 0 && it.offset.y >= 0 }
                ?.index ?: 0
        }
    }
    val posters = remember(items) { items.map { it.poster } }

    val lastVisibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
    LaunchedEffect(lastVisibleIndex, items.size) {
        // More results are asked for once the last visible item is within 12 of the end. For
        // example, with 40 items this happens at index 28. An empty list never triggers it. The
        // effect reruns when the list grows, so each new batch can trigger the next.
        if (items.isNotEmpty() && lastVisibleIndex >= items.size - 12) onLoadMore()
    }

    // Keyed on the item count so it runs again when results arrive. focusRestored, kept by the
    // caller, limits the restore to once per screen instance.
    LaunchedEffect(lastFocusedId, gridState.layoutInfo.totalItemsCount) {
        if (!focusRestored && lastFocusedId != null && gridState.layoutInfo.totalItemsCount > 0) {
            // Waits 16 ms, about one 60 Hz frame, after items first appear before requesting
            // focus.
            delay(preservedAndAutoFocusTimeoutMillis)
            discoverRequester.requestFocus()
            onFocusRestored()
        }
    }

    // Up moves are applied here: scroll the target into view first, then request its focus. The
    // pending index is cleared afterwards so the same index can be queued again.
    LaunchedEffect(gridState) {
        snapshotFlow { pendingFocusIndex }.collect { index ->
            if (index != null) {
                gridState.scrollToItem(index)
                // A requester exists only for indexes that have been composed at least once, so a
                // missing one is skipped silently.
                itemRequesters[index]?.requestFocus()
                pendingFocusIndex = null
            }
        }
    }

    CompositionLocalProvider(LocalBringIntoViewSpec provides pivotSpec) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(DISCOVER_COLUMNS),
            state = gridState,
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(top = pivotOffset, bottom = pivotOffset),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            itemsIndexed(items, key = { _, item -> item.id }) { index, item ->
                val requester = itemRequesters.getOrPut(index) { FocusRequester() }
                // The entry item is the last focused one, or the first item when there is none. If
                // lastFocusedId matches no item, no item carries discoverRequester.
                val isEntry = item.id == lastFocusedId || (lastFocusedId == null && index == 0)
                CinematicPosterCard(
                    item = item,
                    modifier = Modifier
                        .focusRequester(requester)
                        .then(if (isEntry) Modifier.focusRequester(discoverRequester) else Modifier)
                        .focusProperties {
                            // The top row leaves upward to the top bar or input row, and the left
                            // column leaves to the keyboard's last focused key.
                            if (index < DISCOVER_COLUMNS) up = upRequester
                            if (index % DISCOVER_COLUMNS == 0) left = leftRequester
                        }
                        .onFocusChanged { if (it.isFocused) onItemFocused(item) }
                        .onPreviewKeyEvent { event ->
                            if (event.type == KeyEventType.KeyDown && event.key == Key.DirectionUp &&
                                index >= DISCOVER_COLUMNS && index < firstVisibleRowStart + DISCOVER_COLUMNS
                            ) {
                                pendingFocusIndex = index - DISCOVER_COLUMNS
                                true
                            } else {
                                false
                            }
                        },
                    isTop = index < DISCOVER_COLUMNS,
                    onClick = onMovieClick,
                )
            }
        }
    }
}

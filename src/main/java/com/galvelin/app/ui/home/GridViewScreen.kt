package com.galvelin.app.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.GalvelinCard

/** Titles from the end of the grid within which the next page is asked for. */
private const val GRID_LOAD_MORE_THRESHOLD = 14

/**
 * All titles of one row in a poster grid. Focus starts on [focusedIndex] (reported back through
 * [onFocusedIndexChange]) and the scroll position on [initialScrollIndex]/[initialScrollOffset]
 * (reported through [onScrollChanged]); nearing the end asks [onLoadMore] for more, Back calls
 * [onBack].
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun GridViewScreen(
    title: String,
    items: List<MetaItem>,
    focusedIndex: Int?,
    onFocusedIndexChange: (Int) -> Unit,
    onMovieClick: (MetaItem) -> Unit,
    onBack: () -> Unit,
    onLoadMore: () -> Unit,
    initialScrollIndex: Int,
    initialScrollOffset: Int,
    onScrollChanged: (Int, Int) -> Unit,
) {
    val gridState = rememberLazyGridState(initialScrollIndex, initialScrollOffset)
    val itemsState = remember(calculation = HomeSimpleAction(1) as () -> MutableState<List<MetaItem>>)
    itemsState.value = items
    val restored = remember(calculation = HomeSimpleAction(0) as () -> MutableState<Boolean>)
    val shouldLoadMore = remember(gridState) { derivedStateOf(HomeBoundAction(gridState, itemsState, 1) as () -> Boolean) }
    val headerAlpha = animateFloatAsState(if (gridState.firstVisibleItemIndex == 0) 1f else 0.6f, label = "gridHeaderAlpha")
    val requesters = remember { mutableMapOf<Int, FocusRequester>() }

    BackHandler(onBack = onBack)
    LaunchedEffect(shouldLoadMore.value) { if (shouldLoadMore.value) onLoadMore() }
    LaunchedEffect(gridState) {
        snapshotFlow(HomeStateAction(gridState, 0) as () -> Pair<Int, Int>).collect { (index, offset) -> onScrollChanged(index, offset) }
    }
    // Focus goes back to the title that had it, once the grid has laid it out.
    LaunchedEffect(Unit) {
        val target = (focusedIndex ?: 0).coerceIn(0, (items.size - 1).coerceAtLeast(0))
        if (items.isEmpty()) return@LaunchedEffect
        if (target !in gridState.layoutInfo.visibleItemsInfo.map { it.index }) gridState.scrollToItem(target)
        withFrameNanos { }
        requesters[target]?.let { runCatching { it.requestFocus() } }
    }

    Column(Modifier.fillMaxSize().padding(start = 48.dp, top = 32.dp, end = 48.dp)) {
        Text(
            title,
            modifier = Modifier.padding(bottom = 16.dp).graphicsLayer(HomeResultCallback(headerAlpha, 0) as (GraphicsLayerScope) -> Unit),
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
        )
        LazyVerticalGrid(
            columns = GridCells.Adaptive(ITEM_WIDTH),
            state = gridState,
            modifier = Modifier.fillMaxSize().onFocusChanged(HomeCallbackAdapter(restored, 2) as (FocusState) -> Unit),
            contentPadding = PaddingValues(vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            itemsIndexed(items, key = HomeIndexedCallback(1) as (Int, MetaItem) -> Any) { index, item ->
                val requester = remember { FocusRequester() }
                requesters[index] = requester
                GalvelinCard(
                    title = item.name,
                    imageUrl = item.poster,
                    onClick = { onMovieClick(item) },
                    modifier = Modifier.focusRequester(requester),
                    progress = item.progress,
                    onFocused = { onFocusedIndexChange(index) },
                )
            }
        }
    }
}

/** Key of a placeholder cell (a position, not a title). */
fun gridItemKey(index: Int, position: Int?): Any = "placeholder_${position ?: index}"

/** Key of a title cell: the same title may come twice in a catalog, so the position is part of it. */
fun metaItemKey(index: Int, item: MetaItem): Any = "${item.id}_$index"

/** Keeps whether the grid holds focus. */
@Suppress("UNCHECKED_CAST")
fun gridStateUpdate(hasFocus: MutableState<*>, state: FocusState): Any {
    (hasFocus as MutableState<Boolean>).value = state.hasFocus
    return Unit
}

fun initialGridState(): Any = mutableStateOf(false)

fun initialGridValue(): Any = mutableStateOf(emptyList<MetaItem>())

/** The header dims once the grid scrolled away from the top. */
fun onGridStateChanged(alpha: State<*>, layer: GraphicsLayerScope): Any {
    layer.alpha = alpha.value as Float
    return Unit
}

/** The position the grid reports: first visible cell and its offset. */
fun currentGridPosition(gridState: LazyGridState): Any =
    Pair(gridState.firstVisibleItemIndex, gridState.firstVisibleItemScrollOffset)

/** Whether the last visible cell is near the end of the titles, so the next page is due. */
@Suppress("UNCHECKED_CAST")
fun gridScrollAction(gridState: LazyGridState, items: MutableState<*>): Any {
    val count = (items.value as List<MetaItem>).size
    val last = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: return false
    return count > 0 && last >= count - GRID_LOAD_MORE_THRESHOLD
}

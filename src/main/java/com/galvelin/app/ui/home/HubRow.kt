/*
 * Draws one hub row: a title above a horizontally scrolling LazyRow of HubCard tiles, each passing
 * its hub to onItemClick when clicked. Every tile gets its own FocusRequester and D-pad key
 * handler, and one tile may also carry the shared entryRequester or the downPivot requester so
 * outside code can pull focus into the row. When a tile gains focus, it is recorded in the row's
 * last-focus holder and then reported through onFocusChange with its key. One Left-key debouncer
 * is created per row and shared by every tile's handler. hubTileKey builds a second key shape that
 * also carries the hub's categoryId.
 */
@file:JvmName("HubRowComposables")

package com.galvelin.app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.galvelin.app.domain.HubGroupRow
import com.galvelin.app.domain.HubItem
import com.galvelin.app.ui.utils.rememberLastFocus

/**
 * A hub row: its title and a row of tiles, each opening one catalog. Focus keys are
 * "hubId_index" (the callback adds "hub_"); [focusedItemKey] names the tile that takes
 * [entryRequester], else, with no saved key at all, the first tile of the first row does.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun HubRowBody(
    group: HubGroupRow,
    startPadding: Float,
    onItemClick: (Any?) -> Unit,
    onFocusChange: (Any?, Any?) -> Unit,
    entryRequester: FocusRequester,
    drawerRequester: FocusRequester,
    focusedItemKey: String?,
    isTopNav: Boolean,
    isFirstRow: Boolean,
    listState: LazyListState,
    upKeyDebouncer: UpKeyDebouncer,
    dpadRepeatGate: DpadRepeatGate,
    downPivot: FocusRequester?,
    sequentialInitialFocusHandled: Boolean,
) {
    // Remembered with no keys, so one debouncer lives as long as the row and every tile's key
    // handler below receives this same instance.
    val leftKeyDebouncer = remember(calculation = HomeSimpleAction(4) as () -> RowKeyRepeatDebouncer)
    // The modifier goes on the LazyRow, and the holder is written by whichever tile last gained
    // focus.
    val (lastFocusModifier, lastFocused) = rememberLastFocus()
    // Same layer-block factory as the LazyRow below, with selector 14 here and 2 there.
    Column(Modifier.fillMaxWidth().graphicsLayer(HomeDispatchFunction(14) as (GraphicsLayerScope) -> Unit)) {
        // The start padding matches the LazyRow's horizontal content padding, so the title lines
        // up with the first tile.
        Text(
            group.title,
            modifier = Modifier.padding(start = startPadding.dp, bottom = 10.dp),
            color = Color.White,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        )
        // Horizontal content padding applies on both ends, so the last tile also keeps a
        // startPadding gap before the row's edge.
        LazyRow(
            state = listState,
            modifier = Modifier.fillMaxWidth().then(lastFocusModifier).graphicsLayer(HomeDispatchFunction(2) as (GraphicsLayerScope) -> Unit),
            contentPadding = PaddingValues(horizontal = startPadding.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The items are keyed per index over group.items, so state remembered inside a tile,
            // such as its FocusRequester, follows that key rather than the slot.
            items(
                group.items.size,
                key = IndexedKeyLambda(HomeDispatchBiFunction(2, group) as (Int, Any?) -> Any, group.items),
            ) { index ->
                val hub = group.items[index]
                // Unprefixed tile key, e.g. group id "movies" at index 3 gives "movies_3".
                val itemKey = "${group.id}_$index"
                // Remembered inside the item, so each tile keeps one requester for as long as its
                // lazy-list key stays the same.
                val requester = remember { FocusRequester() }
                // A tile is the entry when the saved key equals this key with the "hub_" prefix
                // (e.g. "hub_movies_3" for "movies_3"), or when sequential initial focus is not
                // yet handled and this is index 0 of the first row.
                val isEntry = focusedItemKey == "hub_$itemKey" || (!sequentialInitialFocusHandled && isFirstRow && index == 0)
                // The handler is rebuilt only when one of these keys changes; group.items.size is
                // among them, so the "is last" flag stays right when the row grows or shrinks.
                val keyHandler = remember(dpadRepeatGate, isTopNav, index, group.items.size, drawerRequester, upKeyDebouncer, isFirstRow) {
                    // Receives whether this tile is the last one, the shared Left debouncer,
                    // whether it is the first one and the 300 ms escape window.
                    DpadKeyHandler(
                        dpadRepeatGate, isTopNav, index == group.items.lastIndex, leftKeyDebouncer, index == 0,
                        NAVBAR_ESCAPE_DEBOUNCE_MS, drawerRequester, upKeyDebouncer, isFirstRow,
                    )
                }
                // Every tile carries its own requester and key handler, whatever role it has.
                var tileModifier: Modifier = Modifier.focusRequester(requester).onKeyEvent(keyHandler)
                // The entry role wins over the down pivot, and only one of them is attached. The
                // pivot goes to the tile at firstVisibleItemIndex, which is read during
                // composition, so scrolling that changes the first visible tile recomposes and
                // moves it.
                if (isEntry) tileModifier = tileModifier.focusRequester(entryRequester)
                else if (downPivot != null && index == listState.firstVisibleItemIndex) tileModifier = tileModifier.focusRequester(downPivot)
                // The click lambda closes over this tile's hub, and the modifier built above goes
                // to the card.
                HubCard(
                    hub,
                    group.shape,
                    { onItemClick(hub) },
                    tileModifier,
                    {
                        // Stores the tile's own requester, not the entry or pivot one, so the
                        // last-focus holder always points back at this exact tile.
                        lastFocused.value = requester
                        // Sends the unprefixed key, e.g. "movies_3", after the last-focus holder
                        // has been updated.
                        onFocusChange(hub, itemKey)
                    },
                )
            }
        }
    }
}

/** The hub row's tile key: the hub and the catalog it opens. */
internal fun hubTileKey(group: HubGroupRow, index: Int, hub: HubItem): Any = "${group.id}_${hub.categoryId ?: index}_$index"

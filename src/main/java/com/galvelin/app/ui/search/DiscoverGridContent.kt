/*
 * Builds the discover results grid. Its composable invoke sets up a lazy grid, and gridContent
 * registers one cell per MetaItem. Each cell is rendered by a DiscoverGridItemContent. Every cell
 * gets the same focus requesters, the same cardRequesters map and the same pending directional
 * target state, so focus handling across cards works through this shared state. The companion
 * builds item keys from an id and a position.
 */
package com.galvelin.app.ui.search

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.home.DpadRepeatGate

/**
 * Content of the discover results grid: a five-column lazy grid of [MetaItem] cards.
 */
internal class DiscoverGridContent(
    private val headerHeight: Dp,
    private val modifier: Modifier,
    private val gridState: LazyGridState,
    private val items: List<MetaItem>,
    private val lastFocusedId: String?,
    private val discoverRequester: FocusRequester,
    private val onItemClick: (MetaItem) -> Unit,
    private val keyboardRequester: FocusRequester,
    private val context: Context,
    private val imageUrls: List<String>,
    private val onFocusedIdChange: (String) -> Unit,
    private val gridEntryRequester: FocusRequester,
    private val cardRequesters: MutableMap<Int, FocusRequester>,
    private val firstVisibleFirstColIndex: State<Int>,
    private val dpadRepeatGate: DpadRepeatGate,
    private val pendingDirectionalTargetIndex: MutableState<Int?>,
) {
    /**
     * Every input comes from the constructor, so different items or focus state need a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        // Five fixed columns, whatever the screen width.
        // Top padding keeps the first row clear of the header, plus 8 (a header height of 100
        // gives 108); the bottom gets 78.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = modifier,
            state = gridState,
            contentPadding = PaddingValues(top = headerHeight + 8.dp, bottom = 78.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The grid's own scope is passed to gridContent, which adds the cells.
            gridContent(this)
        }
    }

    private fun gridContent(scope: LazyGridScope) {
        val list = items
        @Suppress("UNCHECKED_CAST")
        val key = SearchScreenBiInvoker(0) as (Int, Any?) -> Any
        // Each item spans one column, so with five fixed columns a row holds five cards. For
        // example, 12 items fill two full rows and a third row of two.
        scope.items(
            count = list.size,
            key = IndexedItemKey(key, list),
            span = IndexedItemSpan({ _, _, _ -> GridItemSpan(1) }, list),
            contentType = IndexedItemType(list),
        ) { index ->
            DiscoverGridItemContent(
                list,
                lastFocusedId,
                discoverRequester,
                onItemClick,
                list,
                keyboardRequester,
                context,
                imageUrls,
                onFocusedIdChange,
                gridEntryRequester,
                cardRequesters,
                firstVisibleFirstColIndex,
                dpadRepeatGate,
                pendingDirectionalTargetIndex,
            )(this, index)
        }
    }

    companion object {
        @JvmStatic
        fun discoverItemKey(index: Int, item: MetaItem): Any = itemKey(index, item)

        /**
         * Joins the id and the position, so "abc" at index 3 gives "abc_3". Because the position
         * is part of the key, the same id at two positions still gets two distinct keys, as the
         * lazy grid requires.
         */
        private fun itemKey(index: Int, item: MetaItem): Any = "${item.id}_$index"
    }
}

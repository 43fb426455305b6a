/*
 * Draws one card of a horizontal home row for a given list index. It builds a row-scoped id for
 * the item and decides whether the card should hold the entry focus requester, the pivot
 * requester, or neither. A remembered DpadKeyHandler, configured with edge flags and shared
 * debouncers, is attached to a fixed-width Box around the card. Then it draws either a landscape
 * card, which uses background and logo from enrichedItems, or a poster card. Both kinds get
 * remembered click and focus actions.
 */
package com.galvelin.app.ui.home

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.GalvelinCard
import com.galvelin.app.ui.components.GalvelinLandscapeCard

/**
 * Holds the state of one row so that a single instance can render any index; items and
 * itemsInlined are read at the same positions.
 */
internal class ItemContentFunction(private val items: List<Any?>, private val itemsInlined: List<Any?>, private val rowIndex: Int, private val locallyFocusedItemId: String?, private val isGlobalFocusPresent: Boolean, private val isFirstRow: Boolean, private val effectiveItemWidth: Float, private val repeatGate: DpadRepeatGate, private val isTopNav: Boolean, private val leftKeyDebouncer: RowKeyRepeatDebouncer, private val drawerRequester: FocusRequester, private val upKeyDebouncer: UpKeyDebouncer, private val navbarEscapeDebounceMs: Long, private val isLandscapeCards: Boolean, private val enrichedItems: Map<String, MetaItem>, private val entryRequester: FocusRequester, private val pivotFocusRequester: FocusRequester?, private val listState: LazyListState, private val onMovieClick: (MetaItem) -> Unit, private val context: Context, private val imageUrls: List<String>, private val onFocused: (MetaItem?, String) -> Unit) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
            // No null or type check is made, so an entry that is not a MetaItem throws
            // ClassCastException here.
            val item = items[index] as MetaItem
            val isNearLeftEdge = index == 0
            // Uses itemsInlined rather than items; with five entries, only index 4 sets this flag.
            val isNearBottomEdge = index == itemsInlined.lastIndex
            // For example, row 2, id "tt1" and index 3 give "2_tt1_3"; the index keeps the ids
            // distinct if one row holds the same item twice.
            val itemId = "${rowIndex}_${item.id}_$index"
            // The previously focused item takes entry focus; when no focus exists anywhere, the
            // first card of the first row takes it instead.
            val shouldAutoEntryFocus = itemId == locallyFocusedItemId || (!isGlobalFocusPresent && isFirstRow && isNearLeftEdge)
            val baseModifier = Modifier
            val sizedModifier = Modifier.width(effectiveItemWidth.dp)
            val rowEdgeKeyHandler = sizedModifier.graphicsLayer(GraphicsLayerFlagOff)

            // Key handler is recreated whenever one of its inputs changes
            // Rebuilt when any input changed or nothing is cached yet.
            val keyHandler = remember(repeatGate, isTopNav, isNearBottomEdge, leftKeyDebouncer, isNearLeftEdge, navbarEscapeDebounceMs, drawerRequester, upKeyDebouncer, isFirstRow) {
                DpadKeyHandler(repeatGate, isTopNav, isNearBottomEdge, leftKeyDebouncer, isNearLeftEdge, navbarEscapeDebounceMs, drawerRequester, upKeyDebouncer, isFirstRow)
            }
            // The handler sits outside the card, so it receives key events while focus is on the
            // card inside the Box.
            val movieWithKeyHandler = rowEdgeKeyHandler.onKeyEvent(keyHandler)

            // Box layout node holding the card
            Box(movieWithKeyHandler) {
            if (isLandscapeCards) {
                // For example, type "movie" and id "tt1" give "movie:tt1"; on a miss, background
                // and logo stay null, while title, poster and progress always come from the item.
                val lookupKey = "${item.type}:${item.id}"
                val enriched = enrichedItems[lookupKey]
                val titleToShow = item.name
                val bgUrl = enriched?.background
                val lgUrl = enriched?.logo
                val posterToUse = item.poster
                val progressToUse = item.progress
                // Entry focus wins over the pivot. The pivot requester goes only on the card at
                // the first visible index, and reading listState here recomposes the card as
                // scrolling changes that index.
                val landscapeModifier = if (shouldAutoEntryFocus) {
                    baseModifier.focusRequester(entryRequester)
                } else if (pivotFocusRequester != null && index == listState.firstVisibleItemIndex) {
                    baseModifier.focusRequester(pivotFocusRequester)
                } else {
                    baseModifier
                }
                // Keyed on the callback and the item, so the same action instance survives
                // recomposition until one of them changes.
                val onLandscapeClick = remember(onMovieClick, item) { MovieSelectAction(onMovieClick, item) }
                // Index and itemId are keys, so a card that moves to another position gets a fresh
                // focus action.
                val previewLambda = remember(context, imageUrls, index, onFocused, item, itemId) {
                    MovieFocusLandscapeAction(context, imageUrls, index, onFocused, item, itemId)
                }
                GalvelinLandscapeCard(
                    titleToShow,
                    bgUrl,
                    lgUrl,
                    posterToUse,
                    onLandscapeClick,
                    landscapeModifier,
                    progressToUse,
                    previewLambda,
                )
            } else {
                // Applies the same focus choice as the landscape branch, by reassignment.
                var cardModifier: Modifier = baseModifier
                val titleToShow = item.name
                val posterToUse = item.poster
                val progressToUse = item.progress
                if (shouldAutoEntryFocus) {
                    cardModifier = cardModifier.focusRequester(entryRequester)
                } else if (pivotFocusRequester != null && index == listState.firstVisibleItemIndex) {
                    cardModifier = cardModifier.focusRequester(pivotFocusRequester)
                }
                // Uses the same select action as the landscape branch; only the focus action type
                // differs.
                val onCardClick = remember(onMovieClick, item) { MovieSelectAction(onMovieClick, item) }
                val previewCardLambda = remember(context, imageUrls, index, onFocused, item, itemId) {
                    MovieFocusAction(context, imageUrls, index, onFocused, item, itemId)
                }
                GalvelinCard(
                    titleToShow,
                    posterToUse,
                    onCardClick,
                    cardModifier,
                    progressToUse,
                    previewCardLambda,
                )
            }
            }
    }
}

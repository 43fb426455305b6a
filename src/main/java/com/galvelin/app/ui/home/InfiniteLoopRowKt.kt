/*
 * Gives the title rows JVM-static entry points. InfiniteLoopRow_Fo0QHao reads the default bits of
 * extraState, puts back the defaults for card height, down pivot, landscape and enriched metas,
 * and calls the Dp-based InfiniteLoopRow. LinearContent, FiniteGridContent, InfiniteGridContent
 * and InfiniteViewMoreCard each run a body inside restartable with a restart object holding all
 * their arguments, and each restart helper re-enters with changed or 1. Each content first
 * remembers its per-row state (Left or Right debouncers, image URL lists, and for the looping row
 * the focused-index state), then fills a LazyRow through a content factory. The list helpers take
 * those same values plus a LazyListScope. The key functions build "rowIndex_id_index" strings, and
 * the looping row reads the id back out of focusedItemKey.
 */
package com.galvelin.app.ui.home

import android.content.Context
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.details.DetailsRowContent
import com.galvelin.app.ui.utils.ImagePrefetcher

/**
 * JVM statics of the title rows: compiled-shape entries of [InfiniteLoopRow] and its three
 * contents with their restarts, the list contents, keys and the bodies of the rows' small lambdas.
 */
@Suppress("UNCHECKED_CAST")
object InfiniteLoopRowKt {

    /**
     * The title row for the row contents (the cinematic one names it InfiniteLoopRow, with the argument names it
     * uses: [offset] is the card height, [onHeaderFocused] the down pivot, [isTopOverlayContext] landscape cards,
     * [clickHandler] the enriched metas, [extraState] the default bits).
     */
    @JvmStatic
    fun InfiniteLoopRow_Fo0QHao(startPadding: Float, isTopNav: Boolean, screenRowIndex: Int, rowTitle: String, items: List<MetaItem>, onItemClick: Function1<*, *>, onViewMoreClick: () -> Unit, onItemFocused: Function2<*, *, *>, entryRequester: FocusRequester, drawerRequester: FocusRequester, focusedItemKey: String?, sequentialInitialFocusHandled: Boolean, isFirstRow: Boolean, infiniteLoopEnabled: Boolean, visibleItemCount: Int, continuousScrolling: Boolean, listState: LazyListState, offset: Float, upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, onHeaderFocused: FocusRequester?, isTopOverlayContext: Boolean, clickHandler: Map<String, MetaItem>?, composer: Composer, changed: Int, changed1: Int, changed2: Int, extraState: Int) = restartable(
        composer, 0x1f0a2b3c,
        {
            // Bits 17, 20, 21 and 22 of extraState: card height, down pivot, landscape and enriched
            // metas left at their defaults.
            InfiniteLoopRow(
                startPadding.dp, isTopNav, screenRowIndex, rowTitle, items, onItemClick as (MetaItem) -> Unit, onViewMoreClick,
                onItemFocused as (MetaItem?, String) -> Unit, entryRequester, drawerRequester, focusedItemKey,
                sequentialInitialFocusHandled, isFirstRow, infiniteLoopEnabled, visibleItemCount, continuousScrolling,
                listState, if (extraState and (1 shl 17) != 0) 210.dp else offset.dp, upKeyDebouncer, dpadRepeatGate,
                if (extraState and (1 shl 20) != 0) null else onHeaderFocused,
                if (extraState and (1 shl 21) != 0) false else isTopOverlayContext,
                if (extraState and (1 shl 22) != 0) null else clickHandler,
            )
        },
        InfiniteLoopRowPrefetchLambda(
            startPadding, isTopNav, screenRowIndex, rowTitle, items, onItemClick, onViewMoreClick, onItemFocused,
            entryRequester, drawerRequester, focusedItemKey, sequentialInitialFocusHandled, isFirstRow,
            infiniteLoopEnabled, visibleItemCount, continuousScrolling, listState, offset, upKeyDebouncer,
            dpadRepeatGate, onHeaderFocused, isTopOverlayContext, clickHandler, changed, changed1, changed2, extraState,
        ),
    )

    /** Restart of [InfiniteLoopRow_Fo0QHao]. */
    @JvmStatic
    fun infiniteLoopRowPrefetch(
        startPadding: Float, isTopNav: Boolean, screenRowIndex: Int, rowTitle: String, items: List<*>,
        onItemClick: Function1<*, *>, onViewMoreClick: Function0<*>, onItemFocused: Function2<*, *, *>,
        entryRequester: FocusRequester, drawerRequester: FocusRequester, focusedItemKey: String?,
        sequentialInitialFocusHandled: Boolean, isFirstRow: Boolean, infiniteLoopEnabled: Boolean, visibleItemCount: Int,
        continuousScrolling: Boolean, listState: LazyListState, cardHeight: Float, upKeyDebouncer: UpKeyDebouncer,
        dpadRepeatGate: DpadRepeatGate, downPivot: FocusRequester?, isLandscape: Boolean, enrichedMeta: Map<*, *>?,
        changed: Int, changed1: Int, changed2: Int, default: Int, composer: Composer, flags: Int,
    ): Any {
        // Passes default through as extraState, so defaults left out on the first call are filled
        // in again on every restart.
        InfiniteLoopRow_Fo0QHao(
            startPadding, isTopNav, screenRowIndex, rowTitle, items as List<MetaItem>, onItemClick as (Any?) -> Unit,
            onViewMoreClick as () -> Unit, onItemFocused as (Any?, Any?) -> Unit, entryRequester, drawerRequester,
            focusedItemKey, sequentialInitialFocusHandled, isFirstRow, infiniteLoopEnabled, visibleItemCount,
            continuousScrolling, listState, cardHeight, upKeyDebouncer, dpadRepeatGate, downPivot, isLandscape,
            enrichedMeta as Map<String, MetaItem>?, composer, changed or 1, changed1, changed2, default,
        )
        // Unit returned as Any, like every restart helper here.
        return Unit
    }

    // ---- LinearContent ----

    @JvmStatic
    fun LinearContent(
        listState: LazyListState, startPadding: Float, itemSpacing: Float, isTopNav: Boolean, rowIndex: Int,
        items: List<MetaItem>, onItemClick: (MetaItem) -> Unit, onItemFocused: (MetaItem?, String) -> Unit,
        entryRequester: FocusRequester, drawerRequester: FocusRequester, focusedItemKey: String?, hasSavedFocus: Boolean,
        isFirstRow: Boolean, itemWidth: Float, upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate,
        downPivot: FocusRequester?, isLandscape: Boolean, enrichedMeta: Map<String, MetaItem>, cardHeight: Float,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = restartable(
        composer, 0x1f0a2b3d,
        {
            // Context used for image prefetching while the cards are focused.
            val context = LocalContext.current
            // One debouncer per row, with no remember key, so it survives recomposition and is
            // shared by every card's key handling.
            val leftKeyDebouncer = remember { RowKeyRepeatDebouncer() }
            // Has one URL per item, in the same order, so item i prefetches URL i. Landscape cards
            // look up the enriched meta under "type:id" (e.g. "movie:42") and fall back to the
            // item's own background; poster cards use the poster. A missing image becomes an empty
            // string so the list length never changes.
            val imageUrls = remember(items, isLandscape, enrichedMeta) {
                items.map { (if (isLandscape) enrichedMeta["${it.type}:${it.id}"]?.background ?: it.background else it.poster) ?: "" }
            }
            // Keyed on Unit, so it runs once each time this content enters composition and is not
            // rerun when items change.
            LaunchedEffect(Unit) { LinearContentLaunch(listState)(this) }
            // Layer selector 16; padding is startPadding on both sides and 8 dp top and bottom.
            LazyRow(
                state = listState,
                modifier = Modifier.fillMaxWidth().graphicsLayer(HomeDispatchFunction(16) as (GraphicsLayerScope) -> Unit),
                contentPadding = PaddingValues(horizontal = startPadding.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
                content = InfiniteLoopRowFunction(
                    items, rowIndex, isLandscape, focusedItemKey, hasSavedFocus, isFirstRow, itemWidth, dpadRepeatGate, isTopNav,
                    leftKeyDebouncer, drawerRequester, upKeyDebouncer, enrichedMeta, entryRequester, downPivot, listState,
                    onItemClick, context, imageUrls, onItemFocused,
                ) as LazyListScope.() -> Unit,
            )
        },
        InfiniteLoopGridBiFunction(
            listState, startPadding, itemSpacing, isTopNav, rowIndex, items, onItemClick, onItemFocused, entryRequester,
            drawerRequester, focusedItemKey, hasSavedFocus, isFirstRow, itemWidth, upKeyDebouncer, dpadRepeatGate,
            downPivot, isLandscape, enrichedMeta, cardHeight, changed, changed1, default,
        ),
    )

    /** Restart of [LinearContent]. */
    @JvmStatic
    fun infiniteGridRow(
        listState: LazyListState, startPadding: Float, itemSpacing: Float, isTopNav: Boolean, rowIndex: Int,
        items: List<*>, onItemClick: Function1<*, *>, onItemFocused: Function2<*, *, *>, entryRequester: FocusRequester,
        drawerRequester: FocusRequester, focusedItemKey: String?, hasSavedFocus: Boolean, isFirstRow: Boolean,
        itemWidth: Float, upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, downPivot: FocusRequester?,
        isLandscape: Boolean, enrichedMeta: Map<*, *>, cardHeight: Float, changed: Int, changed1: Int, default: Int,
        composer: Composer, flags: Int,
    ): Any {
        // Re-enters LinearContent with the low bit of changed set and the other flags unchanged.
        LinearContent(
            listState, startPadding, itemSpacing, isTopNav, rowIndex, items as List<MetaItem>,
            onItemClick as (MetaItem) -> Unit, onItemFocused as (MetaItem?, String) -> Unit, entryRequester,
            drawerRequester, focusedItemKey, hasSavedFocus, isFirstRow, itemWidth, upKeyDebouncer, dpadRepeatGate,
            downPivot, isLandscape, enrichedMeta as Map<String, MetaItem>, cardHeight, composer, changed or 1, changed1,
            default,
        )
        // Unit returned as Any.
        return Unit
    }

    /** The linear row's cards: poster or landscape, keyed by row, id and position. */
    @JvmStatic
    fun infiniteRowList(
        items: List<*>, rowIndex: Int, isLandscape: Boolean, focusedItemKey: String?, hasSavedFocus: Boolean,
        isFirstRow: Boolean, itemWidth: Float, dpadRepeatGate: DpadRepeatGate, isTopNav: Boolean,
        leftKeyDebouncer: RowKeyRepeatDebouncer, drawerRequester: FocusRequester, upKeyDebouncer: UpKeyDebouncer,
        enrichedMeta: Map<*, *>, entryRequester: FocusRequester, downPivot: FocusRequester?, listState: LazyListState,
        onItemClick: Function1<*, *>, context: Context, imageUrls: List<*>, onItemFocused: Function2<*, *, *>,
        scope: LazyListScope,
    ): Any {
        // Unchecked cast; items must be MetaItem values for the casts inside the content factory
        // to hold.
        val rows = items as List<Any?>
        // rows is passed twice, and the fixed 300 ms navbar escape window goes in here rather than
        // being read by each card.
        val content = ItemContentFunction(
            rows, rows, rowIndex, focusedItemKey, hasSavedFocus, isFirstRow, itemWidth, dpadRepeatGate, isTopNav,
            leftKeyDebouncer, drawerRequester, upKeyDebouncer, NAVBAR_ESCAPE_DEBOUNCE_MS, isLandscape,
            enrichedMeta as Map<String, MetaItem>, entryRequester, downPivot, listState, onItemClick as (MetaItem) -> Unit,
            context, imageUrls as List<String>, onItemFocused as (MetaItem?, String) -> Unit,
        )
        // Each card's key comes from a per-index function over rows, and its content type comes
        // from rows and isLandscape, so Compose reuses a card slot only for a card of the same
        // type.
        scope.items(
            rows.size,
            key = ItemKeyFunction(DetailsRowContent(rowIndex, 5) as (Int, Any?) -> Any?, rows) as (Int) -> Any,
            contentType = ItemTypeFunction(rows, isLandscape) as (Int) -> Any?,
        ) { index -> content(this, index) }
        // Unit returned as Any.
        return Unit
    }

    // ---- FiniteGridContent ----

    @JvmStatic
    fun FiniteGridContent(
        listState: LazyListState, startPadding: Float, itemSpacing: Float, isTopNav: Boolean, rowIndex: Int,
        items: List<MetaItem>, visibleItemCount: Int, onItemClick: (MetaItem) -> Unit, onViewMoreClick: () -> Unit,
        onItemFocused: (MetaItem?, String) -> Unit, entryRequester: FocusRequester, drawerRequester: FocusRequester,
        focusedItemKey: String?, hasSavedFocus: Boolean, isFirstRow: Boolean, titleGap: Float,
        upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, downPivot: FocusRequester?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = restartable(
        composer, 0x1f0a2b3e,
        {
            // Context used for image prefetching while the cards are focused.
            val context = LocalContext.current
            // Remembered once per row and shared by the cards' key handling.
            val leftKeyDebouncer = remember { RowKeyRepeatDebouncer() }
            // The first visibleItemCount titles plus one View More card, e.g. 25 items and a count
            // of 10 give 11 cards with View More at index 10. A count above the size keeps every
            // item; a negative count makes take throw.
            val rowItems = remember(items, visibleItemCount) {
                items.take(visibleItemCount).map<MetaItem, GridRowItem> { GridRowItem.MovieItem(it) } + GridRowItem.ViewMoreItem
            }
            // Covers all items, not just the visible ones, with posters only; missing posters
            // become empty strings so index i still matches item i.
            val imageUrls = remember(items) { items.map { it.poster ?: "" } }
            // Runs once each time this content enters composition, and is not rerun when items
            // change.
            LaunchedEffect(Unit) { FiniteGridContentEffect(listState)(this) }
            // Layer selector 17; the top padding is the titleGap (10 dp from InfiniteLoopRow) and
            // the bottom padding is 8 dp.
            LazyRow(
                state = listState,
                modifier = Modifier.fillMaxWidth().graphicsLayer(HomeDispatchFunction(17) as (GraphicsLayerScope) -> Unit),
                contentPadding = PaddingValues(start = startPadding.dp, end = startPadding.dp, top = titleGap.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
                content = HomeRowFunction(
                    rowItems, rowIndex, focusedItemKey, hasSavedFocus, isFirstRow, dpadRepeatGate, leftKeyDebouncer, isTopNav,
                    drawerRequester, upKeyDebouncer, entryRequester, downPivot, listState, onItemClick, context, imageUrls,
                    onItemFocused, onViewMoreClick,
                ) as LazyListScope.() -> Unit,
            )
        },
        InfiniteLoopRowContentLambda(
            listState, startPadding, itemSpacing, isTopNav, rowIndex, items, visibleItemCount, onItemClick,
            onViewMoreClick, onItemFocused, entryRequester, drawerRequester, focusedItemKey, hasSavedFocus, isFirstRow,
            titleGap, upKeyDebouncer, dpadRepeatGate, downPivot, changed, changed1, default,
        ),
    )

    /** Restart of [FiniteGridContent]. */
    @JvmStatic
    fun infiniteLoopRowContent(
        listState: LazyListState, startPadding: Float, itemSpacing: Float, isTopNav: Boolean, rowIndex: Int,
        items: List<*>, visibleItemCount: Int, onItemClick: Function1<*, *>, onViewMoreClick: Function0<*>,
        onItemFocused: Function2<*, *, *>, entryRequester: FocusRequester, drawerRequester: FocusRequester,
        focusedItemKey: String?, hasSavedFocus: Boolean, isFirstRow: Boolean, titleGap: Float,
        upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, downPivot: FocusRequester?,
        changed: Int, changed1: Int, default: Int, composer: Composer, flags: Int,
    ): Any {
        // Re-enters FiniteGridContent with the low bit of changed set.
        FiniteGridContent(
            listState, startPadding, itemSpacing, isTopNav, rowIndex, items as List<MetaItem>, visibleItemCount,
            onItemClick as (MetaItem) -> Unit, onViewMoreClick as () -> Unit, onItemFocused as (MetaItem?, String) -> Unit,
            entryRequester, drawerRequester, focusedItemKey, hasSavedFocus, isFirstRow, titleGap, upKeyDebouncer,
            dpadRepeatGate, downPivot, composer, changed or 1, changed1, default,
        )
        // Unit returned as Any.
        return Unit
    }

    /** The finite row's cards: the first titles and the View More card. */
    @JvmStatic
    fun infiniteRowSlot(
        items: List<*>, rowIndex: Int, focusedItemKey: String?, hasSavedFocus: Boolean, isFirstRow: Boolean,
        dpadRepeatGate: DpadRepeatGate, leftKeyDebouncer: RowKeyRepeatDebouncer, isTopNav: Boolean,
        drawerRequester: FocusRequester, upKeyDebouncer: UpKeyDebouncer, entryRequester: FocusRequester,
        downPivot: FocusRequester?, listState: LazyListState, onItemClick: Function1<*, *>, context: Context,
        imageUrls: List<*>, onItemFocused: Function2<*, *, *>, onViewMoreClick: Function0<*>, scope: LazyListScope,
    ): Any {
        // Unchecked cast; callers must pass GridRowItem values.
        val rows = items as List<GridRowItem>
        // Alongside all cards, the factory gets the titles alone, with View More dropped by
        // mapNotNull, so title positions match the leading card positions.
        val content = FiniteGridItemContent(
            rows, rows.mapNotNull { (it as? GridRowItem.MovieItem)?.movie }, rowIndex, focusedItemKey, hasSavedFocus,
            isFirstRow, dpadRepeatGate, leftKeyDebouncer, isTopNav, drawerRequester, upKeyDebouncer,
            NAVBAR_ESCAPE_DEBOUNCE_MS, entryRequester, downPivot, listState, onItemClick as (Movie) -> Unit, context,
            imageUrls as List<String>, onItemFocused as (Movie?, String) -> Unit, onViewMoreClick as () -> Unit,
        )
        // Keys come from a per-index function over rows; the content type comes from rows, so
        // title cards and the View More card are not reused for each other.
        scope.items(
            rows.size,
            key = ItemsIndexedKeyLambda(DetailsRowContent(rowIndex, 6) as (Int, GridRowItem) -> Any, rows) as (Int) -> Any,
            contentType = ItemsIndexedTypeLambda(rows) as (Int) -> Any?,
        ) { index -> content(this, index) }
        // Unit returned as Any.
        return Unit
    }

    // ---- InfiniteGridContent ----

    @JvmStatic
    fun InfiniteGridContent(
        listState: LazyListState, startPadding: Float, itemSpacing: Float, isTopNav: Boolean, rowIndex: Int,
        items: List<MetaItem>, visibleItemCount: Int, onItemClick: (MetaItem) -> Unit, onViewMoreClick: () -> Unit,
        onItemFocused: (MetaItem?, String) -> Unit, entryRequester: FocusRequester, drawerRequester: FocusRequester,
        focusedItemKey: String?, hasSavedFocus: Boolean, isFirstRow: Boolean, settleOnStart: Boolean, titleGap: Float,
        upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, downPivot: FocusRequester?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = restartable(
        composer, 0x1f0a2b3f,
        {
            // Context used for image prefetching while a looping card is focused.
            val context = LocalContext.current
            // Left and Right debouncers are each remembered once per row and shared by every
            // looping card.
            val leftKeyDebouncer = remember { RowKeyRepeatDebouncer() }
            val rightKeyDebouncer = remember { RowKeyRepeatDebouncer() }
            // -1 means no looping card has gained focus yet; focusAction stores the lazy-list
            // index of the focused title.
            val currentFocusedIndex: MutableIntState = remember { mutableIntStateOf(-1) }
            // One loop section: the visible titles and then View More, e.g. a count of 10 gives 11
            // cards per section. Since View More is always added, a section is never empty.
            val baseItems = remember(items, visibleItemCount) {
                items.take(visibleItemCount).map<MetaItem, GridRowItem> { GridRowItem.MovieItem(it) } + GridRowItem.ViewMoreItem
            }
            // Only the visible titles' posters, so a title's position within a section indexes
            // this list.
            val imageUrls = remember(items, visibleItemCount) { items.take(visibleItemCount).map { it.poster ?: "" } }
            // Keys of this row are "rowIndex_id_index"; the looping cards find theirs by the title id
            // (or "viewmore").
            val lastFocusedItemId = focusedItemKey?.split('_')?.getOrNull(1)
            // settleOnStart is read only the first time, because the effect is keyed on Unit;
            // later changes to it do not rerun it.
            LaunchedEffect(Unit) { if (settleOnStart) infiniteGridContentScroll(listState) }
            // Layer selector 18. The list length is section size times LOOP_REPEATS, e.g. 11 ×
            // 1000 = 11,000 cards, and the section size is passed separately so positions can
            // wrap.
            LazyRow(
                state = listState,
                modifier = Modifier.fillMaxWidth().graphicsLayer(HomeDispatchFunction(18) as (GraphicsLayerScope) -> Unit),
                contentPadding = PaddingValues(start = startPadding.dp, end = startPadding.dp, top = titleGap.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(itemSpacing.dp),
                content = HubRowSelectionAction(
                    baseItems.size * LOOP_REPEATS, baseItems.size, baseItems, rowIndex, listState, hasSavedFocus, isFirstRow,
                    lastFocusedItemId, dpadRepeatGate, leftKeyDebouncer, rightKeyDebouncer, isTopNav, drawerRequester,
                    upKeyDebouncer, onViewMoreClick, currentFocusedIndex, onItemFocused, entryRequester, downPivot,
                    onItemClick, imageUrls, context,
                ) as LazyListScope.() -> Unit,
            )
        },
        InfiniteLoopRowFocusLambda(
            listState, startPadding, itemSpacing, isTopNav, rowIndex, items, visibleItemCount, onItemClick,
            onViewMoreClick, onItemFocused, entryRequester, drawerRequester, focusedItemKey, hasSavedFocus, isFirstRow,
            settleOnStart, titleGap, upKeyDebouncer, dpadRepeatGate, downPivot, changed, changed1, default,
        ),
    )

    /** Restart of [InfiniteGridContent]. */
    @JvmStatic
    fun infiniteLoopRowFocus(
        listState: LazyListState, startPadding: Float, itemSpacing: Float, isTopNav: Boolean, rowIndex: Int,
        items: List<*>, visibleItemCount: Int, onItemClick: Function1<*, *>, onViewMoreClick: Function0<*>,
        onItemFocused: Function2<*, *, *>, entryRequester: FocusRequester, drawerRequester: FocusRequester,
        focusedItemKey: String?, hasSavedFocus: Boolean, isFirstRow: Boolean, settleOnStart: Boolean, titleGap: Float,
        upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, downPivot: FocusRequester?,
        changed: Int, changed1: Int, default: Int, composer: Composer, flags: Int,
    ): Any {
        // Re-enters InfiniteGridContent with the low bit of changed set.
        InfiniteGridContent(
            listState, startPadding, itemSpacing, isTopNav, rowIndex, items as List<MetaItem>, visibleItemCount,
            onItemClick as (MetaItem) -> Unit, onViewMoreClick as () -> Unit, onItemFocused as (MetaItem?, String) -> Unit,
            entryRequester, drawerRequester, focusedItemKey, hasSavedFocus, isFirstRow, settleOnStart, titleGap,
            upKeyDebouncer, dpadRepeatGate, downPivot, composer, changed or 1, changed1, default,
        )
        // Unit returned as Any.
        return Unit
    }

    /** The looping row's cards: the base titles and View More, repeated [itemCount] / [sectionSize] times. */
    @JvmStatic
    fun infiniteLoopRowItems(
        itemCount: Int, sectionSize: Int, baseItems: List<*>, rowIndex: Int, listState: LazyListState,
        hasSavedFocus: Boolean, isFirstRow: Boolean, lastFocusedItemId: String?, dpadRepeatGate: DpadRepeatGate,
        leftKeyDebouncer: RowKeyRepeatDebouncer, rightKeyDebouncer: RowKeyRepeatDebouncer, isTopNav: Boolean,
        drawerRequester: FocusRequester, upKeyDebouncer: UpKeyDebouncer, onViewMoreClick: Function0<*>,
        currentFocusedIndex: MutableIntState, onItemFocused: Function2<*, *, *>, entryRequester: FocusRequester,
        downPivot: FocusRequester?, onItemClick: Function1<*, *>, imageUrls: List<*>, context: Context,
        scope: LazyListScope,
    ): Any {
        // The factory takes the section size and the base cards, so each list index can be folded
        // back onto one base card.
        val content = InfiniteGridItemContent(
            sectionSize, baseItems as List<GridRowItem>, listState, hasSavedFocus, isFirstRow, lastFocusedItemId,
            dpadRepeatGate, rightKeyDebouncer, leftKeyDebouncer, isTopNav, drawerRequester, upKeyDebouncer, rowIndex,
            NAVBAR_ESCAPE_DEBOUNCE_MS, onViewMoreClick as () -> Unit, currentFocusedIndex,
            onItemFocused as (MetaItem?, String) -> Unit, entryRequester, downPivot, onItemClick as (MetaItem) -> Unit,
            imageUrls as List<String>, context,
        )
        // No key function is given, so cards are keyed by position. The content-type list is built
        // in full, one entry per card, e.g. with section size 11, index 23 gives 23 % 11 = 1, the
        // second title. Coming from InfiniteGridContent, sectionSize is at least 1, so the modulo
        // never divides by zero.
        scope.items(itemCount, contentType = ItemsIndexedTypeLambda(List(itemCount) { baseItems[it % sectionSize] }) as (Int) -> Any?) { index ->
            content(this, index)
        }
        // Unit returned as Any.
        return Unit
    }

    // ---- InfiniteViewMoreCard ----

    @JvmStatic
    fun InfiniteViewMoreCard(
        isTopNav: Boolean, isFirstRow: Boolean, drawerRequester: FocusRequester, upKeyDebouncer: UpKeyDebouncer,
        rightKeyDebouncer: RowKeyRepeatDebouncer, navbarEscapeDebounceMs: Long, repeatGate: DpadRepeatGate,
        index: Int, currentFocusedIndex: Int, onViewMore: () -> Unit, onFocused: () -> Unit, modifier: Modifier,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = restartable(
        composer, 0x1f0a2b40,
        {
            // Remembered with no keys, so the focus flag lasts as long as this card and drives
            // both the scale and the face.
            val focused = remember(calculation = HomeSimpleAction(5) as () -> MutableState<Boolean>)
            // Animates between 1 and 1.08 whenever the focus flag flips.
            val scale = animateFloatAsState(if (focused.value) 1.08f else 1f, label = "loopViewMoreScale")
            // Each View More card gets its own Left debouncer, unlike the title cards, which share
            // the row's.
            val leftKeyDebouncer = remember { RowKeyRepeatDebouncer() }
            // The handler is rebuilt only when one of these five values changes.
            val keyHandler = remember(repeatGate, isTopNav, isFirstRow, drawerRequester, upKeyDebouncer) {
                // Gets the row's shared Right debouncer, this card's own Left debouncer and the
                // escape window passed in by the caller.
                LoopDpadKeyHandler(
                    repeatGate, rightKeyDebouncer, leftKeyDebouncer, false, isTopNav, navbarEscapeDebounceMs,
                    drawerRequester, upKeyDebouncer, isFirstRow,
                )
            }
            // The caller's modifier comes first. The key and focus handlers sit before clickable,
            // which supplies the focus target whose changes they observe and whose keys they
            // receive.
            Box(
                modifier
                    .width(ITEM_WIDTH)
                    .graphicsLayer(HomeResultCallback(scale, 1) as (GraphicsLayerScope) -> Unit)
                    .onKeyEvent(keyHandler as (KeyEvent) -> Boolean)
                    .onFocusChanged(HomeCardFunction(onFocused, focused, 1) as (FocusState) -> Unit)
                    .clickable(onClick = onViewMore),
            ) {
                // The face is redrawn from the same focus flag that drives the scale.
                ViewMoreFace(focused.value)
            }
        },
        InfiniteLoopRowBiFunction(
            isTopNav, isFirstRow, drawerRequester, upKeyDebouncer, rightKeyDebouncer, navbarEscapeDebounceMs,
            repeatGate, index, currentFocusedIndex, onViewMore, onFocused, modifier, changed, changed1, default,
        ),
    )

    /** Restart of [InfiniteViewMoreCard]. */
    @JvmStatic
    fun infiniteRowGrid(
        isTopNav: Boolean, isFirstRow: Boolean, drawerRequester: FocusRequester, upKeyDebouncer: UpKeyDebouncer,
        rightKeyDebouncer: RowKeyRepeatDebouncer, navbarEscapeDebounceMs: Long, repeatGate: DpadRepeatGate,
        index: Int, currentFocusedIndex: Int, onViewMore: Function0<*>, onFocused: Function0<*>, modifier: Modifier,
        changed: Int, changed1: Int, default: Int, composer: Composer, flags: Int,
    ): Any {
        // Re-enters InfiniteViewMoreCard with the low bit of changed set.
        InfiniteViewMoreCard(
            isTopNav, isFirstRow, drawerRequester, upKeyDebouncer, rightKeyDebouncer, navbarEscapeDebounceMs,
            repeatGate, index, currentFocusedIndex, onViewMore as () -> Unit, onFocused as () -> Unit, modifier,
            composer, changed or 1, changed1, default,
        )
        // Unit returned as Any.
        return Unit
    }

    // ---- keys and small lambdas ----

    /** Key of a title in a linear row: "rowIndex_id_index". */
    @JvmStatic
    fun metaItemKey(rowIndex: Int, index: Int, item: MetaItem): Any = "${rowIndex}_${item.id}_$index"

    /** Key of a card in a finite row. */
    @JvmStatic
    fun gridRowItemKey(rowIndex: Int, index: Int, item: GridRowItem): Any = when (item) {
        is GridRowItem.MovieItem -> "${rowIndex}_${item.movie.id}_$index"
        // For example, row 3 gives "3_42_0" for title id 42 at position 0, and "3_viewmore_10" for
        // View More at position 10. The looping row splits such keys on '_' and takes the middle
        // part.
        GridRowItem.ViewMoreItem -> "${rowIndex}_viewmore_$index"
    }

    /** The rows draw their growing focused cards past their bounds. */
    @JvmStatic
    fun infiniteRowGraphics(layer: GraphicsLayerScope): Any = unclipped(layer)

    /**
     * Same clip-off body as infiniteRowGraphics.
     */
    @JvmStatic
    fun infiniteRowBounds(layer: GraphicsLayerScope): Any = unclipped(layer)

    /**
     * Same clip-off body as infiniteRowGraphics.
     */
    @JvmStatic
    fun infiniteRowFrame(layer: GraphicsLayerScope): Any = unclipped(layer)

    /**
     * Same clip-off body as infiniteRowGraphics.
     */
    @JvmStatic
    fun infiniteRowItem(layer: GraphicsLayerScope): Any = unclipped(layer)

    /**
     * Same clip-off body as infiniteRowGraphics.
     */
    @JvmStatic
    fun graphicsLayerBlock(layer: GraphicsLayerScope): Any = unclipped(layer)

    /**
     * Shared body of the five layer blocks above.
     */
    private fun unclipped(layer: GraphicsLayerScope): Any {
        // With clipping off, children scaled past the layer's bounds are still drawn.
        layer.clip = false
        // Unit returned as Any.
        return Unit
    }

    /** Focus handler of the looping View More card. */
    @JvmStatic
    fun infiniteRowCard(onFocused: Function0<*>, focused: MutableState<*>, state: FocusState): Any =
        viewMoreCardAction(onFocused as () -> Unit, focused, state)

    /**
     * A fresh false state each time it is called.
     */
    @JvmStatic
    fun initialInfiniteRowState(): Any = mutableStateOf(false)

    /**
     * Unchecked cast; the state must hold a Boolean. It is always set to false.
     */
    @JvmStatic
    fun onInfiniteRowStateAction(state: MutableState<*>): Any {
        (state as MutableState<Boolean>).value = false
        // Unit returned as Any.
        return Unit
    }

    /** Scales the looping View More card by the animated value of [scale]. */
    @JvmStatic
    fun onInfiniteRowStateChanged(scale: State<*>, layer: GraphicsLayerScope): Any {
        // Reading the animated value inside the layer block means each animation frame only
        // re-runs this block, not the card's composition.
        val value = scale.value as Float
        // Scales width and height by the same factor, so the card grows evenly about its center.
        layer.scaleX = value
        layer.scaleY = value
        // Clipping off so the card, up to 8 percent larger, is not cut at its width.
        layer.clip = false
        // Unit returned as Any.
        return Unit
    }

    /** The element at [offset] of a window of [list] that starts at [start] and wraps around. */
    @JvmStatic
    fun insertRange(start: Int, offset: Int, list: List<*>): Any? =
        if (list.isEmpty()) null else list[(start + offset) % list.size]

    /** Frame callbacks of the rows' settle effects: they only wait for the frame. */
    @JvmStatic
    fun ignoreFrameNanos(frameTimeNanos: Long): Any = Unit

    /**
     * Ignores the frame time, like ignoreFrameNanos; it only stands for having waited one frame.
     */
    @JvmStatic
    fun onScrollTick(frameTimeNanos: Long): Any = Unit

    /**
     * Ignores the frame time, like ignoreFrameNanos.
     */
    @JvmStatic
    fun onDelayElapsed(frameTimeNanos: Long): Any = Unit

    /** A looping card got focus: remember where, prefetch around it, report it. */
    @JvmStatic
    fun focusAction(
        index: Int, actualIndex: Int, imageUrls: List<*>, context: Context, onFocused: Function2<*, *, *>,
        item: GridRowItem.MovieItem, uniqueKey: String, currentFocusedIndex: MutableIntState,
    ): Any {
        // index is the card's position in the whole looping list, while actualIndex is its
        // position in imageUrls; only index is stored.
        currentFocusedIndex.intValue = index
        // Prefetching is skipped when actualIndex falls past the URL list, which holds only the
        // visible titles' posters.
        if (actualIndex < imageUrls.size) ImagePrefetcher.prefetchAround(context, imageUrls as List<String>, actualIndex)
        (onFocused as (MetaItem?, String) -> Unit).invoke(item.movie, uniqueKey)
        // Unit returned as Any.
        return Unit
    }

    /**
     * Unchecked cast; onMovieClick must accept a MetaItem, which receives the card's title.
     */
    @JvmStatic
    fun movieClickAction(onMovieClick: Function1<*, *>, item: GridRowItem.MovieItem): Any {
        (onMovieClick as (MetaItem) -> Unit).invoke(item.movie)
        // Unit returned as Any.
        return Unit
    }
}

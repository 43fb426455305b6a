/*
 * Renders one home-screen row for a lazy-list index in the cinematic layout: a HubGroupRow becomes
 * a HubRow, a CategoryRow becomes an InfiniteLoopRow, and any other row type renders nothing. Both
 * branches restore the row's horizontal scroll from rowScrollPositions, report new positions
 * through a remembered callback, and pass the shared focus requesters, debouncer and repeat gate
 * down. Category rows also start a load-more effect and get remembered view-more and focus
 * handlers, and the focus handler also updates the preview item. Callbacks are cached in the
 * composer's slots and rebuilt only when the values they are checked against change.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import com.galvelin.app.ui.home.HomeComposeCalls.rememberLazyListState
import androidx.compose.runtime.Composer
import com.galvelin.app.ui.home.HomeComposeCalls.LaunchedEffect
import com.galvelin.app.ui.home.HubRowKt.HubRow
import com.galvelin.app.ui.home.InfiniteLoopRowKt.InfiniteLoopRow_Fo0QHao as InfiniteLoopRow
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HomeRowItem
import com.galvelin.app.domain.HubGroupRow
import kotlinx.coroutines.CoroutineScope

/**
 * Cinematic layout row content: renders a HubGroupRow as a hub row and a
 * CategoryRow as an infinite-loop row.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class CinematicItemContent(
    private val items: List<Any?>,
    private val historyFocusRedirected: Boolean,
    private val state: HomeViewModel.HomeState,
    private val rowScrollPositions: Map<String, Pair<Int, Int>>,
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val effectiveLastFocusedKey: String?,
    private val startPadding: Float,
    private val onHubClick: (Any?) -> Unit,
    private val wrappedOnFocusChange: (String) -> Unit,
    private val entryRequester: FocusRequester,
    private val drawerRequester: FocusRequester,
    private val isTopNav: Boolean,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val dpadRepeatGate: DpadRepeatGate,
    private val onLoadMore: (String) -> Unit,
    private val onMovieClick: (MetaItem) -> Unit,
    private val onViewMore: (String, List<MetaItem>, String) -> Unit,
    private val instantFocusItemDelegate: MutableState<MetaItem?>,
    private val onPreviewItemVisible: (MetaItem?) -> Unit,
    private val verticalFocusTiming: HomeFocusTimingTracker,
    private val previewUpdateGate: PreviewUpdateGate,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // dirty starts from the caller's change bits. For scope or index left unreported, the
        // composer is asked, and 4/2 or 32/16 is set for changed/unchanged.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The body is skipped only when dirty masked by 147 equals 146, meaning bits 2, 16 and 128
        // are set and bit 1 is clear. For example, scope and index both unchanged (2|16) plus 128
        // from the caller gives 146, which jumps to skipToGroupEnd.
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            val rawItem = items[index]
            val dirtyMasked = dirty and 126
            // Every element must be a HomeRowItem; any other value, or null, makes this cast
            // throw.
            val item = rawItem as HomeRowItem

            // Each branch opens its own group with a distinct key inside this outer group. A hub
            // row, a category row and the empty case at the same index therefore keep separate
            // slot contents.
            composer.startReplaceableGroup(1985759187)
            if (item is HubGroupRow) {
                composer.startReplaceableGroup(1985679733)
                // Hub ids get a "hub_" prefix. For example, id "trending" gives "hub_trending" for
                // the position lookup and "cinematic_hub_trending" as the persistence key.
                val hubId = "hub_" + item.id
                // When focus was redirected from history and there is no history, the first row
                // ignores any stored position and starts at 0, 0.
                val storedPos = if (historyFocusRedirected && state.history.isEmpty() && index == 0) null
                    else rowScrollPositions[hubId]

                val rowListState = rememberLazyListState(
                    storedPos?.first ?: 0,
                    storedPos?.second ?: 0,
                    composer, 0,
                )

                val scrollKey = "cinematic_$hubId"
                composer.startReplaceableGroup(202635987)
                // The scroll callback is kept in the composer's slot and rebuilt only when
                // onScrollPositionChange or hubId differs. PersistLazyListPosition therefore
                // receives the same instance across recompositions.
                val changedScroll = composer.changed(onScrollPositionChange) or composer.changed(hubId)
                var scrollTracker = composer.rememberedValue()
                if (changedScroll || scrollTracker == Composer.Empty) {
                    scrollTracker = HubScrollCallback(onScrollPositionChange, hubId)
                    composer.updateRememberedValue(scrollTracker)
                }
                composer.endReplaceableGroup()
                PersistLazyListPosition(
                    rowListState, scrollKey, 36, scrollTracker as (Pair<Int, Int>) -> Unit, composer, 384, 0,
                )

                // Only a last-focused key starting with "hub_" is handed to the hub row; a
                // category key such as "2_x" becomes null.
                val focusInRow = if (effectiveLastFocusedKey != null && effectiveLastFocusedKey.startsWith("hub_"))
                    effectiveLastFocusedKey else null
                // isLastRow is measured against state.mixedRows rather than items; when mixedRows
                // is empty, lastIndex is -1 and this is never true.
                val isLastRow = index == state.mixedRows.lastIndex
                val isFirstRow = state.history.isEmpty() && index == 0
                // True whenever any key was focused before, even a key in another row.
                val sequentialFocus = effectiveLastFocusedKey != null

                composer.startReplaceableGroup(202647837)
                // Rebuilt only when wrappedOnFocusChange changes; a different
                // instantFocusItemDelegate alone keeps the old handler.
                val changedFocus = composer.changed(wrappedOnFocusChange)
                var focusHandler = composer.rememberedValue()
                if (changedFocus || focusHandler == Composer.Empty) {
                    focusHandler = HubFocusCallback(wrappedOnFocusChange, instantFocusItemDelegate)
                    composer.updateRememberedValue(focusHandler)
                }
                composer.endReplaceableGroup()

                // Of dirty, only the index bits (16, 32, 64) survive the shift by 21 and the mask
                // 0x0e000000. For example, an unchanged index (16) becomes 0x2000000.
                HubRow(
                    group        = item,
                    startPadding = startPadding,
                    onItemClick  = onHubClick,
                    onFocusChange = focusHandler as (MetaItem?, String) -> Unit,
                    entryRequester = entryRequester,
                    drawerRequester = drawerRequester,
                    focusedItemKey = focusInRow,
                    isTopNav       = isTopNav,
                    screenRowIndex = index,
                    isFirstRow     = isFirstRow,
                    isLastRow      = isLastRow,
                    listState = rowListState,
                    upKeyDebouncer = upKeyDebouncer,
                    dpadRepeatGate = dpadRepeatGate,
                    isFocusChainOwner = null,
                    sequentialInitialFocusHandled = sequentialFocus,
                    composer = composer,
                    changed = (dirtyMasked shl 21) and 0x0e000000,
                    changed1 = (0 shl 6) or 3072,
                    extraState = 16384,
                )
                composer.endReplaceableGroup()
            } else if (item is CategoryRow) {
                composer.startReplaceableGroup(1988482691)
                // Category rows use their plain id for the position lookup and, with a
                // "cinematic_" prefix, as the persistence key; no "hub_" prefix is added.
                val rowId = item.id
                val storedPos = if (historyFocusRedirected && state.history.isEmpty() && index == 0) null
                    else rowScrollPositions[rowId]

                val rowListState = rememberLazyListState(
                    storedPos?.first ?: 0,
                    storedPos?.second ?: 0,
                    composer, 0,
                )

                val scrollKey = "cinematic_$rowId"
                composer.startReplaceableGroup(202728403)
                val changedScroll = composer.changed(onScrollPositionChange) or composer.changed(rowId)
                var scrollTracker = composer.rememberedValue()
                if (changedScroll || scrollTracker == Composer.Empty) {
                    scrollTracker = RowScrollCallback(onScrollPositionChange, rowId)
                    composer.updateRememberedValue(scrollTracker)
                }
                composer.endReplaceableGroup()
                PersistLazyListPosition(
                    rowListState, scrollKey, 36, scrollTracker as (Pair<Int, Int>) -> Unit, composer, 384, 0,
                )

                val loadMoreKey = item.id
                // The count is captured by value in the effect object, so a grown row needs a new
                // effect object, which the change check below creates.
                val rowItemCount = item.items.size

                // Restarts the load-more effect when the row's list state or key changes.
                composer.startReplaceableGroup(202745345)
                val changedLoad = composer.changed(rowListState) or composer.changed(rowItemCount) or
                    composer.changed(onLoadMore) or composer.changed(loadMoreKey)
                var loadMoreEffectFn = composer.rememberedValue()
                if (changedLoad || loadMoreEffectFn == Composer.Empty) {
                    loadMoreEffectFn = CinematicRowLoadEffect(
                        rowListState, rowItemCount, onLoadMore, loadMoreKey,
                    )
                    composer.updateRememberedValue(loadMoreEffectFn)
                }
                val loadMoreEffect = loadMoreEffectFn as suspend CoroutineScope.() -> Unit
                composer.endReplaceableGroup()
                // loadMoreEffect itself is one of the keys. A rebuild caused by a new item count
                // or a new onLoadMore therefore also changes the keys, not only list state or id.
                LaunchedEffect(rowListState, loadMoreKey, loadMoreEffect, composer)

                // Category focus keys start with the screen index and an underscore. For index 2,
                // "2_x" matches while "12_x" does not.
                val focusInRow = if (effectiveLastFocusedKey != null && effectiveLastFocusedKey.startsWith("${index}_"))
                    effectiveLastFocusedKey else null
                val sequentialFocus = effectiveLastFocusedKey != null
                val isFirstRow = state.history.isEmpty() && index == 0

                composer.startReplaceableGroup(202777546)
                // The view-more action captures the whole row, so it is rebuilt when the title,
                // items, id or onViewMore changes.
                val changedContent = composer.changed(item.title) or composer.changed(item.items) or
                    composer.changed(item.id) or composer.changed(onViewMore)
                var viewMoreAction = composer.rememberedValue()
                if (changedContent || viewMoreAction == Composer.Empty) {
                    viewMoreAction = CinematicViewMoreAction(onViewMore, item)
                    composer.updateRememberedValue(viewMoreAction)
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(202785487)
                // Only a new wrappedOnFocusChange rebuilds this handler; the preview callback,
                // tracker, gate and delegate are kept from when it was first created.
                val changedFocusCb = composer.changed(wrappedOnFocusChange)
                var itemFocusHandler = composer.rememberedValue()
                if (changedFocusCb || itemFocusHandler == Composer.Empty) {
                    itemFocusHandler = CinematicFocusChangeHandler(
                        wrappedOnFocusChange, onPreviewItemVisible, verticalFocusTiming,
                        previewUpdateGate, instantFocusItemDelegate,
                    )
                    composer.updateRememberedValue(itemFocusHandler)
                }
                composer.endReplaceableGroup()

                // Loop, visible-count and continuous-scrolling settings come from the row itself.
                // The index bits of dirty move by 3 into the mask 0x380, so an unchanged index
                // (16) becomes 128.
                InfiniteLoopRow(
                    startPadding = startPadding,
                    isTopNav = isTopNav,
                    screenRowIndex = index,
                    rowTitle = item.title,
                    items = item.items,
                    onItemClick = onMovieClick,
                    onViewMoreClick = viewMoreAction as () -> Unit,
                    onItemFocused = itemFocusHandler as (MetaItem?, String) -> Unit,
                    entryRequester = entryRequester,
                    drawerRequester = drawerRequester,
                    focusedItemKey = focusInRow,
                    sequentialInitialFocusHandled = sequentialFocus,
                    isFirstRow = isFirstRow,
                    infiniteLoopEnabled = item.isInfiniteLoopEnabled,
                    visibleItemCount = item.visibleItemCount,
                    continuousScrolling = item.isInfiniteScrollingEnabled,
                    listState = rowListState,
                    offset = 0f,
                    upKeyDebouncer = upKeyDebouncer,
                    dpadRepeatGate = dpadRepeatGate,
                    onHeaderFocused = null,
                    isTopOverlayContext = false,
                    clickHandler = null,
                    composer = composer,
                    changed = (dirtyMasked shl 3) and 0x380,
                    changed1 = (0 shl 24) or 0x30000000,
                    changed2 = 0,
                    extraState = 7471104,
                )
                composer.endReplaceableGroup()
            } else {
                // Other row types still open and close a group, keeping the slot layout
                // consistent, but render nothing.
                composer.startReplaceableGroup(1992804277)
                composer.endReplaceableGroup()
            }
            composer.endReplaceableGroup()
        } else {
            // Nothing relevant changed, so the previously composed content is reused.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Renders one entry of the simple home layout's lazy list by index. A hub entry becomes a hub row
 * and a category entry becomes a looping row. Each row gets its own remembered horizontal scroll
 * state, which is restored from a shared position map and written back through a remembered
 * callback. The invoke first works out whether the scope or index changed and may skip the body.
 * Otherwise it branches on the row type, caches each callback against its inputs, and passes focus
 * requesters and first-row/last-row flags down. Category rows also launch a load-more effect and
 * get a view-more action, and any other entry type renders nothing.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import com.galvelin.app.ui.home.HomeComposeCalls.rememberLazyListState
import androidx.compose.runtime.Composer
import com.galvelin.app.ui.home.HomeComposeCalls.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.domain.CategoryRow
import com.galvelin.app.domain.HomeRowItem
import com.galvelin.app.domain.HubGroupRow
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal class HomeScreenSimpleLayoutItemContent(
    private val items: List<HomeRowItem>,
    private val historyFocusRedirected: Boolean,
    private val historyItems: List<Any?>,
    private val rowScrollPositions: Map<String, Pair<Int, Int>>,
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val effectiveLastFocusedKey: String?,
    private val heroItems: List<Any?>,
    private val state: HomeViewModel.HomeState,
    private val firstRowPivotRequester: FocusRequester,
    private val startPadding: Float,
    private val onHubClick: (Any?) -> Unit,
    private val wrappedOnFocusChange: (Any?) -> Unit,
    private val entryRequester: FocusRequester,
    private val drawerRequester: FocusRequester,
    private val isTopNav: Boolean,
    private val upKeyDebouncer: UpKeyDebouncer,
    private val dpadRepeatGate: DpadRepeatGate,
    private val onLoadMore: (Any?) -> Unit,
    private val onViewMore: (String, List<MetaItem>, String) -> Unit,
    private val onMovieClick: (Any?) -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, i: Int, composer: Composer, changedFlags: Int) {
        // Mark the scope and index as changed/unchanged for the skip check
        var dirtyFlags = changedFlags
        // If the caller did not report the scope's state in bits 0x6, the scope is compared with
        // the previous composition: 4 is recorded when it changed, 2 when it is the same.
        if ((changedFlags and 6) == 0) {
            dirtyFlags = dirtyFlags or if (composer.changed(scope)) 4 else 2
        }
        // The index gets the same treatment in bits 0x30: 0x20 when it changed, 0x10 when it is
        // the same.
        if ((changedFlags and 0x30) == 0) {
            dirtyFlags = dirtyFlags or if (composer.changed(i)) 0x20 else 0x10
        }
        // Execution is requested unless the masked flags equal exactly 0x92, which means the scope
        // and index are marked unchanged, 0x80 is set and bit 1 is clear. When the composer
        // declines, it jumps to the group end and keeps the earlier output.
        if (!composer.shouldExecute((dirtyFlags and 0x93) != 0x92, dirtyFlags and 1)) {
            composer.skipToGroupEnd()
        } else {
            // items[i] throws for an index outside the list, so items must be the same list the
            // lazy list was sized from.
            val item = items[i]
            val rowContentPadding = startPadding
            // Keeps only the scope and index bits (0x7e) so the index's change state can be
            // shifted into the child calls' flag words below.
            val indexFlags = dirtyFlags and 0x7e
            // The outer group wraps the type branch, so an index whose row changes kind replaces
            // its content instead of reusing the other kind's slots.
            composer.startReplaceGroup(727978088)
            if (item is HubGroupRow) {
                composer.startReplaceGroup(727889179)
                val hubState = item
                // Hub rows are stored under a "hub_" prefix, so they never collide with category
                // rows, which use the bare id. For example, id "abc" is stored as "hub_abc".
                val rowPositionKey = "hub_" + hubState.id
                // When focus was redirected from history, history is empty, and this is row 0, the
                // saved position is ignored and the row starts from 0, 0.
                val historyFocused = historyFocusRedirected && historyItems.isEmpty() && i == 0
                val savedPosition =
                    if (historyFocused) null else rowScrollPositions[rowPositionKey]
                // The saved pair supplies the two initial values, first then second, and each
                // falls back to 0 when the map has no entry.
                val lazyState = rememberLazyListState(
                    savedPosition?.first ?: 0,
                    savedPosition?.second ?: 0,
                    composer,
                    0
                )
                // The persist callback is rebuilt only when onScrollPositionChange or the key
                // changes; otherwise the same instance is reused, so the persisting call does not
                // get a new lambda on every recomposition.
                composer.startReplaceGroup(-1084869039)
                val persistChanged = composer.changed(onScrollPositionChange) or
                    composer.changed(rowPositionKey)
                var persistPosition = composer.rememberedValue()
                if (persistChanged || persistPosition === Composer.Empty) {
                    persistPosition = HubScrollPositionFunction(
                        onScrollPositionChange,
                        rowPositionKey
                    )
                    composer.updateRememberedValue(persistPosition)
                }
                composer.endReplaceGroup()
                // The position is tracked under a "simple_"-prefixed tag, for example
                // "simple_hub_abc".
                HomeScreenKt.PersistLazyListPosition(
                    lazyState,
                    "simple_$rowPositionKey",
                    36,
                    persistPosition as (Any?) -> Unit,
                    composer,
                    384,
                    0
                )
                // The focus callback is cached against wrappedOnFocusChange alone, following the
                // same remember-or-rebuild pattern.
                composer.startReplaceGroup(-1084859585)
                val focusChanged = composer.changed(wrappedOnFocusChange)
                var hubFocusChange = composer.rememberedValue()
                if (focusChanged || hubFocusChange === Composer.Empty) {
                    hubFocusChange = HubFocusChangeFunction(wrappedOnFocusChange)
                    composer.updateRememberedValue(hubFocusChange)
                }
                composer.endReplaceGroup()
                // The hub row receives the last-focused key only if it starts with "hub_". It is
                // told it owns initial focus only when there are no hero and no history items and
                // it is row 0. It gets the pivot requester only when hero items exist, history is
                // empty and it is row 0. Its last-row flag compares i with state.mixedRows rather
                // than with items.
                HubRowKt.HubRow(
                    hubState,
                    rowContentPadding,
                    onHubClick,
                    hubFocusChange as (Any?, Any?) -> Unit,
                    entryRequester,
                    drawerRequester,
                    effectiveLastFocusedKey?.takeIf {
                        it.startsWith(
                            "hub_",
                            false
                        )
                    },
                    isTopNav,
                    i,
                    heroItems.isEmpty() && historyItems.isEmpty() && i == 0,
                    i == state.mixedRows.lastIndex,
                    lazyState,
                    upKeyDebouncer,
                    dpadRepeatGate,
                    if (heroItems.isNotEmpty() && historyItems.isEmpty() && i == 0) {
                        firstRowPivotRequester
                    } else {
                        null
                    },
                    effectiveLastFocusedKey != null,
                    composer,
                    (indexFlags shl 21) and 0xE000000,
                    (0 shl 6) or 0xC00,
                    0
                )
                composer.endReplaceGroup()
            } else if (item is CategoryRow) {
                composer.startReplaceGroup(730429040)
                val categoryItem = item
                // Category rows use their id unchanged as the position key, with the same
                // history-redirect rule for row 0.
                val rowPositionKey = categoryItem.id
                val historyFocused = historyFocusRedirected && historyItems.isEmpty() && i == 0
                val savedPosition =
                    if (historyFocused) null else rowScrollPositions[rowPositionKey]
                val lazyState = rememberLazyListState(
                    savedPosition?.first ?: 0,
                    savedPosition?.second ?: 0,
                    composer,
                    0
                )
                composer.startReplaceGroup(-1084786095)
                val persistChanged = composer.changed(onScrollPositionChange) or
                    composer.changed(rowPositionKey)
                var rowPosition = composer.rememberedValue()
                if (persistChanged || rowPosition === Composer.Empty) {
                    rowPosition = RowScrollPositionFunction(
                        onScrollPositionChange,
                        rowPositionKey
                    )
                    composer.updateRememberedValue(rowPosition)
                }
                composer.endReplaceGroup()
                HomeScreenKt.PersistLazyListPosition(
                    lazyState,
                    "simple_$rowPositionKey",
                    36,
                    rowPosition as (Any?) -> Unit,
                    composer,
                    384,
                    0
                )
                // The item count is captured so the load-more block is rebuilt once the row has
                // grown.
                val itemCount = categoryItem.items.size
                composer.startReplaceGroup(-1084771937)
                // The load-more block is rebuilt when the list state, item count, onLoadMore or
                // key changes, and it is handed to an effect keyed on the list state and row key.
                val loadMoreChanged = composer.changed(lazyState) or
                    composer.changed(itemCount) or
                    composer.changed(onLoadMore) or
                    composer.changed(rowPositionKey)
                var loadMoreCallback = composer.rememberedValue()
                if (loadMoreChanged || loadMoreCallback === Composer.Empty) {
                    loadMoreCallback = HomeScreenSimpleLayoutLoadMore(
                        lazyState,
                        itemCount,
                        onLoadMore,
                        rowPositionKey,
                        null
                    )
                    composer.updateRememberedValue(loadMoreCallback)
                }
                composer.endReplaceGroup()
                LaunchedEffect(
                    lazyState,
                    rowPositionKey,
                    loadMoreCallback as suspend CoroutineScope.() -> Unit,
                    composer
                )
                // The last row in top-navigation mode gets a height of 193 instead of 210; every
                // other case uses 210.
                val rowVisibleHeight = if (isTopNav && i == state.mixedRows.lastIndex) 193f else 210f
                composer.startReplaceGroup(-1084742168)
                // The view-more action captures the whole row item and is rebuilt when its items,
                // title, key or onViewMore change.
                val viewMoreChanged = composer.changed(categoryItem.items) or
                    composer.changed(categoryItem.title) or
                    composer.changed(rowPositionKey) or
                    composer.changed(onViewMore)
                var viewMoreAction = composer.rememberedValue()
                if (viewMoreChanged || viewMoreAction === Composer.Empty) {
                    viewMoreAction = HomeScreenSimpleLayoutRowViewMoreAction(
                        onViewMore,
                        item
                    )
                    composer.updateRememberedValue(viewMoreAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1084734948)
                val focusChanged = composer.changed(wrappedOnFocusChange)
                var focusChange = composer.rememberedValue()
                if (focusChanged || focusChange === Composer.Empty) {
                    focusChange = RowFocusFunction(wrappedOnFocusChange)
                    composer.updateRememberedValue(focusChange)
                }
                composer.endReplaceGroup()
                // The last-focused key is forwarded only when it starts with "<index>_". For
                // example, row 3 accepts "3_x" but not "13_x". The initial-focus flag here checks
                // state.history, while the pivot requester checks historyItems.
                InfiniteLoopRowKt.InfiniteLoopRow_Fo0QHao(
                    rowContentPadding,
                    isTopNav,
                    i,
                    categoryItem.title,
                    categoryItem.items,
                    onMovieClick,
                    viewMoreAction as () -> Unit,
                    focusChange as (Any?, Any?) -> Unit,
                    entryRequester,
                    drawerRequester,
                    effectiveLastFocusedKey?.takeIf {
                        it.startsWith(
                            "${i}_",
                            false
                        )
                    },
                    effectiveLastFocusedKey != null,
                    heroItems.isEmpty() && state.history.isEmpty() && i == 0,
                    categoryItem.isInfiniteLoopEnabled,
                    categoryItem.visibleItemCount,
                    categoryItem.isInfiniteScrollingEnabled,
                    lazyState,
                    rowVisibleHeight,
                    upKeyDebouncer,
                    dpadRepeatGate,
                    if (heroItems.isNotEmpty() && historyItems.isEmpty() && i == 0) {
                        firstRowPivotRequester
                    } else {
                        null
                    },
                    false,
                    null,
                    composer,
                    (indexFlags shl 3) and 0x380,
                    0 shl 24 or 0x30000000,
                    0,
                    6291456
                )
                composer.endReplaceGroup()
            } else {
                // Other item types open and close an empty group, so they render nothing while
                // keeping the group structure balanced.
                composer.startReplaceGroup(734697399)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
    }
}

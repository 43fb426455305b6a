/*
 * Gives the hub row JVM-static entry points. HubRow runs HubRowBody inside restartable, together
 * with a HomeHubRowBiFunction that captures every argument, and hubRowLayout re-enters HubRow with
 * those same arguments. The restart passes its default int through as extraState, so bit 14
 * decides on every pass whether the down pivot is dropped. The other members are small bodies: two
 * layer blocks that turn clipping off, a tile key that defers to hubTileKey, a factory for the
 * Left-key debouncer and a setter that marks a Boolean state true.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.galvelin.app.domain.HubGroupRow
import com.galvelin.app.domain.HubItem

/** JVM statics of the hub row: its compiled-shape entry and restart, key and layer lambdas. */
@Suppress("UNCHECKED_CAST")
object HubRowKt {

    /** The hub row for the row contents; [onFocusChange] gets the tile and its key. */
    @JvmStatic
    fun HubRow(
        group: HubGroupRow,
        startPadding: Float,
        onItemClick: (Any?) -> Unit,
        onFocusChange: Function2<*, *, *>,
        entryRequester: FocusRequester,
        drawerRequester: FocusRequester,
        focusedItemKey: String?,
        isTopNav: Boolean,
        screenRowIndex: Int,
        isFirstRow: Boolean,
        isLastRow: Boolean,
        listState: LazyListState,
        upKeyDebouncer: UpKeyDebouncer,
        dpadRepeatGate: DpadRepeatGate,
        isFocusChainOwner: FocusRequester?,
        sequentialInitialFocusHandled: Boolean,
        composer: Composer,
        changed: Int,
        changed1: Int,
        extraState: Int,
    ) = restartable(
        composer, 0x6b0b7a11,
        {
            // isFocusChainOwner is what HubRowBody receives as its downPivot, so it decides which
            // tile carries the down-pivot requester.
            HubRowBody(
                group, startPadding, onItemClick, onFocusChange as (Any?, Any?) -> Unit, entryRequester, drawerRequester, focusedItemKey,
                isTopNav, isFirstRow, listState, upKeyDebouncer, dpadRepeatGate,
                // Bit 14 of extraState: no down pivot.
                if (extraState and (1 shl 14) != 0) null else isFocusChainOwner,
                sequentialInitialFocusHandled,
            )
        },
        HomeHubRowBiFunction(
            group, startPadding, onItemClick, onFocusChange as (Any?, Any?) -> Unit, entryRequester, drawerRequester, focusedItemKey, isTopNav,
            screenRowIndex, isFirstRow, isLastRow, listState, upKeyDebouncer, dpadRepeatGate, isFocusChainOwner,
            sequentialInitialFocusHandled, changed, changed1, extraState,
        ),
    )

    /** Restart of [HubRow]. */
    @JvmStatic
    fun hubRowLayout(
        group: HubGroupRow, startPadding: Float, onItemClick: Function1<*, *>, onFocusChange: Function2<*, *, *>,
        entryRequester: FocusRequester, drawerRequester: FocusRequester, focusedItemKey: String?, isTopNav: Boolean,
        screenRowIndex: Int, isFirstRow: Boolean, isLastRow: Boolean, listState: LazyListState,
        upKeyDebouncer: UpKeyDebouncer, dpadRepeatGate: DpadRepeatGate, downPivot: FocusRequester?,
        sequentialInitialFocusHandled: Boolean, changed: Int, changed1: Int, default: Int, composer: Composer, flags: Int,
    ): Any {
        // Re-enters with the low bit of changed set, and passes default as the extraState, so the
        // bit-14 down-pivot choice is reapplied on each restart.
        HubRow(
            group, startPadding, onItemClick as (Any?) -> Unit, onFocusChange as (Any?, Any?) -> Unit, entryRequester,
            drawerRequester, focusedItemKey, isTopNav, screenRowIndex, isFirstRow, isLastRow, listState, upKeyDebouncer,
            dpadRepeatGate, downPivot, sequentialInitialFocusHandled, composer, changed or 1, changed1, default,
        )
        // Returns Unit typed as Any, the same shape every helper in this object returns.
        return Unit
    }

    /** The hub row and its tile row draw focused tiles past their bounds. */
    @JvmStatic
    fun hubRowContent(layer: GraphicsLayerScope): Any {
        // With clipping off, a focused tile scaled past the row's bounds is not cut at the row's
        // edges.
        layer.clip = false
        return Unit
    }

    /**
     * Same body as hubRowContent: a second layer block that only turns clipping off.
     */
    @JvmStatic
    fun focusRow(layer: GraphicsLayerScope): Any {
        // Clipping off, as in hubRowContent.
        layer.clip = false
        return Unit
    }

    /**
     * Delegates to hubTileKey, e.g. group "g", index 2 and categoryId "c9" give "g_c9_2"; with no
     * categoryId it gives "g_2_2", and the trailing index keeps hubs that share a category
     * distinct.
     */
    @JvmStatic
    fun hubItemAt(group: HubGroupRow, index: Int, hub: HubItem): Any = hubTileKey(group, index, hub)

    /** The row's Left-key debouncer, kept across recompositions. */
    @JvmStatic
    fun initialHubRowState(): Any = RowKeyRepeatDebouncer()

    /**
     * The cast is unchecked, so callers must hand in a state that holds a Boolean; the state is
     * always set to true, never back.
     */
    @JvmStatic
    fun onHubRowStateAction(state: MutableState<*>): Any {
        (state as MutableState<Boolean>).value = true
        // Unit returned as Any, matching the other helpers.
        return Unit
    }
}

/*
 * Captures what is needed to fill one infinite-loop row. When called with a LazyListScope, it
 * forwards all twenty-two captured values, followed by that scope, to infiniteLoopRowItems. The
 * call uses exactly the constructor order, so adding or moving a parameter means changing both
 * together with the callee. References are fixed at construction, but listState and scope point to
 * mutable Compose state, so the callee can read different values through them on different calls.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import java.util.List;

public final class HubRowSelectionAction implements Function1 {
    public final int itemCount;
    public final int columnCount;
    public final List items;
    public final int focusedIndex;
    public final LazyListState listState;
    public final boolean showTitle;
    public final boolean isActive;
    public final String title;
    public final DpadRepeatGate dpadRepeatGate;
    /**
     * The left and right debouncers are passed left first, then right; the callee tells them apart
     * only by position.
     */
    public final RowKeyRepeatDebouncer leftKeyDebouncer;
    public final RowKeyRepeatDebouncer rightKeyDebouncer;
    public final boolean loading;
    public final FocusRequester modifier;
    public final UpKeyDebouncer upKeyDebouncer;
    public final Function0 onLoadMore;
    public final MutableIntState scope;
    public final Function2 itemContent;
    public final FocusRequester contentModifier;
    public final FocusRequester focusModifier;
    public final Function1 onItemFocused;
    /**
     * visibleItems is kept separate from items and passed after onItemFocused, so the callee
     * receives two lists.
     */
    public final List visibleItems;
    public final Context context;

    public HubRowSelectionAction(int itemCount, int columnCount, List items, int focusedIndex, LazyListState listState, boolean showTitle, boolean isActive, String title, DpadRepeatGate dpadRepeatGate, RowKeyRepeatDebouncer leftKeyDebouncer, RowKeyRepeatDebouncer rightKeyDebouncer, boolean loading, FocusRequester modifier, UpKeyDebouncer upKeyDebouncer, Function0 onLoadMore, MutableIntState scope, Function2 itemContent, FocusRequester contentModifier, FocusRequester focusModifier, Function1 onItemFocused, List visibleItems, Context context) {
        this.itemCount = itemCount;
        this.columnCount = columnCount;
        this.items = items;
        this.focusedIndex = focusedIndex;
        this.listState = listState;
        this.showTitle = showTitle;
        this.isActive = isActive;
        this.title = title;
        this.dpadRepeatGate = dpadRepeatGate;
        this.leftKeyDebouncer = leftKeyDebouncer;
        this.rightKeyDebouncer = rightKeyDebouncer;
        this.loading = loading;
        this.modifier = modifier;
        this.upKeyDebouncer = upKeyDebouncer;
        this.onLoadMore = onLoadMore;
        this.scope = scope;
        this.itemContent = itemContent;
        this.contentModifier = contentModifier;
        this.focusModifier = focusModifier;
        this.onItemFocused = onItemFocused;
        this.visibleItems = visibleItems;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-null argument that is not a LazyListScope throws ClassCastException here; a null
        // passes through to the callee.
        LazyListScope listScope = (LazyListScope) value;
        return InfiniteLoopRowKt.infiniteLoopRowItems(this.itemCount, this.columnCount, this.items, this.focusedIndex, this.listState, this.showTitle, this.isActive, this.title, this.dpadRepeatGate, this.leftKeyDebouncer, this.rightKeyDebouncer, this.loading, this.modifier, this.upKeyDebouncer, this.onLoadMore, this.scope, this.itemContent, this.contentModifier, this.focusModifier, this.onItemFocused, this.visibleItems, this.context, listScope);
    }
}

package com.galvelin.app.ui.home;

import android.content.Context;

import java.util.List;

import u3.a_2;

/**
 * One-argument callback that passes the list scope it receives to infiniteLoopRowItems, together
 * with a fixed snapshot of row state that includes separate left and right key debouncers.
 */
public final class HubRowSelectionAction implements u3.d_2 {
    public final int itemCount;
    public final int columnCount;
    public final List items;
    public final int focusedIndex;
    public final y.x_2 listState;
    public final boolean showTitle;
    public final boolean isActive;
    public final String title;
    public final DpadRepeatGate dpadRepeatGate;
    public final RowKeyRepeatDebouncer leftKeyDebouncer;
    public final RowKeyRepeatDebouncer rightKeyDebouncer;
    public final boolean loading;
    public final p0.w_2 modifier;
    public final UpKeyDebouncer upKeyDebouncer;
    public final a_2 onLoadMore;
    public final W.a0_2 scope;
    public final u3.f_2 itemContent;
    public final p0.w_2 contentModifier;
    public final p0.w_2 focusModifier;
    public final u3.d_2 onItemFocused;
    public final List visibleItems;
    public final Context context;

    /**
     * itemCount and columnCount are both int, and items and visibleItems are both List, so callers
     * must keep this exact order; a swap compiles.
     */
    public HubRowSelectionAction(int itemCount, int columnCount, List items, int focusedIndex, y.x_2 listState, boolean showTitle, boolean isActive, String title, DpadRepeatGate dpadRepeatGate, RowKeyRepeatDebouncer leftKeyDebouncer, RowKeyRepeatDebouncer rightKeyDebouncer, boolean loading, p0.w_2 modifier, UpKeyDebouncer upKeyDebouncer, a_2 onLoadMore, W.a0_2 scope, u3.f_2 itemContent, p0.w_2 contentModifier, p0.w_2 focusModifier, u3.d_2 onItemFocused, List visibleItems, Context context) {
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
        // Any other argument type throws ClassCastException; null passes the cast and reaches
        // infiniteLoopRowItems.
        y.r_2 listScope = (y.r_2) value;
        // listScope goes last, after every captured value.
        return InfiniteLoopRowKt.infiniteLoopRowItems(this.itemCount, this.columnCount, this.items, this.focusedIndex, this.listState, this.showTitle, this.isActive, this.title, this.dpadRepeatGate, this.leftKeyDebouncer, this.rightKeyDebouncer, this.loading, this.modifier, this.upKeyDebouncer, this.onLoadMore, this.scope, this.itemContent, this.contentModifier, this.focusModifier, this.onItemFocused, this.visibleItems, this.context, listScope);
    }
}

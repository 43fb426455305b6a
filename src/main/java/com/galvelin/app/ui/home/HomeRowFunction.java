package com.galvelin.app.ui.home;

import android.content.Context;

import java.util.List;

/**
 * Holds every value infiniteRowSlot needs besides its single argument. items and rowItems are
 * separate lists, and both are stored as given, not copied.
 */
public final class HomeRowFunction implements u3.d_2 {
    public final List items;
    public final String title;
    public final boolean showTitles;
    public final Context context;
    public final List rowItems;
    public final int count;
    public final u3.f_2 onFocus;
    public final u3.a_2 modifier;
    public final DpadRepeatGate dpadRepeatGate;
    public final boolean enabled;
    public final boolean isFirstRow;
    public final RowKeyRepeatDebouncer rowKeyRepeatDebouncer;
    public final p0.w_2 focusState;
    public final y.x_2 listState;
    public final UpKeyDebouncer upKeyDebouncer;
    public final u3.d_2 onItemClick;
    public final p0.w_2 itemFocusRequester;
    public final p0.w_2 rowFocusRequester;

    /**
     * Several neighbouring parameters share a type (the booleans and the p0.w_2 values). Swapping
     * them at a call site compiles silently, so keep this order.
     */
    public HomeRowFunction(List items, int count, String title, boolean showTitles, boolean isFirstRow, DpadRepeatGate dpadRepeatGate, RowKeyRepeatDebouncer rowKeyRepeatDebouncer, boolean enabled, p0.w_2 focusState, UpKeyDebouncer upKeyDebouncer, p0.w_2 itemFocusRequester, p0.w_2 rowFocusRequester, y.x_2 listState, u3.d_2 onItemClick, Context context, List rowItems, u3.f_2 onFocus, u3.a_2 modifier) {
        this.items = items;
        this.count = count;
        this.title = title;
        this.showTitles = showTitles;
        this.isFirstRow = isFirstRow;
        this.dpadRepeatGate = dpadRepeatGate;
        this.rowKeyRepeatDebouncer = rowKeyRepeatDebouncer;
        this.enabled = enabled;
        this.focusState = focusState;
        this.upKeyDebouncer = upKeyDebouncer;
        this.itemFocusRequester = itemFocusRequester;
        this.rowFocusRequester = rowFocusRequester;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.context = context;
        this.rowItems = rowItems;
        this.onFocus = onFocus;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object arg) {
        // Only the argument is cast. The captured values go through in infiniteRowSlot's parameter
        // order, with modifier last before the argument.
        return InfiniteLoopRowKt.infiniteRowSlot(items, count, title, showTitles, isFirstRow, dpadRepeatGate, rowKeyRepeatDebouncer, enabled, focusState, upKeyDebouncer, itemFocusRequester, rowFocusRequester, listState, onItemClick, context, rowItems, onFocus, modifier, (y.r_2) arg);
    }
}

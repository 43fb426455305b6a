/*
 * A LazyListScope callback that captures eighteen values for one infinite-loop row. When the list
 * builder invokes it with a scope, it passes all eighteen plus that scope to
 * InfiniteLoopRowKt.infiniteRowSlot. Nothing is computed here, and no field changes after
 * construction.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import java.util.List;

public final class HomeRowFunction implements Function1 {
    /**
     * items and rowItems are two separate lists. Each is forwarded in its own position, so
     * swapping them compiles but hands infiniteRowSlot the wrong list.
     */
    public final List items;
    public final String title;
    public final boolean showTitles;
    public final Context context;
    public final List rowItems;
    public final int count;
    public final Function2 onFocus;
    /**
     * Although it is named modifier, this field is typed Function0 and is forwarded as the last
     * captured value.
     */
    public final Function0 modifier;
    public final DpadRepeatGate dpadRepeatGate;
    public final boolean enabled;
    public final boolean isFirstRow;
    public final RowKeyRepeatDebouncer rowKeyRepeatDebouncer;
    public final FocusRequester focusState;
    public final LazyListState listState;
    public final UpKeyDebouncer upKeyDebouncer;
    public final Function1 onItemClick;
    public final FocusRequester itemFocusRequester;
    public final FocusRequester rowFocusRequester;

    /**
     * The constructor's parameter order matches the argument order in invoke, not the order the
     * fields are declared in. Keep the constructor and the call in step when adding or removing a
     * value.
     */
    public HomeRowFunction(List items, int count, String title, boolean showTitles, boolean isFirstRow, DpadRepeatGate dpadRepeatGate, RowKeyRepeatDebouncer rowKeyRepeatDebouncer, boolean enabled, FocusRequester focusState, UpKeyDebouncer upKeyDebouncer, FocusRequester itemFocusRequester, FocusRequester rowFocusRequester, LazyListState listState, Function1 onItemClick, Context context, List rowItems, Function2 onFocus, Function0 modifier) {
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
        // The scope argument goes last. A caller passing anything other than a LazyListScope gets
        // a ClassCastException before infiniteRowSlot runs.
        return InfiniteLoopRowKt.infiniteRowSlot(items, count, title, showTitles, isFirstRow, dpadRepeatGate, rowKeyRepeatDebouncer, enabled, focusState, upKeyDebouncer, itemFocusRequester, rowFocusRequester, listState, onItemClick, context, rowItems, onFocus, modifier, (LazyListScope) arg);
    }
}

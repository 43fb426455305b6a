/*
 * A LazyListScope callback that captures twenty values for one infinite-loop row and passes them,
 * with the scope it is invoked with, to InfiniteLoopRowKt.infiniteRowList. Unlike HomeRowFunction,
 * it also carries isRowFocused, density and a labels map, has no Function0, and targets
 * infiniteRowList. Nothing is computed here, and all fields are fixed at construction.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class InfiniteLoopRowFunction implements Function1 {
    public final List items;
    public final String title;
    public final boolean showTitles;
    public final Context context;
    /**
     * items and rowItems are distinct lists, each forwarded in its own position. Mixing them up
     * compiles but gives infiniteRowList the wrong data.
     */
    public final List rowItems;
    public final int count;
    public final Function2 onFocus;
    public final DpadRepeatGate dpadRepeatGate;
    public final boolean enabled;
    /**
     * isFirstRow and isRowFocused share one declaration but are set and forwarded separately.
     * isRowFocused comes third in the call, isFirstRow sixth.
     */
    public final boolean isFirstRow, isRowFocused;

    public final float density;
    public final FocusRequester rowFocusRequester;
    public final UpKeyDebouncer upKeyDebouncer;
    public final RowKeyRepeatDebouncer rowKeyRepeatDebouncer;
    public final LazyListState listState;
    public final Function1 onItemClick;
    public final FocusRequester itemFocusRequester;
    public final Map labels;
    /**
     * focusState, itemFocusRequester and rowFocusRequester are all FocusRequesters, told apart
     * only by their position in the call.
     */
    public final FocusRequester focusState;

    /**
     * The parameter order matches the argument order in invoke, not the order the fields are
     * declared in. Keep the constructor and the call in step when changing inputs.
     */
    public InfiniteLoopRowFunction(List items, int count, boolean isRowFocused, String title, boolean showTitles, boolean isFirstRow, float density, DpadRepeatGate dpadRepeatGate, boolean enabled, RowKeyRepeatDebouncer rowKeyRepeatDebouncer, FocusRequester focusState, UpKeyDebouncer upKeyDebouncer, Map labels, FocusRequester itemFocusRequester, FocusRequester rowFocusRequester, LazyListState listState, Function1 onItemClick, Context context, List rowItems, Function2 onFocus) {
        this.items = items;
        this.count = count;
        this.isRowFocused = isRowFocused;
        this.title = title;
        this.showTitles = showTitles;
        this.isFirstRow = isFirstRow;
        this.density = density;
        this.dpadRepeatGate = dpadRepeatGate;
        this.enabled = enabled;
        this.rowKeyRepeatDebouncer = rowKeyRepeatDebouncer;
        this.focusState = focusState;
        this.upKeyDebouncer = upKeyDebouncer;
        this.labels = labels;
        this.itemFocusRequester = itemFocusRequester;
        this.rowFocusRequester = rowFocusRequester;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.context = context;
        this.rowItems = rowItems;
        this.onFocus = onFocus;
    }

    @Override
    public Object invoke(Object arg) {
        // The scope is cast and passed last. Invoking with anything other than a LazyListScope
        // throws ClassCastException before infiniteRowList runs.
        return InfiniteLoopRowKt.infiniteRowList(items, count, isRowFocused, title, showTitles, isFirstRow, density, dpadRepeatGate, enabled, rowKeyRepeatDebouncer, focusState, upKeyDebouncer, labels, itemFocusRequester, rowFocusRequester, listState, onItemClick, context, rowItems, onFocus, (LazyListScope) arg);
    }
}

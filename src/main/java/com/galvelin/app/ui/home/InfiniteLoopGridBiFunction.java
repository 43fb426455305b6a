/*
 * A composable callback that captures twenty-three inputs of InfiniteLoopRowKt.infiniteGridRow.
 * When invoked with a Composer and an int, it calls infiniteGridRow with the captured values
 * followed by those two arguments. The fields are final, so each invoke redraws from the same
 * inputs; new inputs require a new instance.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class InfiniteLoopGridBiFunction implements Function2 {
    /**
     * radius, density, spacing and cardWidth are all floats, and invoke passes them by position.
     * Swapping two of them compiles but sends the wrong size to infiniteGridRow.
     */
    public final float radius;
    public final boolean isRowFocused;
    public final int changed1;
    public final float density;
    public final String title;
    public final Map labels;
    /**
     * changed, changed1 and defaults are not read here. They are forwarded as plain ints just
     * before the Composer.
     */
    public final int defaults;
    public final boolean enabled;
    public final FocusRequester itemFocusRequester;
    /**
     * Three FocusRequesters are kept apart: itemFocusRequester, rowFocusRequester and
     * gridFocusRequester. Each sits in its own argument position.
     */
    public final FocusRequester gridFocusRequester;
    public final boolean showTitles;
    public final int columns;
    public final Function2 onFocus;
    public final UpKeyDebouncer upKeyDebouncer;
    public final Function1 onItemClick;
    public final LazyListState listState;
    public final boolean isFirstRow;
    public final float cardWidth;
    public final DpadRepeatGate dpadRepeatGate;
    public final float spacing;
    public final List items;
    public final FocusRequester rowFocusRequester;
    public final int changed;

    /**
     * The constructor's parameter order matches the argument order in invoke, not the order the
     * fields are declared in. A new input needs a field, a parameter, an assignment and a place in
     * the call.
     */
    public InfiniteLoopGridBiFunction(LazyListState listState, float density, float spacing, boolean enabled, int columns, List items, Function1 onItemClick, Function2 onFocus, FocusRequester itemFocusRequester, FocusRequester rowFocusRequester, String title, boolean isRowFocused, boolean showTitles, float radius, UpKeyDebouncer upKeyDebouncer, DpadRepeatGate dpadRepeatGate, FocusRequester gridFocusRequester, boolean isFirstRow, Map labels, float cardWidth, int changed, int changed1, int defaults) {
        this.listState = listState;
        this.density = density;
        this.spacing = spacing;
        this.enabled = enabled;
        this.columns = columns;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onFocus = onFocus;
        this.itemFocusRequester = itemFocusRequester;
        this.rowFocusRequester = rowFocusRequester;
        this.title = title;
        this.isRowFocused = isRowFocused;
        this.showTitles = showTitles;
        this.radius = radius;
        this.upKeyDebouncer = upKeyDebouncer;
        this.dpadRepeatGate = dpadRepeatGate;
        this.gridFocusRequester = gridFocusRequester;
        this.isFirstRow = isFirstRow;
        this.labels = labels;
        this.cardWidth = cardWidth;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 an Integer. A null second argument throws
        // NullPointerException when unboxed, and the wrong type throws ClassCastException.
        return InfiniteLoopRowKt.infiniteGridRow(listState, density, spacing, enabled, columns, items, onItemClick, onFocus, itemFocusRequester, rowFocusRequester, title, isRowFocused, showTitles, radius, upKeyDebouncer, dpadRepeatGate, gridFocusRequester, isFirstRow, labels, cardWidth, changed, changed1, defaults, (Composer) arg1, ((Integer) arg2).intValue());
    }
}

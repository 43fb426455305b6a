/*
 * Binds one item's position, context and callbacks so that a no-argument action can later call
 * focusAction with the eight captured values in constructor order.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import java.util.List;

public final class InfiniteGridItemAction implements Function0 {
    public final int itemIndex;
    public final int columnCount;
    public final List items;
    public final Context context;
    public final Function2 onItemSelected;
    /**
     * movieItem and rowTitle are passed alongside items, so the callee receives both the whole
     * list and the single item at itemIndex's position.
     */
    public final GridRowItem.MovieItem movieItem;
    public final String rowTitle;
    public final MutableIntState scope;

    public InfiniteGridItemAction(int itemIndex, int columnCount, List items, Context context, Function2 onItemSelected, GridRowItem.MovieItem movieItem, String rowTitle, MutableIntState scope) {
        this.itemIndex = itemIndex;
        this.columnCount = columnCount;
        this.items = items;
        this.context = context;
        this.onItemSelected = onItemSelected;
        this.movieItem = movieItem;
        this.rowTitle = rowTitle;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return InfiniteLoopRowKt.focusAction(this.itemIndex, this.columnCount, this.items, this.context, this.onItemSelected, this.movieItem, this.rowTitle, this.scope);
    }
}

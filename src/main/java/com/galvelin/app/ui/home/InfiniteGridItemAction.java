package com.galvelin.app.ui.home;

import android.content.Context;

import java.util.List;

import u3.a_2;

/**
 * No-argument action bound to one grid cell. Each call hands the captured itemIndex, columnCount,
 * items, movieItem, rowTitle and scope to focusAction unchanged.
 */
public final class InfiniteGridItemAction implements a_2 {
    public final int itemIndex;
    public final int columnCount;
    public final List items;
    public final Context context;
    public final u3.f_2 onItemSelected;
    public final GridRowItem.MovieItem movieItem;
    public final String rowTitle;
    public final W.a0_2 scope;

    public InfiniteGridItemAction(int itemIndex, int columnCount, List items, Context context, u3.f_2 onItemSelected, GridRowItem.MovieItem movieItem, String rowTitle, W.a0_2 scope) {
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
        // Nothing is recomputed here; itemIndex stays fixed until a new instance is built.
        return InfiniteLoopRowKt$InfiniteGridContent$3$1$3.focusAction(this.itemIndex, this.columnCount, this.items, this.context, this.onItemSelected, this.movieItem, this.rowTitle, this.scope);
    }
}

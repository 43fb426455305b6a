/*
 * Captures twenty-seven values for an infinite-loop row, among them a row id, hasMore and
 * restoreFocus flags, a prefetch switch and a Map of item states. It replays them through
 * infiniteLoopRowPrefetch when invoked with a Composer and boxed int flags. The call passes every
 * field in constructor order and appends the Composer and flags. Unlike the content and focus
 * variants, it holds no itemHeight, starts with itemWidth instead of listState, and carries a
 * third changed word.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class InfiniteLoopRowPrefetchLambda implements Function2 {
    public final float itemWidth;
    public final boolean showTitle;
    public final int columnCount;
    public final String rowId;
    public final List items;
    public final Function1 onItemFocused;
    public final Function0 onLoadMore;
    public final Function2 itemContent;
    public final FocusRequester modifier;
    public final FocusRequester contentModifier;
    public final String title;
    public final boolean isActive;
    public final boolean loading;
    public final boolean hasMore;
    public final int focusedIndex;
    public final boolean restoreFocus;
    /**
     * listState comes after restoreFocus here, not first as in the other row lambdas, so argument
     * lists from those classes cannot be reused by position.
     */
    public final LazyListState listState;
    public final float itemSpacing;
    public final UpKeyDebouncer upKeyDebouncer;
    public final DpadRepeatGate dpadRepeatGate;
    public final FocusRequester focusModifier;
    public final boolean prefetchEnabled;
    /**
     * itemStates is stored as a reference, so if the map is changed elsewhere, the callee sees the
     * contents present at the time of the call.
     */
    public final Map itemStates;
    public final int changed;
    public final int changed1;
    /**
     * changed, changed1, changed2 and defaults are forwarded unread, in that order, just before
     * the Composer.
     */
    public final int changed2;
    public final int defaults;

    public InfiniteLoopRowPrefetchLambda(float itemWidth, boolean showTitle, int columnCount, String rowId, List items, Function1 onItemFocused, Function0 onLoadMore, Function2 itemContent, FocusRequester modifier, FocusRequester contentModifier, String title, boolean isActive, boolean loading, boolean hasMore, int focusedIndex, boolean restoreFocus, LazyListState listState, float itemSpacing, UpKeyDebouncer upKeyDebouncer, DpadRepeatGate dpadRepeatGate, FocusRequester focusModifier, boolean prefetchEnabled, Map itemStates, int changed, int changed1, int changed2, int defaults) {
        this.itemWidth = itemWidth;
        this.showTitle = showTitle;
        this.columnCount = columnCount;
        this.rowId = rowId;
        this.items = items;
        this.onItemFocused = onItemFocused;
        this.onLoadMore = onLoadMore;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.title = title;
        this.isActive = isActive;
        this.loading = loading;
        this.hasMore = hasMore;
        this.focusedIndex = focusedIndex;
        this.restoreFocus = restoreFocus;
        this.listState = listState;
        this.itemSpacing = itemSpacing;
        this.upKeyDebouncer = upKeyDebouncer;
        this.dpadRepeatGate = dpadRepeatGate;
        this.focusModifier = focusModifier;
        this.prefetchEnabled = prefetchEnabled;
        this.itemStates = itemStates;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object flagsValue) {
        Composer composer = (Composer) value;
        // A null flagsValue throws NullPointerException here, before infiniteLoopRowPrefetch is
        // called.
        int flags = (Integer) flagsValue;
        return InfiniteLoopRowKt.infiniteLoopRowPrefetch(this.itemWidth, this.showTitle, this.columnCount, this.rowId, this.items, this.onItemFocused, this.onLoadMore, this.itemContent, this.modifier, this.contentModifier, this.title, this.isActive, this.loading, this.hasMore, this.focusedIndex, this.restoreFocus, this.listState, this.itemSpacing, this.upKeyDebouncer, this.dpadRepeatGate, this.focusModifier, this.prefetchEnabled, this.itemStates, this.changed, this.changed1, this.changed2, this.defaults, composer, flags);
    }
}

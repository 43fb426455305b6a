/*
 * Holds the arguments of one infinite-loop row call, including a hasFocus flag, and replays them
 * as a Function2 taking a Composer and boxed int flags. invoke passes the twenty-three captured
 * values to infiniteLoopRowFocus in constructor order, then the Composer and flags. Its parameter
 * list matches InfiniteLoopRowContentLambda except that hasFocus sits between loading and
 * itemSpacing.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class InfiniteLoopRowFocusLambda implements Function2 {
    public final LazyListState listState;
    public final float itemWidth;
    public final float itemHeight;
    public final boolean showTitle;
    public final int columnCount;
    public final List items;
    public final int focusedIndex;
    public final Function1 onItemFocused;
    public final Function0 onLoadMore;
    public final Function2 itemContent;
    public final FocusRequester modifier;
    public final FocusRequester contentModifier;
    public final String title;
    public final boolean isActive;
    public final boolean loading;
    /**
     * hasFocus is fixed when the object is built, so passing a different value requires a new
     * instance.
     */
    public final boolean hasFocus;
    public final float itemSpacing;
    public final UpKeyDebouncer upKeyDebouncer;
    public final DpadRepeatGate dpadRepeatGate;
    public final FocusRequester focusModifier;
    /**
     * The three trailing ints are forwarded untouched, after focusModifier and before the
     * Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * isActive, loading and hasFocus are three booleans in a row, so swapping them at a call site
     * compiles but shifts the meaning the callee gives each one.
     */
    public InfiniteLoopRowFocusLambda(LazyListState listState, float itemWidth, float itemHeight, boolean showTitle, int columnCount, List items, int focusedIndex, Function1 onItemFocused, Function0 onLoadMore, Function2 itemContent, FocusRequester modifier, FocusRequester contentModifier, String title, boolean isActive, boolean loading, boolean hasFocus, float itemSpacing, UpKeyDebouncer upKeyDebouncer, DpadRepeatGate dpadRepeatGate, FocusRequester focusModifier, int changed, int changed1, int defaults) {
        this.listState = listState;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.showTitle = showTitle;
        this.columnCount = columnCount;
        this.items = items;
        this.focusedIndex = focusedIndex;
        this.onItemFocused = onItemFocused;
        this.onLoadMore = onLoadMore;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.title = title;
        this.isActive = isActive;
        this.loading = loading;
        this.hasFocus = hasFocus;
        this.itemSpacing = itemSpacing;
        this.upKeyDebouncer = upKeyDebouncer;
        this.dpadRepeatGate = dpadRepeatGate;
        this.focusModifier = focusModifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object flagsValue) {
        Composer composer = (Composer) value;
        // Unboxing happens here, so a null or non-Integer flags argument fails before the callee
        // runs.
        int flags = (Integer) flagsValue;
        return InfiniteLoopRowKt.infiniteLoopRowFocus(this.listState, this.itemWidth, this.itemHeight, this.showTitle, this.columnCount, this.items, this.focusedIndex, this.onItemFocused, this.onLoadMore, this.itemContent, this.modifier, this.contentModifier, this.title, this.isActive, this.loading, this.hasFocus, this.itemSpacing, this.upKeyDebouncer, this.dpadRepeatGate, this.focusModifier, this.changed, this.changed1, this.defaults, composer, flags);
    }
}

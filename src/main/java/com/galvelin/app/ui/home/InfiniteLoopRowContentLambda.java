/*
 * Freezes the arguments of one infinite-loop row call so it can be rerun as a Function2 taking a
 * Composer and boxed int flags. invoke casts the Composer and unboxes the flags. It then calls
 * infiniteLoopRowContent with the twenty-two captured values in constructor order, followed by the
 * Composer and flags. It differs from InfiniteLoopRowFocusLambda only in carrying no hasFocus
 * value.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class InfiniteLoopRowContentLambda implements Function2 {
    public final LazyListState listState;
    /**
     * itemWidth, itemHeight and itemSpacing are plain floats that reach the callee unconverted;
     * itemSpacing sits after loading rather than beside the two sizes.
     */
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
    public final float itemSpacing;
    public final UpKeyDebouncer upKeyDebouncer;
    public final DpadRepeatGate dpadRepeatGate;
    public final FocusRequester focusModifier;
    /**
     * changed, changed1 and defaults are not interpreted here; they go through unchanged just
     * before the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The three FocusRequester parameters are modifier, contentModifier and focusModifier. The
     * first two follow itemContent and the last follows dpadRepeatGate, and the callee tells them
     * apart only by position.
     */
    public InfiniteLoopRowContentLambda(LazyListState listState, float itemWidth, float itemHeight, boolean showTitle, int columnCount, List items, int focusedIndex, Function1 onItemFocused, Function0 onLoadMore, Function2 itemContent, FocusRequester modifier, FocusRequester contentModifier, String title, boolean isActive, boolean loading, float itemSpacing, UpKeyDebouncer upKeyDebouncer, DpadRepeatGate dpadRepeatGate, FocusRequester focusModifier, int changed, int changed1, int defaults) {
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
        // The Integer cast runs in invoke, so a null flags argument throws NullPointerException
        // before infiniteLoopRowContent is reached.
        int flags = (Integer) flagsValue;
        return InfiniteLoopRowKt.infiniteLoopRowContent(this.listState, this.itemWidth, this.itemHeight, this.showTitle, this.columnCount, this.items, this.focusedIndex, this.onItemFocused, this.onLoadMore, this.itemContent, this.modifier, this.contentModifier, this.title, this.isActive, this.loading, this.itemSpacing, this.upKeyDebouncer, this.dpadRepeatGate, this.focusModifier, this.changed, this.changed1, this.defaults, composer, flags);
    }
}

/*
 * Captures every argument of HomeScreenKt.restartHomeScreenContent so the call can be repeated
 * later as a Function2 of a Composer and a boxed Integer. There is no kind switch: each invoke
 * makes the same call. It forwards all stored fields in declaration order, then the Composer and
 * the unboxed int. The fields are final and set once, so every call of one instance sees the same
 * values.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;
import java.util.Map;

public final class HomeScreenContentLambda implements Function2 {
    public final float scale;
    public final boolean enabled;
    public final HomeViewModel.HomeState uiState;
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Function3 onRefresh;
    public final Function1 onItemClick;
    public final Function1 onBack;
    public final FocusRequester padding;
    public final FocusRequester modifier;
    public final String title;
    public final Map metadata;
    public final Pair tracker;
    public final int columns;
    public final Function1 onPlay;
    public final Function2 content;
    public final Function1 onSearch;
    public final Function1 onOpen;
    public final boolean hasMore;
    /**
     * pageSize is forwarded as an ordinary argument. startIndex and flags fill the two int slots
     * just before the Composer, the same slots the other restart wrappers fill with their changed
     * and default flag ints.
     */
    public final int pageSize;
    public final int startIndex;
    public final int flags;

    /**
     * Fields are assigned directly with no checks. items, metadata and tracker keep the caller's
     * references, so later changes to those objects are visible when invoke runs.
     */
    public HomeScreenContentLambda(float scale, boolean enabled, HomeViewModel.HomeState uiState, List items, int selectedIndex, Function1 onSelect, Function3 onRefresh, Function1 onItemClick, Function1 onBack, FocusRequester padding, FocusRequester modifier, String title, Map metadata, Pair tracker, int columns, Function1 onPlay, Function2 content, Function1 onSearch, Function1 onOpen, boolean hasMore, int pageSize, int startIndex, int flags) {
        this.scale = scale;
        this.enabled = enabled;
        this.uiState = uiState;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.padding = padding;
        this.modifier = modifier;
        this.title = title;
        this.metadata = metadata;
        this.tracker = tracker;
        this.columns = columns;
        this.onPlay = onPlay;
        this.content = content;
        this.onSearch = onSearch;
        this.onOpen = onOpen;
        this.hasMore = hasMore;
        this.pageSize = pageSize;
        this.startIndex = startIndex;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer it = (Composer) p1;
        // A null or non-Integer p2 throws here before the target is called.
        int p2Int = ((Integer) p2).intValue();
        // The target receives arguments by position, so startIndex must stay ahead of flags in
        // this call. For example, startIndex 3 and flags 0 arrive as the last two ints before the
        // Composer in that order.
        int flagsVal = this.startIndex;
        int pVal = this.flags;
        return HomeScreenKt.restartHomeScreenContent(this.scale, this.enabled, this.uiState, this.items, this.selectedIndex, this.onSelect, this.onRefresh, this.onItemClick, this.onBack, this.padding, this.modifier, this.title, this.metadata, this.tracker, this.columns, this.onPlay, this.content, this.onSearch, this.onOpen, this.hasMore, this.pageSize, flagsVal, pVal, it, p2Int);
    }
}

package com.galvelin.app.ui.home;

import W.m_2;
import java.util.List;
import java.util.Map;
import p0.w_2;
import h3.i_2;

/**
 * Holds every argument of one restartHomeScreenContent call so the call can be run again later
 * with the same values. invoke supplies only the last two arguments.
 */
public final class HomeScreenContentLambda implements u3.f_2 {
    public final float scale;
    public final boolean enabled;
    public final HomeViewModel.HomeState uiState;
    public final List items;
    public final int selectedIndex;
    public final u3.d_2 onSelect;
    public final u3.g_2 onRefresh;
    public final u3.d_2 onItemClick;
    public final u3.d_2 onBack;
    public final w_2 padding;
    public final w_2 modifier;
    public final String title;
    public final Map metadata;
    public final i_2 tracker;
    public final int columns;
    public final u3.d_2 onPlay;
    public final u3.f_2 content;
    public final u3.d_2 onSearch;
    public final u3.d_2 onOpen;
    public final boolean hasMore;
    public final int pageSize;
    public final int startIndex;
    public final int flags;

    /**
     * All fields are final, so every run sees exactly the values captured here.
     */
    public HomeScreenContentLambda(float scale, boolean enabled, HomeViewModel.HomeState uiState, List items, int selectedIndex, u3.d_2 onSelect, u3.g_2 onRefresh, u3.d_2 onItemClick, u3.d_2 onBack, w_2 padding, w_2 modifier, String title, Map metadata, i_2 tracker, int columns, u3.d_2 onPlay, u3.f_2 content, u3.d_2 onSearch, u3.d_2 onOpen, boolean hasMore, int pageSize, int startIndex, int flags) {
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
        m_2 it = (m_2) p1;
        int p2Int = ((Integer) p2).intValue();
        int flagsVal = this.startIndex;
        int pVal = this.flags;
        return HomeScreenKt.restartHomeScreenContent(this.scale, this.enabled, this.uiState, this.items, this.selectedIndex, this.onSelect, this.onRefresh, this.onItemClick, this.onBack, this.padding, this.modifier, this.title, this.metadata, this.tracker, this.columns, this.onPlay, this.content, this.onSearch, this.onOpen, this.hasMore, this.pageSize, flagsVal, pVal, it, p2Int);
    }
}

package com.galvelin.app.ui.home;

import java.util.Map;

/**
 * Two-argument callback that replays homeScreenContent with a fixed snapshot of the home state and
 * its callbacks.
 */
public final class HomeScreenContent implements u3.f_2 {
    public final float headerHeight;
    public final float rowSpacing;
    public final boolean cinematicLayout;
    public final HomeViewModel.HomeState state;
    public final u3.d_2 onItemClick;
    public final u3.g_2 titleFormatter;
    public final u3.d_2 onItemFocused;
    public final u3.d_2 onRowFocused;
    public final p0.w_2 modifier;
    public final p0.w_2 contentModifier;
    public final String selectedRowId;
    public final Map rowStates;
    public final h3.i_2 pendingFocus;
    public final int focusedRowIndex;
    public final u3.d_2 onLoadMore;
    public final u3.f_2 onItemSelected;
    public final u3.d_2 onRowAction;
    public final u3.d_2 onNavigate;
    public final boolean isActive;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Order must match homeScreenContent. headerHeight and rowSpacing are both float, six
     * callbacks share u3.d_2, and modifier and contentModifier share p0.w_2, so a swap within any
     * group compiles and misbehaves only at runtime.
     */
    public HomeScreenContent(float headerHeight, float rowSpacing, boolean cinematicLayout, HomeViewModel.HomeState state, u3.d_2 onItemClick, u3.g_2 titleFormatter, u3.d_2 onItemFocused, u3.d_2 onRowFocused, p0.w_2 modifier, p0.w_2 contentModifier, String selectedRowId, Map rowStates, h3.i_2 pendingFocus, int focusedRowIndex, u3.d_2 onLoadMore, u3.f_2 onItemSelected, u3.d_2 onRowAction, u3.d_2 onNavigate, boolean isActive, int changed, int changed1, int defaults) {
        this.headerHeight = headerHeight;
        this.rowSpacing = rowSpacing;
        this.cinematicLayout = cinematicLayout;
        this.state = state;
        this.onItemClick = onItemClick;
        this.titleFormatter = titleFormatter;
        this.onItemFocused = onItemFocused;
        this.onRowFocused = onRowFocused;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.selectedRowId = selectedRowId;
        this.rowStates = rowStates;
        this.pendingFocus = pendingFocus;
        this.focusedRowIndex = focusedRowIndex;
        this.onLoadMore = onLoadMore;
        this.onItemSelected = onItemSelected;
        this.onRowAction = onRowAction;
        this.onNavigate = onNavigate;
        this.isActive = isActive;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object flagsValue) {
        W.m_2 composer = (W.m_2) value;
        // A null flags value throws NullPointerException on unboxing.
        int flags = (Integer) flagsValue;
        // The three trailing ints pass through unchanged, ahead of composer and flags.
        return HomeScreenKt.homeScreenContent(this.headerHeight, this.rowSpacing, this.cinematicLayout, this.state, this.onItemClick, this.titleFormatter, this.onItemFocused, this.onRowFocused, this.modifier, this.contentModifier, this.selectedRowId, this.rowStates, this.pendingFocus, this.focusedRowIndex, this.onLoadMore, this.onItemSelected, this.onRowAction, this.onNavigate, this.isActive, this.changed, this.changed1, this.defaults, composer, flags);
    }
}

/*
 * Holds every argument of one homeScreenContent call so that the call can be repeated later with a
 * Composer and an int flags value. The constructor copies each parameter into a public final
 * field. invoke casts its two Object arguments and forwards all stored fields, then the composer
 * and flags, to HomeScreenKt.homeScreenContent, returning whatever that returns. Nothing is
 * mutable after construction, so every invocation repeats the same call with the captured values.
 * Only the composer and flags can differ between invocations.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.Map;

/**
 * Two-argument callback that replays homeScreenContent with a fixed snapshot of the home state and
 * its callbacks.
 */
public final class CinematicLayoutRestart implements Function2 {
    /**
     * The fields are public and final and are set only by the constructor, so they keep one
     * snapshot of the arguments for the life of this object.
     */
    public final float headerHeight;
    public final float rowSpacing;
    public final boolean cinematicLayout;
    public final HomeViewModel.HomeState state;
    public final Function1 onItemClick;
    public final Function3 titleFormatter;
    public final Function1 onItemFocused;
    public final Function1 onRowFocused;
    public final FocusRequester modifier;
    public final FocusRequester contentModifier;
    public final String selectedRowId;
    public final Map rowStates;
    public final Pair pendingFocus;
    public final int focusedRowIndex;
    public final Function1 onLoadMore;
    public final Function2 onItemSelected;
    public final Function1 onRowAction;
    public final Function1 onNavigate;
    public final boolean isActive;
    /**
     * changed, changed1 and defaults are the three ints fixed at construction. They are forwarded
     * unchanged on every invocation, separately from the flags int that each invoke call supplies.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Order must match homeScreenContent. headerHeight and rowSpacing are both float, six
     * callbacks share u3.d_2, and modifier and contentModifier share p0.w_2, so a swap within any
     * group compiles and misbehaves only at runtime.
     */
    public CinematicLayoutRestart(float headerHeight, float rowSpacing, boolean cinematicLayout, HomeViewModel.HomeState state, Function1 onItemClick, Function3 titleFormatter, Function1 onItemFocused, Function1 onRowFocused, FocusRequester modifier, FocusRequester contentModifier, String selectedRowId, Map rowStates, Pair pendingFocus, int focusedRowIndex, Function1 onLoadMore, Function2 onItemSelected, Function1 onRowAction, Function1 onNavigate, boolean isActive, int changed, int changed1, int defaults) {
        // The fields are assigned without checks, so a null reference or an out-of-range int is
        // stored and reaches homeScreenContent as it was given.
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

    /**
     * Both parameters are raw Objects, as the untyped Function2 requires. The casts below turn
     * them into the Composer and the int flags.
     */
    @Override
    public final Object invoke(Object value, Object flagsValue) {
        // An argument that is not a Composer throws ClassCastException before homeScreenContent is
        // reached.
        Composer composer = (Composer) value;
        // A null flags value throws NullPointerException on unboxing.
        int flags = (Integer) flagsValue;
        // The three trailing ints pass through unchanged, ahead of composer and flags.
        return HomeScreenKt.homeScreenContent(this.headerHeight, this.rowSpacing, this.cinematicLayout, this.state, this.onItemClick, this.titleFormatter, this.onItemFocused, this.onRowFocused, this.modifier, this.contentModifier, this.selectedRowId, this.rowStates, this.pendingFocus, this.focusedRowIndex, this.onLoadMore, this.onItemSelected, this.onRowAction, this.onNavigate, this.isActive, this.changed, this.changed1, this.defaults, composer, flags);
    }
}

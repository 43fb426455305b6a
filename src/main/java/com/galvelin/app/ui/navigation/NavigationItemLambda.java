/*
 * Dispatches a FocusState change to one of nine focus handlers, each receiving the same stored
 * MutableState. Kinds 0 to 2 go to NavDrawerKt for the profile avatar, sidebar item and drawer.
 * Kinds 3 to 7 and any other value go to TopNavigationBarKt.
 */
package com.galvelin.app.ui.navigation;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.focus.FocusState;

import kotlin.jvm.functions.Function1;

public final class NavigationItemLambda implements Function1 {
    // Selects which focus-change handler this instance runs
    public final int kind;
    /**
     * The constructor stores the caller's MutableState reference itself, so the handler works on
     * the same state object the caller holds.
     */
    public final MutableState state;

    public NavigationItemLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        // p1 is cast before the switch, so every kind requires an FocusState argument.
        FocusState it = (FocusState) p1;
        switch (i) {
            case 0:
                return NavDrawerKt.onProfileAvatarFocusChanged(this.state, it);
            case 1:
                return NavDrawerKt.onSidebarItemFocusChanged(this.state, it);
            case 2:
                return NavDrawerKt.onDrawerFocusChanged(this.state, it);
            case 3:
                return TopNavigationBarKt.onTopNavItemFocusChanged(this.state, it);
            case 4:
                return TopNavigationBarKt.onTopNavProfileFocusChanged(this.state, it);
            case 5:
                return TopNavigationBarKt.onTopNavBarFocusChanged(this.state, it);
            case 6:
                return TopNavigationBarKt.onTopNavLeadingFocusChanged(this.state, it);
            case 7:
                return TopNavigationBarKt.onTopNavTrailingFocusChanged(this.state, it);
            // Kind 8 and every value outside 0 to 7, including negatives, reach
            // onTopNavActionFocusChanged, so no kind is rejected.
            default:
                return TopNavigationBarKt.onTopNavActionFocusChanged(this.state, it);
        }
    }
}

/*
 * Composable callback taking a Composer and an Integer. It calls
 * GlassSidebarKt.recomposeGlassSidebar for kind 0 or recomposeFilterDropdown for kind 1, passing
 * the captured values, the stored flags, the composer and the incoming int. The constructor
 * overload sets the kind and decides which types data, label and selection hold, and invoke casts
 * them back, so the two must stay in step.
 */
package com.galvelin.app.ui.details;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SidebarContentLambda implements Function2 {
    public final int kind;
    /**
     * data, label and selection are typed Object because each kind stores different types in them.
     */
    public final Object data;
    public final String query;
    public final Function1 onSelect;
    public final Object label;
    public final Function0 onDismiss;
    public final Object selection;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0: data holds the SidebarState, label the second Function1 and selection the second
     * Function0, while onDismiss takes the first Function0.
     */
    public SidebarContentLambda(SidebarState sidebarState, String query, Function1 onSelect, Function1 selection, Function0 clear, Function0 removeItemAtPosition, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.data = sidebarState;
        this.query = query;
        this.onSelect = onSelect;
        this.label = selection;
        this.onDismiss = clear;
        this.selection = removeItemAtPosition;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * kind 1: data holds the List, label holds the String and selection holds the FocusRequester.
     */
    public SidebarContentLambda(String query, List removeItemAtPosition, String plus, FocusRequester sidebarState, Function1 onSelect, Function0 selection, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.query = query;
        this.data = removeItemAtPosition;
        this.label = plus;
        this.selection = sidebarState;
        this.onSelect = onSelect;
        this.onDismiss = selection;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Unboxing in either branch throws NullPointerException if the Integer is
                    // null.
                    int changed = (Integer) obj2;
                    int changedFlags = this.changedFlags;
                    int defaultFlags = this.defaultFlags;
                    // The arguments follow the kind 0 constructor's parameter order: data, query,
                    // onSelect, label, onDismiss, selection, then the flags, composer and incoming
                    // int.
                    return GlassSidebarKt.recomposeGlassSidebar((SidebarState) this.data, this.query, this.onSelect, (Function1) this.label, this.onDismiss, (Function0) this.selection, changedFlags, defaultFlags, composer, changed);
                }
            // The default branch handles kind 1. It casts data to List, label to String and
            // selection to FocusRequester.
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int changed2 = (Integer) obj2;
                    int changedFlags2 = this.changedFlags;
                    int defaultFlags2 = this.defaultFlags;
                    // This order also matches the kind 1 constructor's parameters: query, data,
                    // label, selection, onSelect, onDismiss.
                    return GlassSidebarKt.recomposeFilterDropdown(this.query, (List) this.data, (String) this.label, (FocusRequester) this.selection, this.onSelect, this.onDismiss, changedFlags2, defaultFlags2, composer2, changed2);
                }
        }
    }
}

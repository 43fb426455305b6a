package com.galvelin.app;

import W.c0_2;
import W.g1_2;

import com.galvelin.app.ui.navigation.NavDestination;
import com.galvelin.app.ui.player.PlayerSessionResult;

import kotlin.jvm.functions.Function1;

import p0.w_2;

/**
 * Each constructor fixes both kind and the runtime types of subject, auxiliary and pending. invoke
 * casts them back assuming that pairing, so the constructors are the only consistent way to set
 * kind.
 */
public final class NavigationHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MainActivity activity;
    public final Object subject;
    public final c0_2 screenState;
    public final c0_2 selectionState;
    public final c0_2 overlayState;
    public final Object auxiliary;
    public final Object pending;

    /**
     * Sets kind 0. subject, auxiliary and pending are w_2 values, and invoke's argument must be a
     * NavDestination.
     */
    public NavigationHandler(MainActivity activity, w_2 subject, w_2 auxiliary, w_2 pending, c0_2 screenState,
            c0_2 selectionState, c0_2 overlayState) {
        kind = 0;
        this.activity = activity;
        this.subject = subject;
        this.auxiliary = auxiliary;
        this.pending = pending;
        this.screenState = screenState;
        this.selectionState = selectionState;
        this.overlayState = overlayState;
    }

    /**
     * Sets kind 1. subject is a PlayerState, auxiliary a g1_2 and pending a c0_2, and invoke's
     * argument must be a PlayerSessionResult.
     */
    public NavigationHandler(MainActivity activity, PlayerState subject, c0_2 screenState, c0_2 selectionState,
            c0_2 overlayState, g1_2 auxiliary, c0_2 pending) {
        kind = 1;
        this.activity = activity;
        this.subject = subject;
        this.screenState = screenState;
        this.selectionState = selectionState;
        this.overlayState = overlayState;
        this.auxiliary = auxiliary;
        this.pending = pending;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    NavDestination destination = (NavDestination) argument;
                    return MainActivity$onCreate$2$6$1$1.navigateTo(activity, (w_2) subject, (w_2) auxiliary,
                            (w_2) pending, screenState, selectionState, overlayState, destination);
                }
            // Only kind 1 reaches here through the constructors. The argument is cast without a
            // check, so any other type throws ClassCastException.
            default:
                {
                    PlayerSessionResult result = (PlayerSessionResult) argument;
                    return MainActivity$onCreate$2$6$1$1.handlePlayerResult(activity, (PlayerState) subject,
                            screenState, selectionState, overlayState, (g1_2) auxiliary, (c0_2) pending, result);
                }
        }
    }
}

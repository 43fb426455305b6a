/*
 * Turns a navigation request or a finished player session into a call on MainContent, with the
 * path chosen by kind, which each constructor fixes. Both paths pass the activity and the three
 * MutableState values for screen, selection and overlay in the same positions. subject, auxiliary
 * and pending are stored as Object because their types differ by constructor, and invoke casts
 * them back.
 */
package com.galvelin.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import com.galvelin.app.ui.navigation.NavDestination;
import com.galvelin.app.ui.player.PlayerSessionResult;

import kotlin.jvm.functions.Function1;

public final class NavigationHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final MainActivity activity;
    public final Object subject;
    public final MutableState screenState;
    public final MutableState selectionState;
    public final MutableState overlayState;
    public final Object auxiliary;
    public final Object pending;

    /**
     * Sets kind 0. subject, auxiliary and pending are FocusRequester values, and invoke's argument must be a
     * NavDestination.
     */
    public NavigationHandler(MainActivity activity, FocusRequester subject, FocusRequester auxiliary, FocusRequester pending, MutableState screenState,
            MutableState selectionState, MutableState overlayState) {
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
     * Sets kind 1. subject is a PlayerState, auxiliary a State and pending a MutableState, and invoke's
     * argument must be a PlayerSessionResult.
     */
    public NavigationHandler(MainActivity activity, PlayerState subject, MutableState screenState, MutableState selectionState,
            MutableState overlayState, State auxiliary, MutableState pending) {
        // Unlike kind 0, the three MutableStates come before auxiliary and pending in the
        // parameter list.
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
        // Only kinds 0 and 1 can occur, because both constructors fix kind and the field is final;
        // kind 1 takes the default branch.
        switch (kind) {
            case 0:
                {
                    // An argument that is not a NavDestination throws ClassCastException before
                    // MainContent is called.
                    NavDestination destination = (NavDestination) argument;
                    return MainContent.navigateTo(activity, (FocusRequester) subject, (FocusRequester) auxiliary,
                            (FocusRequester) pending, screenState, selectionState, overlayState, destination);
                }
            default:
                {
                    // The argument must be a PlayerSessionResult, as the kind 1 constructor
                    // expects.
                    PlayerSessionResult result = (PlayerSessionResult) argument;
                    return MainContent.handlePlayerResult(activity, (PlayerState) subject,
                            screenState, selectionState, overlayState, (State) auxiliary, (MutableState) pending, result);
                }
        }
    }
}

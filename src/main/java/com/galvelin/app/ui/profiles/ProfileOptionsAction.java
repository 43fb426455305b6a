/*
 * Couples a Function0 action with a MutableState, so a UI event can run the action and update the
 * state in one call.
 */
package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class ProfileOptionsAction implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState state;

    public ProfileOptionsAction(Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // Kind 0 goes to invokeAndDismiss; every other kind value goes to invokeAndHide.
        switch (kind) {
            case 0:
                return ProfileScreenKt.invokeAndDismiss(action, state);
            default:
                return ProfileScreenKt.invokeAndHide(action, state);
        }
    }
}

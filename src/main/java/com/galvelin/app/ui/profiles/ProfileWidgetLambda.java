package com.galvelin.app.ui.profiles;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.focus.FocusRequester;

/**
 * First argument is cast to Composer and the second is unboxed from Integer. Kind 0 builds the action
 * button and anything else builds the action card.
 */
public final class ProfileWidgetLambda implements Function2 {
    public final int kind;
    public final Function0 action;
    public final FocusRequester state;
    public final int flags;

    public ProfileWidgetLambda(Function0 action, FocusRequester state, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // A null second argument fails here with NullPointerException.
        int changed = (Integer) p1;
        switch (kind) {
            case 0:
                return ProfileScreenKt.recomposeActionButton(action, state, flags, composer, changed);
            default:
                return ProfileScreenKt.recomposeActionCard(action, state, flags, composer, changed);
        }
    }
}

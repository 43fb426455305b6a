/*
 * Wraps one Function0 in a further no-argument action that routes it through one of eight
 * ProfileScreenKt helpers chosen by kind, so a single class can serve eight call sites.
 */
package com.galvelin.app.ui.profiles;

import kotlin.jvm.functions.Function0;

public final class ProfileStateAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public ProfileStateAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 6 each select their own helper; 7 and any value outside that range, for
        // example -2 or 12, go to executeAction.
        switch (kind) {
            case 0:
                return ProfileScreenKt.invokeCallback(action);
            case 1:
                return ProfileScreenKt.forwardAction(action);
            case 2:
                return ProfileScreenKt.triggerAction(action);
            case 3:
                return ProfileScreenKt.dispatchAction(action);
            case 4:
                return ProfileScreenKt.performAction(action);
            case 5:
                return ProfileScreenKt.fireAction(action);
            case 6:
                return ProfileScreenKt.callAction(action);
            default:
                return ProfileScreenKt.executeAction(action);
        }
    }
}

package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function2;

/**
 * Receives (String, String) from credential login callbacks.
 */
public final class StringPairHandler implements Function2 {
    public final int variant;
    public final Object target;
    public StringPairHandler(int variant, Object target) { this.variant = variant; this.target = target; }
    @Override public final Object invoke(Object first, Object second) {
        // A null argument passes through as null; any type other than String throws. Variant 0
        // needs a Function2 target, and all others need an IntegrationsViewModel.
        String email = (String) first; String pw = (String) second;
        switch (variant) {
            case 0:
                return IntegrationsScreenKt.submitCredentials((Function2) target, email, pw);
            default:
                return IntegrationsScreenKt.loginWithCredentials((IntegrationsViewModel) target, email, pw);
        }
    }
}

/*
 * Routes a one-argument callback to one of three IntegrationsScreenKt functions chosen by the
 * variant. Each call passes the captured target together with the incoming value. The three cases
 * are an addon list update, a server observer run inside a disposable effect, and a keyboard
 * action result.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.DisposableEffectScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import com.galvelin.app.remote_input.IntegrationServerManager;

import java.util.List;

public final class ScreenCallback implements Function1 {

    public final int variant;

    /**
     * The type depends on the variant: IntegrationsViewModel for 0, IntegrationServerManager for
     * 1, Function0 otherwise. A mismatch fails the cast in invoke.
     */
    public final Object target;

    /**
     * The variant comes before the target in this constructor. The target's type is checked only
     * when invoke casts it.
     */
    public ScreenCallback(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                // Expects value to be a List. The raw type means its element type is not checked
                // here.
                return IntegrationsScreenKt.updateAddonList((IntegrationsViewModel) target, (List) value);
            case 1:
                return IntegrationsScreenKt.observeServer((IntegrationServerManager) target, (DisposableEffectScope) value);
            // Covers variant 2 and every value outside 0 and 1, negatives included.
            default:
                return IntegrationsScreenKt.handleResult((Function0) target, (KeyboardActionScope) value);
        }
    }
}

package com.galvelin.app.ui.settings;

import E.d0_2;

import com.galvelin.app.remote_input.IntegrationServerManager;

import java.util.List;

public final class ScreenCallback implements u3.d_2 {

    public final int variant;

    /**
     * The type depends on the variant: IntegrationsViewModel for 0, IntegrationServerManager for
     * 1, u3.a_2 otherwise. A mismatch fails the cast in invoke.
     */
    public final Object target;

    public ScreenCallback(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override public final Object invoke(Object value) {
        switch (variant) {
            case 0:
                return IntegrationsScreenKt.updateAddonList((IntegrationsViewModel) target, (List) value);
            case 1:
                return IntegrationsScreenKt.observeServer((IntegrationServerManager) target, (W.J_2) value);
            default:
                return IntegrationsScreenKt.handleResult((u3.a_2) target, (d0_2) value);
        }
    }
}

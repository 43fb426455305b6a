package com.galvelin.app.ui.settings;

import W.c0_2;

/**
 * View model-backed action that invokes the matching view model method.
 */
public final class IntegrationsViewModelAction implements u3.a_2 {
    public final int variant;
    /**
     * This field holds the IntegrationsViewModel itself; model is the c0_2 holder.
     */
    public final IntegrationsViewModel state;
    public final c0_2 model;
    public IntegrationsViewModelAction(IntegrationsViewModel state, c0_2 model, int variant) {
        this.variant = variant;
        this.state = state;
        this.model = model;
    }
    @Override public final Object invoke() {
        switch (variant) {
            case 0:
                return IntegrationsScreenKt.refreshAddons(state, model);
            // Every variant other than 0 runs syncAddons.
            default:
                return IntegrationsScreenKt.syncAddons(state, model);
        }
    }
}

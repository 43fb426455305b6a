package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;


/**
 * View model-backed action that invokes the matching view model method.
 */
public final class IntegrationsViewModelAction implements Function0 {
    public final int variant;
    /**
     * This field holds the IntegrationsViewModel itself; model is the MutableState holder.
     */
    public final IntegrationsViewModel state;
    public final MutableState model;
    public IntegrationsViewModelAction(IntegrationsViewModel state, MutableState model, int variant) {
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

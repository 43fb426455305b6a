package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

import com.galvelin.app.data.model.HubRowEntity;


/**
 * Captures one hub row with its view model and MutableState for a later zero-argument call.
 */
public final class HubRowThunk implements Function0 {

    // Selects which hub row action this instance runs.
    public final int kind;
    public final DashboardViewModel viewModel;
    public final HubRowEntity option;
    public final MutableState state;

    public HubRowThunk(DashboardViewModel dashboardViewModel, HubRowEntity hubRowEntity, MutableState navState, int kind) {
        this.kind = kind;
        this.viewModel = dashboardViewModel;
        this.option = hubRowEntity;
        this.state = navState;
    }

    @Override
    public final Object invoke() {
        // kind 0 calls hubRowEditor. Any other value calls hubRowPreview with the same arguments.
        switch (this.kind) {
            case 0:
                return DashboardEditorScreenKt.hubRowEditor(this.viewModel, this.option, this.state);
            default:
                return DashboardEditorScreenKt.hubRowPreview(this.viewModel, this.option, this.state);
        }
    }
}

/*
 * Defers one dashboard tab action as a zero-argument Kotlin function. The constructor captures a
 * view model, a profile and a tab, and invoke passes all three to one of two
 * DashboardEditorScreenKt functions chosen by kind.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function0;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.domain.DashboardTab;


public final class DashboardTabThunk implements Function0 {

    // Selects which tab action this instance runs.
    public final int kind;
    public final DashboardViewModel viewModel;
    public final ProfileEntity profile;
    public final DashboardTab option;

    public DashboardTabThunk(DashboardViewModel dashboardViewModel, ProfileEntity profileEntity, DashboardTab dashboardTab, int kind) {
        this.kind = kind;
        this.viewModel = dashboardViewModel;
        this.profile = profileEntity;
        this.option = dashboardTab;
    }

    @Override
    public final Object invoke() {
        // Only 0 picks dashboardTabItem; every other kind value, including negatives, falls
        // through to dashboardTabLabel.
        switch (this.kind) {
            case 0:
                return DashboardEditorScreenKt.dashboardTabItem(this.viewModel, this.profile, this.option);
            default:
                return DashboardEditorScreenKt.dashboardTabLabel(this.viewModel, this.profile, this.option);
        }
    }
}

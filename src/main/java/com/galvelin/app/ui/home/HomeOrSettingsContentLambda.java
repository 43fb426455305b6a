/*
 * Re-runs one of two composable screens from a stored argument set when called with a Composer and
 * a boxed Integer. The DashboardTab constructor sets kind 0, which restarts
 * HomeScreenKt.restartDashboardTab. The SettingsViewModel constructor sets kind 1, which restarts
 * SettingsScreenKt.restartSettingsScreen. Both paths pass the profile, the two FocusRequester
 * fields, onNavigate and the two flag ints in matching positions, and differ only in how tab,
 * homeViewModel and screenModel are cast.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.domain.DashboardTab;
import com.galvelin.app.ui.settings.SettingsScreenKt;
import com.galvelin.app.ui.settings.SettingsViewModel;

public final class HomeOrSettingsContentLambda implements Function2 {
    // 0 runs the dashboard tab content, anything else the settings screen
    public final int kind;
    public final ProfileEntity profile;
    /**
     * tab, homeViewModel and screenModel are typed Object because their types depend on kind. A
     * mismatch between kind and stored type throws ClassCastException in invoke.
     */
    public final Object tab;
    public final FocusRequester leadingPadding;
    public final FocusRequester trailingPadding;
    public final Object homeViewModel;
    public final Function1 onNavigate;
    public final Object screenModel;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 0 stores tab as a DashboardTab, homeViewModel as a HomeViewModel and screenModel as a
     * Function3. Note that profile comes fifth here but first in the other constructor.
     */
    public HomeOrSettingsContentLambda(DashboardTab tab, FocusRequester leadingPadding, FocusRequester trailingPadding, HomeViewModel homeViewModel, ProfileEntity profile, Function1 onNavigate, Function3 screenModel, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.tab = tab;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.homeViewModel = homeViewModel;
        this.profile = profile;
        this.onNavigate = onNavigate;
        this.screenModel = screenModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 stores both tab and homeViewModel as Function0 callbacks and screenModel as a
     * SettingsViewModel, which matches the casts in the settings branch.
     */
    public HomeOrSettingsContentLambda(ProfileEntity profile, Function0 tab, FocusRequester leadingPadding, FocusRequester trailingPadding, Function0 homeViewModel, Function1 onNavigate, SettingsViewModel screenModel, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.profile = profile;
        this.tab = tab;
        this.leadingPadding = leadingPadding;
        this.trailingPadding = trailingPadding;
        this.homeViewModel = homeViewModel;
        this.onNavigate = onNavigate;
        this.screenModel = screenModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer it = (Composer) p1;
        // p2 must be a non-null Integer, otherwise unboxing or the cast throws before any branch
        // runs.
        int p2Int = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                int flagsVal = this.changedFlags;
                int pVal = this.defaultFlags;
                return HomeScreenKt.restartDashboardTab((DashboardTab) this.tab, this.leadingPadding, this.trailingPadding, (HomeViewModel) this.homeViewModel, this.profile, this.onNavigate, (Function3) this.screenModel, flagsVal, pVal, it, p2Int);
            // Only kind 1 is ever set by a constructor, so this branch serves the settings
            // constructor. The two flag ints are forwarded in the same order as in the dashboard
            // branch.
            default:
                int flagsValSettings = this.changedFlags;
                int pValSettings = this.defaultFlags;
                return SettingsScreenKt.restartSettingsScreen(this.profile, (Function0) this.tab, this.leadingPadding, this.trailingPadding, (Function0) this.homeViewModel, this.onNavigate, (SettingsViewModel) this.screenModel, flagsValSettings, pValSettings, it, p2Int);
        }
    }
}

/*
 * Turns a switch change into a call on one of thirteen toggle functions in SettingsSubScreensKt,
 * each named for a source quality, format or codec. Every call receives the captured set of
 * selected sources, the SettingsViewModel, the ProfileEntity and the new Boolean. invoke chooses
 * the function from kind alone, so one instance serves exactly one toggle.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function1;

import com.galvelin.app.data.model.ProfileEntity;

import java.util.Set;


public final class SourcePreferenceToggleHandler implements Function1 {

    // Selects which source preference is toggled.
    public final int kind;
    /**
     * The same Set reference is passed to every toggle call; whether those calls read it or change
     * it is decided in SettingsSubScreensKt.
     */
    public final Set selectedSources;
    public final SettingsViewModel viewModel;
    public final ProfileEntity profile;

    public SourcePreferenceToggleHandler(Set set, SettingsViewModel settingsViewModel, ProfileEntity profileEntity, int kind) {
        this.kind = kind;
        this.selectedSources = set;
        this.viewModel = settingsViewModel;
        this.profile = profileEntity;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0 to 11 each select one toggle, in order from onToggle4k to onToggleAv1. Kind 12
        // and any other unmatched value run onToggle3d.
        switch (this.kind) {
            case 0:
                // Every branch unboxes value as a Boolean, so null throws NullPointerException and
                // a non-Boolean throws ClassCastException before any toggle runs.
                return SettingsSubScreensKt.onToggle4k(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 1:
                return SettingsSubScreensKt.onToggle1080p(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 2:
                return SettingsSubScreensKt.onToggle720p(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 3:
                return SettingsSubScreensKt.onToggleSd(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 4:
                return SettingsSubScreensKt.onToggleCam(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 5:
                return SettingsSubScreensKt.onToggleUnknown(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 6:
                return SettingsSubScreensKt.onToggleDolbyVision(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 7:
                return SettingsSubScreensKt.onToggleHdr(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 8:
                return SettingsSubScreensKt.onToggleDts(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 9:
                return SettingsSubScreensKt.onToggleDolbyAtmos(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 10:
                return SettingsSubScreensKt.onToggleHevc(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 11:
                return SettingsSubScreensKt.onToggleAv1(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
            default:
                return SettingsSubScreensKt.onToggle3d(this.selectedSources, this.viewModel, this.profile, ((Boolean) value).booleanValue());
        }
    }
}

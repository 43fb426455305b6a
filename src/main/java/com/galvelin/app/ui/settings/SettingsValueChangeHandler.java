/*
 * Routes a new setting value from a UI control to one of twenty-four handlers, each given the
 * captured SettingsViewModel and ProfileEntity plus the value. The value arrives as Object through
 * Function1, and each branch casts or unboxes it to the type its handler takes: Boolean, String,
 * Float, Integer or Long. kind fixes both the handler and the expected value type, so whatever
 * calls invoke must supply that type.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function1;

import com.galvelin.app.data.model.ProfileEntity;


public final class SettingsValueChangeHandler implements Function1 {

    // Selects which setting the new value is applied to.
    public final int kind;
    public final SettingsViewModel viewModel;
    public final ProfileEntity profile;

    public SettingsValueChangeHandler(SettingsViewModel settingsViewModel, ProfileEntity profileEntity, int kind) {
        this.kind = kind;
        this.viewModel = settingsViewModel;
        this.profile = profileEntity;
    }

    @Override
    public final Object invoke(Object value) {
        // Cases 0 to 4 go to separate segment or lambda classes. Cases 5 to 23 go to the
        // SettingsSubScreensKt applyPreference functions with the same numbers, and any kind above
        // 22, or any negative kind, runs applyPreference23.
        switch (this.kind) {
            case 0:
                // Unboxing a null value throws NullPointerException, and a value of another boxed
                // type, such as a Float in this Boolean case, throws ClassCastException.
                return PersonalizationRoundCornersSegment.handleRoundCornersChanged(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 1:
                return PersonalizationHubRoundCornersSegment.handleHubRoundCornersChanged(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 2:
                // String cases only cast, so a null value is passed on to the handler instead of
                // failing here.
                return PersonalizationContinueWatchingSegment.handleContinueWatchingShapeChanged(this.viewModel, this.profile, (String) value);
            case 3:
                return SettingsSubScreensPersonalizationSettings2Lambda4.onNavPositionChanged(this.viewModel, this.profile, (String) value);
            case 4:
                return SettingsSubScreensPersonalizationSettings2Lambda5.onSplashEnabledChanged(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 5:
                return SettingsSubScreensKt.applyPreference5(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 6:
                return SettingsSubScreensKt.applyPreference6(this.viewModel, this.profile, (String) value);
            case 7:
                return SettingsSubScreensKt.applyPreference7(this.viewModel, this.profile, (String) value);
            case 8:
                // Float cases need a java.lang.Float; a boxed Double would throw
                // ClassCastException, because boxed types do not widen.
                return SettingsSubScreensKt.applyPreference8(this.viewModel, this.profile, ((Float) value).floatValue());
            case 9:
                return SettingsSubScreensKt.applyPreference9(this.viewModel, this.profile, (String) value);
            case 10:
                return SettingsSubScreensKt.applyPreference10(this.viewModel, this.profile, ((Float) value).floatValue());
            case 11:
                return SettingsSubScreensKt.applyPreference11(this.viewModel, this.profile, ((Float) value).floatValue());
            case 12:
                return SettingsSubScreensKt.applyPreference12(this.viewModel, this.profile, ((Float) value).floatValue());
            case 13:
                return SettingsSubScreensKt.applyPreference13(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 14:
                return SettingsSubScreensKt.applyPreference14(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 15:
                return SettingsSubScreensKt.applyPreference15(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 16:
                // This is the only case that expects an Integer.
                return SettingsSubScreensKt.applyPreference16(this.viewModel, this.profile, ((Integer) value).intValue());
            case 17:
                return SettingsSubScreensKt.applyPreference17(this.viewModel, this.profile, (String) value);
            case 18:
                return SettingsSubScreensKt.applyPreference18(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 19:
                return SettingsSubScreensKt.applyPreference19(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 20:
                return SettingsSubScreensKt.applyPreference20(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 21:
                return SettingsSubScreensKt.applyPreference21(this.viewModel, this.profile, ((Boolean) value).booleanValue());
            case 22:
                // Both Long cases, 22 and the default, expect a boxed Long, so an Integer would
                // fail the cast.
                return SettingsSubScreensKt.applyPreference22(this.viewModel, this.profile, ((Long) value).longValue());
            default:
                return SettingsSubScreensKt.applyPreference23(this.viewModel, this.profile, ((Long) value).longValue());
        }
    }
}

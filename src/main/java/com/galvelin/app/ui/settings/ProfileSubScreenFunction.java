/*
 * Packages a profile, the settings view model, a back callback and an int so that one of six
 * profile sub-screen composables in SettingsSubScreensKt can be invoked later as a Kotlin
 * Function2 of a Composer and a change mask. The constructor takes kind last. invoke switches on
 * kind and hands the same four captured values, plus the unboxed mask, to the matching
 * profileSubScreen function, returning its result.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.ProfileEntity;


public final class ProfileSubScreenFunction implements Function2 {

    // Selects which composable this instance calls.
    public final int kind;
    public final ProfileEntity profile;
    public final SettingsViewModel viewModel;
    public final Function0 onBack;
    /**
     * Passed through unchanged to whichever sub-screen runs; nothing in this class reads it.
     */
    public final int columnIndex;

    public ProfileSubScreenFunction(ProfileEntity profile, SettingsViewModel settingsViewModel, Function0 onBack, int columnIndex, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.viewModel = settingsViewModel;
        this.onBack = onBack;
        this.columnIndex = columnIndex;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 to 4 map one-to-one onto profileSubScreen0 to profileSubScreen4. Any other
        // value, such as 7 or -1, reaches the default branch and runs profileSubScreen5.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Each branch unboxes the mask itself: a non-Integer argument throws
                    // ClassCastException and null throws NullPointerException.
                    int changed = ((Integer) changedArg).intValue();
                    return SettingsSubScreensKt.profileSubScreen0(this.profile, this.viewModel, this.onBack, this.columnIndex, composer, changed);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return SettingsSubScreensKt.profileSubScreen1(this.profile, this.viewModel, this.onBack, this.columnIndex, composer, changed);
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return SettingsSubScreensKt.profileSubScreen2(this.profile, this.viewModel, this.onBack, this.columnIndex, composer, changed);
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return SettingsSubScreensKt.profileSubScreen3(this.profile, this.viewModel, this.onBack, this.columnIndex, composer, changed);
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return SettingsSubScreensKt.profileSubScreen4(this.profile, this.viewModel, this.onBack, this.columnIndex, composer, changed);
                }
            // A seventh sub-screen would need a new case above this branch, because the default
            // already absorbs every unmatched kind.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return SettingsSubScreensKt.profileSubScreen5(this.profile, this.viewModel, this.onBack, this.columnIndex, composer, changed);
                }
        }
    }
}

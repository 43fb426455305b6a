/*
 * Lets two profile composables be passed as a Function2 over a Composer and changed flags. The
 * constructor captures a profile, a ThemeManager, a content callback, an enabled flag and two
 * ints. invoke hands those six values, plus the composer and flags, to renderProfile for variant 0
 * or to renderProfileDetails for any other variant.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.theme.ThemeManager;

public final class ProfileSettingsRenderer implements Function2 {
    public final int variant;
    public final ProfileEntity profile;
    public final ThemeManager themeManager;
    public final Function0 content;
    public final boolean enabled;
    public final int startIndex;
    public final int remaining;
    /**
     * The variant comes last here but is used only to pick the target. Both targets receive the
     * same six values in the same order.
     */
    public ProfileSettingsRenderer(ProfileEntity profile, ThemeManager themeManager, Function0 content,
                    boolean enabled, int startIndex, int remaining, int variant) {
        this.variant = variant;
        this.profile = profile; this.themeManager = themeManager; this.content = content;
        this.enabled = enabled; this.startIndex = startIndex; this.remaining = remaining;
    }
    @Override public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    // The casts happen per branch. A non-Composer or non-Integer argument throws
                    // ClassCastException, and a null flags value throws NullPointerException on
                    // unboxing.
                    Composer composer = (Composer) composerObj; int changed = (Integer) changedObj;
                    return SettingsSubScreensKt.renderProfile(profile, themeManager, content, enabled, startIndex, remaining,
                            composer, changed);
                }
            // Any variant other than 0, negatives included, renders the details view.
            default:
                {
                    Composer composer = (Composer) composerObj; int changed = (Integer) changedObj;
                    return SettingsSubScreensKt.renderProfileDetails(profile, themeManager, content, enabled, startIndex, remaining,
                            composer, changed);
                }
        }
    }
}

package com.galvelin.app.ui.settings;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.theme.ThemeManager;

/**
 * Variant 0 renders the profile and every other variant renders the profile details. Both receive
 * the same arguments in the same order.
 */
public final class ProfileSettingsRenderer implements u3.f_2 {
    public final int variant;
    public final ProfileEntity profile;
    public final ThemeManager themeManager;
    public final u3.a_2 content;
    public final boolean enabled;
    public final int startIndex;
    public final int remaining;
    public ProfileSettingsRenderer(ProfileEntity profile, ThemeManager themeManager, u3.a_2 content,
                    boolean enabled, int startIndex, int remaining, int variant) {
        this.variant = variant;
        this.profile = profile; this.themeManager = themeManager; this.content = content;
        this.enabled = enabled; this.startIndex = startIndex; this.remaining = remaining;
    }
    @Override public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0:
                {
                    // Each case declares composer and changed inside its own braces, because the
                    // same names in the other case would otherwise clash within the single switch
                    // scope.
                    W.m_2 composer = (W.m_2) composerObj; int changed = (Integer) changedObj;
                    return SettingsSubScreensKt.renderProfile(profile, themeManager, content, enabled, startIndex, remaining,
                            composer, changed);
                }
            default:
                {
                    W.m_2 composer = (W.m_2) composerObj; int changed = (Integer) changedObj;
                    return SettingsSubScreensKt.renderProfileDetails(profile, themeManager, content, enabled, startIndex, remaining,
                            composer, changed);
                }
        }
    }
}

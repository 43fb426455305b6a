package com.galvelin.app

import W.g1_2
import com.galvelin.app.ui.theme.ThemeManager

internal fun applyProfileTheme(currentProfileDelegate: g1_2, themeManager: ThemeManager) {
    // With no active profile, the theme manager keeps its current profile.
    MainActivityOnCreateHelpers.currentProfile(currentProfileDelegate)?.let {
        themeManager.setCurrentProfile(it.id, it.themeId)
    }
}

/*
 * Passes the current profile's id and theme id to the theme manager. With no profile, nothing
 * changes.
 */
package com.galvelin.app

import androidx.compose.runtime.State
import com.galvelin.app.ui.theme.ThemeManager

internal fun applyProfileTheme(currentProfileDelegate: State<*>, themeManager: ThemeManager) {
    MainActivityOnCreateHelpers.currentProfile(currentProfileDelegate)?.let {
        themeManager.setCurrentProfile(it.id, it.themeId)
    }
}

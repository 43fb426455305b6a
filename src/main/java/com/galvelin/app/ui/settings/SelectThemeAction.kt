/*
 * Invoking this handler asks themeManager to select the theme for the current profile by passing
 * both ids. invoke just delegates to select.
 */
package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.theme.ThemeManager

internal class SelectThemeAction(
    val themeManager: ThemeManager,
    val currentProfile: ProfileEntity,
    val theme: ThemeEntity
) : () -> Unit {

    override fun invoke() {
        select()
    }

    fun select() {
        themeManager.selectTheme(currentProfile.id, theme.id)
    }
}

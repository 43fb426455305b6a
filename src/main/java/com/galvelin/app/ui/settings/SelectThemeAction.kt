package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.theme.ThemeManager
import h3.p_2
import u3.a_2

/**
 * Click handler that selects this theme for the profile with currentProfile's id.
 */
internal class SelectThemeAction(
    val themeManager: ThemeManager,
    val currentProfile: ProfileEntity,
    val theme: ThemeEntity
) : a_2 {

    override fun invoke(): Any {
        select()
        return p_2.a
    }

    fun select() {
        themeManager.selectTheme(currentProfile.id, theme.id)
    }
}

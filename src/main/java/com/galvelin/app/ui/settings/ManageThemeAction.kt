package com.galvelin.app.ui.settings

import W.c0_2
import com.galvelin.app.data.model.ThemeEntity
import h3.p_2
import u3.a_2

/**
 * Stores this theme in themeToManage; it is only built for themes that are not built in.
 */
internal class ManageThemeAction(
    val theme: ThemeEntity,
    val themeToManage: c0_2
) : a_2 {

    override fun invoke(): Any {
        manage()
        return p_2.a
    }

    fun manage() {
        setThemeToManage(themeToManage, theme)
    }
}

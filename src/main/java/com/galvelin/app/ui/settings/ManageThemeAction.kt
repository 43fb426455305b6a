/*
 * Invoking this handler passes its theme and the themeToManage state to setThemeToManage; invoke
 * and manage do the same thing.
 */
package com.galvelin.app.ui.settings

import androidx.compose.runtime.MutableState
import com.galvelin.app.data.model.ThemeEntity

internal class ManageThemeAction(
    val theme: ThemeEntity,
    val themeToManage: MutableState<ThemeEntity?>
) : () -> Unit {

    override fun invoke() {
        manage()
    }

    fun manage() {
        setThemeToManage(themeToManage, theme)
    }
}

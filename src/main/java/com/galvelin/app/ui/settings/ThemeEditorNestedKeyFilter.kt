package com.galvelin.app.ui.settings

import C0.b_2
import C0.c_2
import C0.d_2
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

/** Nested theme editor key filter: true for key-down events of the filtered key. */
object ThemeEditorNestedKeyFilter : u3.d_2<c_2, Boolean> {
    override fun invoke(event: c_2): Boolean = matches(event.a)

    /**
     * Same test as ThemeEditorKeyFilter: mapped key code b_2.g with action 2, otherwise false.
     */
    fun matches(e: KeyEvent): Boolean =
        b_2.a(
            AddonUtils.mapKeyCode(e, "it"),
            b_2.g,
        ) && d_2.b(
            d_2.d(e),
            2,
        )
}

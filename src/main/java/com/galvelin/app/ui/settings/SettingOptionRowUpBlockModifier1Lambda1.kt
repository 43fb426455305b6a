package com.galvelin.app.ui.settings

import C0.b_2
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

/** Matches the key-down event of the up key so that an option row can block it. */
internal object SettingOptionRowUpBlockModifier1Lambda1 : u3.d_2 {
    override fun invoke(p1: Any?): Any? = invoke_ZmokQxo((p1 as C0.c_2).a)

    fun invoke_ZmokQxo(event: KeyEvent): Boolean {
        val keyCode = AddonUtils.mapKeyCode(event, "it")
        // Both tests must pass. Any other key code, or a value other than 2 from d_2.d, yields
        // false.
        return b_2.a(keyCode, b_2.e) && C0.d_2.b(C0.d_2.d(event), 2)
    }
}

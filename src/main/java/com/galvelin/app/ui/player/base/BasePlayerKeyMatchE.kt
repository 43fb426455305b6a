package com.galvelin.app.ui.player.base

import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

internal object BasePlayerKeyMatchE : u3.d_2 {
    override fun invoke(o: Any?): Any? = matches((o as C0.c_2).a)

    fun matches(keyEvent: KeyEvent): Boolean {
        // Both conditions must hold, so any other key or a non-down action gives false.
        return C0.b_2.a(AddonUtils.mapKeyCode(keyEvent, "it"), C0.b_2.e) &&
                C0.d_2.b(C0.d_2.d(keyEvent), 2) // key down
    }
}

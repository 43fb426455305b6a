package com.galvelin.app.ui.settings

import C0.b_2

import android.view.KeyEvent

import com.galvelin.app.ui.addons.AddonUtils

internal object UpBlockKeyFilter : (C0.c_2) -> Boolean {
    override fun invoke(keyEvent: C0.c_2): Boolean {
        return isUpBlockKey(keyEvent.a)
    }

    private fun isUpBlockKey(event: KeyEvent): Boolean {
        // Both checks on the event must match. If either fails, the filter returns false.
        if (!b_2.a(AddonUtils.mapKeyCode(event, "it"), b_2.e) || !C0.d_2.b(C0.d_2.d(event), 2)) {
            return false
        }
        return true
    }

}

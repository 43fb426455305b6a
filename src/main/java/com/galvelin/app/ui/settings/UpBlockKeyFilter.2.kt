package com.galvelin.app.ui.settings

import C0.b_2
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils
import u3.d_2

internal object UpBlockKeyFilter : d_2 {
    /**
     * The argument must be a C0.c_2; any other type throws ClassCastException.
     */
    override operator fun invoke(p1: Any): Any = matches((p1 as C0.c_2).a)

    /**
     * True only when both checks hold: the mapped key code matches b_2.e, and the C0.d_2 check on
     * the event passes.
     */
    fun matches(event: KeyEvent): Boolean =
        b_2.a(AddonUtils.mapKeyCode(event, "it"), b_2.e) &&
            C0.d_2.b(C0.d_2.d(event), 2)
}

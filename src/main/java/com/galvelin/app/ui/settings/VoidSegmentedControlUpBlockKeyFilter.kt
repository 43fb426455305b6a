package com.galvelin.app.ui.settings

import C0.b_2
import C0.c_2
import C0.d_2
import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils

/** Up-block filter of the segmented control: true for key-down events of the blocked key. */
object VoidSegmentedControlUpBlockKeyFilter : u3.d_2<c_2, Boolean> {
    override fun invoke(event: c_2): Boolean = matches(event.a)

    /**
     * True only when the mapped key code equals b_2.e and the action is 2; anything else gives
     * false.
     */
    fun matches(keyEvent: KeyEvent): Boolean =
        b_2.a(
            AddonUtils.mapKeyCode(keyEvent, "it"),
            b_2.e,
        ) && d_2.b(
            d_2.d(keyEvent),
            2,
        )
}

package com.galvelin.app.ui.search

import android.view.KeyEvent
import com.galvelin.app.ui.addons.AddonUtils
import u3.d_2

/**
 * Handles the right key: moves focus to the results when there are any.
 */
internal class SearchEdgeKeyHandler(
    private val hasResults: Boolean,
    private val contentEntryRequester: p0.w_2?
) : d_2 {
    override fun invoke(o: Any?): Any? = handleKeyEvent((o as C0.c_2).a)

    /**
     * Both the mapped key and the event type must match. Any other event returns false.
     */
    fun handleKeyEvent(keyEvent: KeyEvent): Boolean {
        val isKeyDown3 = C0.b_2.a(AddonUtils.mapKeyCode(keyEvent, "it"), C0.b_2.h) && C0.d_2.b(C0.d_2.d(keyEvent), 2)
        if (isKeyDown3) {
            // With no results, right is swallowed so focus stays on the keyboard. With results but
            // a null requester, the event is not consumed.
            if (!hasResults) {
                return true
            }
            val requester = contentEntryRequester
            if (requester != null) {
                p0.w_2.a(requester)
                return true
            }
        }
        return false
    }
}

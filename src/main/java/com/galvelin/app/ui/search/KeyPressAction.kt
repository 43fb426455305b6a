package com.galvelin.app.ui.search

import h3.p_2
import u3.d_2

/**
 * Click action of a character key; passes the key to the press callback.
 */
internal class KeyPressAction(
    private val onKeyPress: d_2,
    private val key: String
) : u3.a_2 {
    /**
     * The key string is fixed when the action is created, so each key needs its own instance.
     */
    override fun invoke(): Any? {
        onKeyPress.invoke(key)
        return p_2.a
    }
}

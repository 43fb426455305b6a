package com.galvelin.app.ui.search

/**
 * Click action of a character key; passes the key to the press callback.
 */
internal class KeyPressAction(
    private val onKeyPress: (String) -> Unit,
    private val key: String
) : () -> Unit {
    /**
     * The key string is fixed when the action is created, so each key needs its own instance.
     */
    override fun invoke() {
        onKeyPress.invoke(key)
    }
}

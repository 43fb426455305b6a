/*
 * Reports a cleared focus by calling onFocused with null and the stored key.
 */
package com.galvelin.app.ui.home

internal class FocusClearAction(
    private val onFocused: (Any?, String) -> Unit,
    private val uniqueKey: String,
) : () -> Unit {
    override fun invoke() {
        onFocused.invoke(null, uniqueKey)
    }
}

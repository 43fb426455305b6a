/*
 * Binds a fixed hub key to onScrollPositionChange, so a list only has to report its (index,
 * offset) position.
 */
package com.galvelin.app.ui.home

internal class HubScrollCallback(
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val hubKey: String
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(position: Pair<Int, Int>) = onScrollPositionChange(hubKey, position)
}

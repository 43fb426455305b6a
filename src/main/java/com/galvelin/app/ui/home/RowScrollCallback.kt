/*
 * Binds a fixed row key to onScrollPositionChange, so a list only has to report its (index,
 * offset) position.
 */
package com.galvelin.app.ui.home

internal class RowScrollCallback(
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val rowKey: String
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(position: Pair<Int, Int>) = onScrollPositionChange(rowKey, position)
}

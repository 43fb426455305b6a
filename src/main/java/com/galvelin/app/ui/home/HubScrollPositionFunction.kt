/*
 * Fixes one hub key onto a scroll callback, so each (index, offset) pair is reported with that
 * key.
 */
package com.galvelin.app.ui.home

internal class HubScrollPositionFunction(
    private val onScrollPositionChange: (String, Pair<Int, Int>) -> Unit,
    private val hubKey: String,
) : (Pair<Int, Int>) -> Unit {
    override fun invoke(it: Pair<Int, Int>) {
        onScrollPositionChange(hubKey, it)
    }
}

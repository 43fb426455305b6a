/*
 * Returns null as the content type for each language row.
 */
package com.galvelin.app.ui.player.base

class AudioLanguageTypeFn(private val items: List<AudioLanguageGroup>) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

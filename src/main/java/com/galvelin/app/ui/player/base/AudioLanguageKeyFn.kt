/*
 * Adapts a two-argument key lambda into an index-only key function over the language groups.
 */
package com.galvelin.app.ui.player.base

class AudioLanguageKeyFn(
    private val key: (Int, AudioLanguageGroup) -> Any,
    private val items: List<AudioLanguageGroup>,
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}

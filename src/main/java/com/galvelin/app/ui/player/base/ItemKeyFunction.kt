/*
 * Turns an (index, item) key function into an index-only one by looking the item up in the list.
 */
package com.galvelin.app.ui.player.base

internal class ItemKeyFunction(
                    private val key: (Int, PanelItem) -> Any,
                    private val items: List<PanelItem>,
                ) : (Int) -> Any {
                    override fun invoke(index: Int): Any =
                        key(index, items[index])
                }

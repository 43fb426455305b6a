package com.galvelin.app.ui.player.base

/**
 * Every index yields null, so rows are never split by content type.
 */
internal class ItemContentTypeFunction(private val items: List<PanelItem>) : (Int) -> Any? {
                    override fun invoke(index: Int): Any? {
                        // The lookup keeps the index bounds check; no content type is used.
                        items[index]
                        return null
                    }
                }

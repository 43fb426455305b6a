/*
 * Binds one panel item to a selection callback, so calling it with no arguments selects that item.
 */
package com.galvelin.app.ui.player.base

        internal class PanelItemClickAction(
            private val onSelect: (PanelItem) -> Unit,
            private val item: PanelItem,
        ) : () -> Unit {
            override fun invoke() {
                onSelect(item)
            }
        }

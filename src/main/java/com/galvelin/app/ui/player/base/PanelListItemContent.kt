/*
 * Renders one panel list row by index: it looks up the item, marks it selected when its id equals
 * selectedId, and wires a click that passes the item to onSelect.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester

internal class PanelListItemContent(
            private val items: List<PanelItem>,
            private val selectedId: String?,
            private val firstItemFocusRequester: FocusRequester,
            private val onSelect: (PanelItem) -> Unit,
        ) {
            @Composable
            operator fun invoke(scope: LazyItemScope, index: Int) {
                val item = items[index]
                // The click action is remembered per onSelect and item so recomposition reuses it;
                // only the row at index 0 gets firstItemFocusRequester, and every other row gets
                // none.
                PanelListItem(
                    item = item,
                    isSelected = item.id == selectedId,
                    onClick = remember(onSelect, item) { PanelItemClickAction(onSelect, item) },
                    focusRequester = if (index == 0) firstItemFocusRequester else null,
                )
            }
        }

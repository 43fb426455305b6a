package com.galvelin.app.ui.player.base

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Side panel body that lays out a column: a full-width header row with the title, then a list
 * with one entry per item.
 */
internal class SelectionSidePanel5(
    private val items: List<PanelItem>,
    private val selectedId: String,
    private val onSelect: (PanelItem) -> Unit,
    private val title: String,
    private val firstItemFocusRequester: FocusRequester,
) {
    @Composable
    operator fun invoke(glassSidebarScaffold: ColumnScope) {
        // Column: header row above the item list
        Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
            // Header row with the panel title
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(title, color = Color.White, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineSmall)
            }
            // Item list. The list builder is rebuilt only when items, selectedId or onSelect changes.
            val content = remember(items, selectedId, onSelect) {
                SelectionPanelLambda(items, selectedId, firstItemFocusRequester, onSelect) as LazyListScope.() -> Unit
            }
            LazyColumn(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                content = content,
            )
        }
    }

    companion object {
        @JvmStatic
        fun populateItems(
            items: List<PanelItem>,
            selectedId: String,
            firstItemFocusRequester: FocusRequester,
            onSelect: (PanelItem) -> Unit,
            lazyColumn: LazyListScope,
        ): Any {
            // One entry is added per item, with keys from the item ids. An empty list adds no
            // entries, but the trailing spacer is still added.
            val itemKey = ItemKeyFunction({ _, item -> item.id }, items)
            val itemContent = PanelListItemContent(items, selectedId, firstItemFocusRequester, onSelect)
            lazyColumn.items(items.size, itemKey, ItemContentTypeFunction(items)) { index -> itemContent(this, index) }
            lazyColumn.item(content = BasePlayerScaffoldSingletons.lambda_9 as @Composable LazyItemScope.() -> Unit)
            return Unit
        }
    }
}

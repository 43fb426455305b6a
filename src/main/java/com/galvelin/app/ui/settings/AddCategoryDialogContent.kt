/*
 * Renders the add-category dialog body: when no catalog is left to add, it shows a gray notice and
 * a Close button; otherwise it shows a height-capped LazyColumn of candidate catalogs followed by
 * a Close button. The list content is supplied by HubRowValueHandler, which receives the same view
 * model, hub, focus requester and visibility flag. The companion's buildCatalogItems turns each
 * catalog into one keyed row. Its dismiss and close helpers both hide the dialog by setting the
 * shared showAddCategoryToHub flag to false.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.ui.addons.VoidButton

/**
 * Content of the dialog that adds a category to a hub row.
 *
 * Shows the categories not yet in [currentHub], or a notice when all of
 * them are already there.
 */
internal class AddCategoryDialogContent(
    private val availableForHub: List<CatalogConfigEntity>,
    private val addFocusRequester: FocusRequester,
    private val viewModel: DashboardViewModel,
    private val currentHub: HubRowEntity,
    private val showAddCategoryToHub: MutableState<Boolean>,
) {
    /**
     * Only the emptiness of availableForHub picks the branch, so an empty list never builds the
     * LazyColumn at all.
     */
    @Composable
    operator fun invoke(dialog: ColumnScope) {
        if (availableForHub.isEmpty()) {
            Text("All categories are already in this hub row.", color = Color.Gray)
            Spacer(Modifier.height(24.dp))
            // In the empty branch this Close button is the only control, so it takes
            // addFocusRequester; in the other branch that requester is handed to the row builder
            // instead.
            VoidButton(
                text = "Close",
                onClick = EditorSectionThunk(showAddCategoryToHub, 6) as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
                focusRequester = addFocusRequester,
            )
        } else {
            // heightIn caps the list at 300dp, so a long catalog list scrolls inside the dialog
            // rather than growing it without bound.
            LazyColumn(
                modifier = Modifier.heightIn(max = 300.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = HubRowValueHandler(availableForHub, viewModel, currentHub, addFocusRequester, showAddCategoryToHub) as LazyListScope.() -> Unit,
            )
            Spacer(Modifier.height(16.dp))
            VoidButton(
                text = "Close",
                onClick = EditorSectionThunk(showAddCategoryToHub, 7) as () -> Unit,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    companion object {
        /**
         * Clears the shared flag to hide the dialog; the result is always Unit, never null.
         */
        @JvmStatic
        fun dismissAddCategoryDialog(state: MutableState<Boolean>): Unit? {
            state.value = false
            return Unit
        }

        /**
         * Same effect as dismissAddCategoryDialog: sets the flag to false and returns Unit.
         */
        @JvmStatic
        fun closeAddCategoryDialog(state: MutableState<Boolean>): Unit? {
            state.value = false
            return Unit
        }

        /** One row per catalog not yet in the hub; choosing one adds it and closes the dialog. */
        @JvmStatic
        fun buildCatalogItems(
            available: List<CatalogConfigEntity>,
            viewModel: DashboardViewModel,
            currentHub: HubRowEntity,
            addFocusRequester: FocusRequester,
            showAddCategoryToHub: MutableState<Boolean>,
            scope: LazyListScope,
        ): Unit? {
            // One row per index in available, keyed by that catalog's uniqueId; duplicate
            // uniqueIds would give duplicate keys, which LazyColumn does not accept.
            scope.items(available.size, IndexedItemKey({ _, item -> (item as CatalogConfigEntity).uniqueId }, available), IndexedItemContentType(available),
                IndexedItemContent(available, viewModel, currentHub, addFocusRequester, showAddCategoryToHub) as @Composable LazyItemScope.(Int) -> Unit)
            return Unit
        }
    }
}

package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
    @Composable
    operator fun invoke(dialog: ColumnScope) {
        // With nothing left to add, the Close button takes addFocusRequester, so the requester is
        // attached to a button in both branches.
        if (availableForHub.isEmpty()) {
            Text("All categories are already in this hub row.", color = Color.Gray)
            Spacer(Modifier.height(24.dp))
            VoidButton(
                text = "Close",
                onClick = { dismissAddCategoryDialog(showAddCategoryToHub) },
                modifier = Modifier.fillMaxWidth(),
                focusRequester = addFocusRequester,
            )
        } else {
            // The list is capped at 300dp and scrolls past that, keeping the Close button below it
            // on screen.
            LazyColumn(
                modifier = Modifier.heightIn(max = 300.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Only the first entry gets addFocusRequester, so exactly one node holds it; the
                // Close button below gets none.
                itemsIndexed(availableForHub) { index, config ->
                    VoidButton(
                        text = config.customTitle ?: config.catalogName ?: config.addonName,
                        onClick = {
                            viewModel.addCategoryToHub(currentHub.id, config.uniqueId)
                            dismissAddCategoryDialog(showAddCategoryToHub)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        focusRequester = if (index == 0) addFocusRequester else null,
                    )
                }
            }

            Spacer(Modifier.height(16.dp))
            VoidButton(
                text = "Close",
                onClick = { closeAddCategoryDialog(showAddCategoryToHub) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }

    private companion object {
        /**
         * Both helpers only set the flag to false; the dialog has no other close path.
         */
        fun dismissAddCategoryDialog(state: MutableState<Boolean>) {
            state.value = false
        }

        fun closeAddCategoryDialog(state: MutableState<Boolean>) {
            state.value = false
        }
    }
}

/*
 * Renders the layout settings for one catalog config. It shows a grid-view checkbox and, only
 * while that is on, an infinite-looping checkbox and a slider for the count before View More.
 * Cancel and Save buttons follow. The caller owns the setting states and the dialog state, which
 * this UI reads and hands to its handlers. The top-level functions write one state each, close the
 * dialog, or save the current values through the view model.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.ui.addons.VoidButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * No state is remembered here, so edits live only in the states the caller passes in.
 */
@Composable
internal fun DashboardEditorDialogContent(
    title: String,
    viewModel: DashboardViewModel,
    config: CatalogConfigEntity,
    scope: CoroutineScope,
    dialogStateHolder: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState,
    focusRequester: FocusRequester,
    isGridViewEnabledState: MutableState<Boolean>,
    itemCountState: MutableFloatState,
    isInfiniteScrollingState: MutableState<Boolean>
) {
    // These delegates read the states during composition, so a change to any of them recomposes
    // this content.
    var isGridViewEnabled by isGridViewEnabledState
    var itemCount by itemCountState
    var isInfiniteScrolling by isInfiniteScrollingState

    Text(
        title,
        modifier = Modifier.padding(bottom = 24.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleMedium
    )

    // Only this first control receives the focus requester.
    VoidCheckboxRow(
        label = "Enable Grid View",
        checked = isGridViewEnabled,
        onCheckedChange = SettingsValueHandler(isGridViewEnabledState, 0) as (Boolean) -> Unit,
        focusRequester = focusRequester
    )

    // With grid view off, the looping checkbox and the count slider are left out of the
    // composition entirely.
    if (isGridViewEnabled) {
        Spacer(Modifier.height(16.dp))

        VoidCheckboxRow(
            label = "Enable Infinite Looping",
            checked = isInfiniteScrolling,
            onCheckedChange = SettingsValueHandler(isInfiniteScrollingState, 1) as (Boolean) -> Unit
        )

        Spacer(Modifier.height(20.dp))
        Text(
            "Items before View More: ${itemCount.toInt()}",
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(8.dp))

        // With steps = 44, the range 5 to 50 has 44 inner stops plus both ends. That gives 46
        // positions one unit apart, so the slider yields whole numbers from 5 to 50.
        VoidSlider(
            value = itemCount,
            onValueChange = FloatValueHandler(itemCountState, 0) as (Float) -> Unit,
            valueRange = 5f..50f,
            steps = 44
        )
    }

    Spacer(Modifier.height(24.dp))

    // Both buttons have weight 1, so they split the row width equally around the 16 dp gap.
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        VoidButton("Cancel", onClick = EditorSectionThunk(dialogStateHolder, 0) as () -> Unit, modifier = Modifier.weight(1f))
        VoidButton(
            text = "Save",
            onClick = DashboardRowThunk(
                viewModel, config, isGridViewEnabledState, itemCountState, isInfiniteScrollingState, dialogStateHolder, scope, snackbarHostState
            ) as () -> Unit,
            isPrimary = true,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Each of these setters writes its value into the state and returns Unit, never null, despite the
 * nullable return type.
 */
internal fun setGridViewEnabled(state: MutableState<Boolean>, value: Boolean): Unit? {
    state.value = value
    return Unit
}

internal fun setInfiniteScrolling(state: MutableState<Boolean>, value: Boolean): Unit? {
    state.value = value
    return Unit
}

internal fun setItemCount(state: MutableFloatState, value: Float): Unit? {
    state.floatValue = value
    return Unit
}

internal fun dismissLayoutSettings(dialogState: MutableState<DialogState>): Unit? {
    dialogState.value = DialogState.None
    return Unit
}

/**
 * Reads each state at call time, so it saves what the controls last wrote rather than the values
 * present when the dialog opened.
 */
internal fun saveLayoutSettings(
    viewModel: DashboardViewModel,
    config: CatalogConfigEntity,
    isGridViewEnabled: MutableState<Boolean>,
    itemCount: MutableFloatState,
    isInfiniteScrolling: MutableState<Boolean>,
    dialogState: MutableState<DialogState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): Unit? {
    // toInt drops any fraction of the float count, so 12.0 is saved as 12.
    viewModel.updateLayoutSettings(
        config,
        isGridViewEnabled.value,
        itemCount.floatValue.toInt(),
        isInfiniteScrolling.value
    )
    // The dialog is cleared before the snackbar coroutine is launched.
    dialogState.value = DialogState.None
    scope.launch { snackbarHostState.showSnackbar("Layout updated") }
    return Unit
}

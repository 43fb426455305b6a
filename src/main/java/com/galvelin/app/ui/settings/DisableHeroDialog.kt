/*
 * Shows the confirmation body for turning off one dashboard tab's hero carousel: an explanatory
 * line, then Cancel and a destructive Disable button sharing a row. confirmDisableHero does the
 * work in order. It writes a fixed HeroConfig for the profile and tab through the view model,
 * closes the dialog by resetting dialogState, and then launches a snackbar on the given coroutine
 * scope. hideDisableConfirm only clears the confirm flag.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HeroConfig
import com.galvelin.app.ui.addons.VoidButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun ColumnScope.DisableHeroDialog(
    tab: DashboardTab,
    showDisableConfirm: MutableState<Boolean>,
    confirmFocusRequester: FocusRequester,
    viewModel: DashboardViewModel,
    currentProfile: ProfileEntity,
    scope: CoroutineScope,
    dialogState: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState
) {
    // Example: a tab whose enum name is MOVIES is shown as "Movies".
    val tabName = tab.name.lowercase().replaceFirstChar { it.uppercase() }
    Text(
        text = "This will turn off the Hero Carousel for $tabName.",
        color = Color.Gray
    )
    Spacer(modifier = Modifier.height(24.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // Cancel, not Disable, is bound to confirmFocusRequester. Weight 1f on both buttons splits
        // the row equally.
        VoidButton(
            text = "Cancel",
            onClick = EditorSectionThunk(showDisableConfirm, 10) as () -> Unit,
            modifier = Modifier.weight(1f),
            focusRequester = confirmFocusRequester
        )
        VoidButton(
            text = "Disable",
            onClick = SettingsActionLambda(viewModel, currentProfile, tab, dialogState, scope, snackbarHostState) as () -> Unit,
            modifier = Modifier.weight(1f),
            isDestructive = true
        )
    }
}

internal fun hideDisableConfirm(showDisableConfirm: MutableState<Boolean>): Unit? {
    showDisableConfirm.value = false
    return Unit
}

internal fun confirmDisableHero(
    viewModel: DashboardViewModel,
    currentProfile: ProfileEntity,
    tab: DashboardTab,
    dialogState: MutableState<DialogState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): Unit? {
    viewModel.updateTabHero(currentProfile.id, tab, HeroConfig(null, 10, 0))
    // Resets dialogState to None. It does not touch showDisableConfirm.
    dialogState.value = DialogState.None
    // Launched rather than called directly because showSnackbar suspends until the snackbar is
    // dismissed. This function returns before it finishes.
    scope.launch { snackbarHostState.showSnackbar("Hero carousel disabled") }
    return Unit
}

/*
 * Renders the body of the install confirmation dialog: three toggles that choose which catalogs an
 * addon syncs to (home, movies, series), then a Cancel/Install row. The caller owns the toggle
 * states as MutableStates, and Install reads their values at click time and passes them with
 * item.url to confirmInstall.
 */
package com.galvelin.app.ui.addons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Install confirmation dialog content: tab sync options + Cancel/Install buttons.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun ColumnScope.InstallDialogContent(
    item: AddonInstallConfig,
    viewModel: AddonsViewModel,
    home: MutableState<Boolean>,
    movies: MutableState<Boolean>,
    series: MutableState<Boolean>,
    focusRequester: FocusRequester,
) {
    Text(
        text = "Select which catalogs to sync:",
        color = Color.LightGray,
        modifier = Modifier.padding(bottom = 16.dp)
    )

    // Only this first toggle gets the focusRequester. The toggle callbacks are remembered without
    // keys, so each stays tied to the MutableState from the first composition.
    VoidToggleRow(
        text = "Home Screen",
        checked = home.value,
        onCheckedChange = remember { AddonScopeThunk(home, 4) as () -> Unit },
        focusRequester = focusRequester
    )
    Spacer(modifier = Modifier.height(8.dp))
    VoidToggleRow("Movies Tab", movies.value, remember { AddonScopeThunk(movies, 5) as () -> Unit })
    Spacer(modifier = Modifier.height(8.dp))
    VoidToggleRow("Series Tab", series.value, remember { AddonScopeThunk(series, 6) as () -> Unit })

    Spacer(modifier = Modifier.height(32.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Keyed on viewModel, so this callback is rebuilt when a different view model is passed,
        // unlike the unkeyed callbacks above.
        VoidButton(
            text = "Cancel",
            onClick = remember(viewModel) { AddonsViewModelAction(viewModel, 0) as () -> Unit },
            modifier = Modifier.weight(1f)
        )
        // Not remembered, so each recomposition makes a new lambda. It reads home, movies and
        // series only when clicked.
        VoidButton(
            text = "Install",
            onClick = { viewModel.confirmInstall(item.url, home.value, movies.value, series.value) },
            modifier = Modifier.weight(1f),
            isSelected = true
        )
    }
}

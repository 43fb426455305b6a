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
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Install confirmation dialog content: tab sync options + Cancel/Install buttons.
 */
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

    // Only the Home toggle takes focusRequester, so focus lands on the first option.
    VoidToggleRow(
        text = "Home Screen",
        checked = home.value,
        onCheckedChange = { home.value = !home.value },
        focusRequester = focusRequester
    )
    Spacer(modifier = Modifier.height(8.dp))
    // Each toggle flips its current value rather than using the value passed to the callback.
    VoidToggleRow("Movies Tab", movies.value, { movies.value = !movies.value })
    Spacer(modifier = Modifier.height(8.dp))
    VoidToggleRow("Series Tab", series.value, { series.value = !series.value })

    Spacer(modifier = Modifier.height(32.dp))
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Cancel leaves the three flags untouched; clearing the pending install is left to the
        // view model.
        VoidButton(
            text = "Cancel",
            onClick = { viewModel.cancelInstall() },
            modifier = Modifier.weight(1f)
        )
        // The flags are read at click time, and all three may be false, because nothing here
        // blocks that.
        VoidButton(
            text = "Install",
            onClick = { viewModel.confirmInstall(item.url, home.value, movies.value, series.value) },
            modifier = Modifier.weight(1f),
            isAccent = true
        )
    }
}

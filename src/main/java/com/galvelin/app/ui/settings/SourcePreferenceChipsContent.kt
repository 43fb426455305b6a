/*
 * Builds one toggle chip per video quality tier inside a flow row. A chip shows as on when its key
 * is in enabledKeys. A click passes that key, the current set, the view model and the profile to
 * toggleQuality. This function only reads the set.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.galvelin.app.data.model.ProfileEntity

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.SourcePreferenceChipsContent(
    enabledKeys: Set<String>,
    viewModel: SettingsViewModel,
    currentProfile: ProfileEntity?,
    onGoBack: () -> Unit
) {
    // Only this chip and the last one, Unknown, receive onGoBack; the four between them are given
    // three arguments.
    SettingToggleChip(
        "4K / UHD",
        "4k" in enabledKeys,
        { toggleQuality(enabledKeys, viewModel, currentProfile, "4k") },
        onGoBack
    )
    SettingToggleChip(
        "1080p",
        "1080p" in enabledKeys,
        { toggleQuality(enabledKeys, viewModel, currentProfile, "1080p") }
    )
    SettingToggleChip(
        "720p",
        "720p" in enabledKeys,
        { toggleQuality(enabledKeys, viewModel, currentProfile, "720p") }
    )
    // Two names share this label but map to the single key "sd".
    SettingToggleChip(
        "480p / SD",
        "sd" in enabledKeys,
        { toggleQuality(enabledKeys, viewModel, currentProfile, "sd") }
    )
    SettingToggleChip(
        "CAM",
        "cam" in enabledKeys,
        { toggleQuality(enabledKeys, viewModel, currentProfile, "cam") }
    )
    SettingToggleChip(
        "Unknown",
        "unknown" in enabledKeys,
        { toggleQuality(enabledKeys, viewModel, currentProfile, "unknown") },
        onGoBack
    )
}

/*
 * Builds one toggle chip per video or audio format inside a flow row, using an exclusion set. A
 * chip shows as on when its key is in excludedFormats, so a chip that is on marks a format as
 * excluded, not preferred. Each click hands the key, the current set, the view model and the
 * profile to toggleFormat.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import com.galvelin.app.data.model.ProfileEntity

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.SourcePreferenceFormatsContent(
    excludedFormats: Set<String>,
    viewModel: SettingsViewModel,
    currentProfile: ProfileEntity?,
    onGoBack: () -> Unit
) {
    // Only this chip and the HEVC chip receive onGoBack, so the last chip, 3D, gets none.
    SettingToggleChip(
        "Dolby Vision",
        "dv" in excludedFormats,
        { toggleFormat(excludedFormats, viewModel, currentProfile, "dv") },
        onGoBack
    )
    SettingToggleChip("HDR / HDR10+", "hdr" in excludedFormats, { toggleFormat(excludedFormats, viewModel, currentProfile, "hdr") })
    SettingToggleChip("DTS", "dts" in excludedFormats, { toggleFormat(excludedFormats, viewModel, currentProfile, "dts") })
    // Both labelled names map to one key, "dolby", so they toggle together.
    SettingToggleChip("Dolby / Atmos", "dolby" in excludedFormats, { toggleFormat(excludedFormats, viewModel, currentProfile, "dolby") })
    SettingToggleChip(
        "HEVC / H.265",
        "hevc" in excludedFormats,
        { toggleFormat(excludedFormats, viewModel, currentProfile, "hevc") },
        onGoBack
    )
    SettingToggleChip("AV1", "av1" in excludedFormats, { toggleFormat(excludedFormats, viewModel, currentProfile, "av1") })
    SettingToggleChip("3D", "3d" in excludedFormats, { toggleFormat(excludedFormats, viewModel, currentProfile, "3d") })
}

/*
 * Shows the Round/Sharp segmented control for the roundCorners flag, where Round means true. It
 * requests initial focus, unlike the other two segments here. Changes go through a remembered
 * SettingsValueChangeHandler built with argument 0. handleRoundCornersChanged forwards a value to
 * the view model under the profile's id.
 */
package com.galvelin.app.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galvelin.app.data.model.ProfileEntity

/**
 * The "Round / Sharp" [VoidSegmentedControl] for the Round Corners row of the
 * Personalization hub.
 */
class PersonalizationRoundCornersSegment(
    private val roundCorners: Boolean,
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
    private val onGoBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        val options = listOf(
            Pair("Round", true),
            Pair("Sharp", false),
        )
        // Keyed on viewModel and profile, so recomposing with the same pair reuses one handler
        // instead of passing a new object each time.
        val onChanged = remember(viewModel, currentProfile) {
            SettingsValueChangeHandler(viewModel, currentProfile, 0) as (Boolean) -> Unit
        }
        VoidSegmentedControl(
            options = options,
            selected = roundCorners,
            onSelected = onChanged,
            onGoBack = onGoBack,
            requestInitialFocus = true,
        )
    }
    companion object {
        @JvmStatic
        fun handleRoundCornersChanged(viewModel: SettingsViewModel, profile: ProfileEntity, value: Boolean): Unit? {
            viewModel.updateRoundCorners(profile.id, value)
            // Always returns Unit, never null, despite the nullable type.
            return Unit
        }
    }
}

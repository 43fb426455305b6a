/*
 * Shows a Round/Sharp segmented control bound to hubRoundCorners, where Round means true. Changes
 * go to a SettingsValueChangeHandler built with argument 1, which is created anew on each
 * composition rather than remembered. handleHubRoundCornersChanged forwards a value to the view
 * model under the profile's id.
 */
package com.galvelin.app.ui.settings

import androidx.compose.runtime.Composable
import com.galvelin.app.data.model.ProfileEntity

/**
 * The "Round / Sharp" [VoidSegmentedControl] for the Hub Round Corners row of
 * the Personalization hub.
 */
class PersonalizationHubRoundCornersSegment(
    private val hubRoundCorners: Boolean,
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
        VoidSegmentedControl(
            options = options,
            selected = hubRoundCorners,
            onSelected = SettingsValueChangeHandler(viewModel, currentProfile, 1) as (Boolean) -> Unit,
            onGoBack = onGoBack,
            requestInitialFocus = false,
        )
    }

    companion object {
        @JvmStatic
        fun handleHubRoundCornersChanged(viewModel: SettingsViewModel, profile: ProfileEntity, value: Boolean): Unit? {
            viewModel.updateHubRoundCorners(profile.id, value)
            // Always returns Unit, never null, despite the nullable type.
            return Unit
        }
    }
}

/*
 * Shows a two-option segmented control for the profile's continue-watching shape, with the current
 * shape marked as selected. Choices go to a SettingsValueChangeHandler built with argument 2.
 * handleContinueWatchingShapeChanged forwards a shape to the view model under the profile's id.
 */
package com.galvelin.app.ui.settings

import androidx.compose.runtime.Composable
import com.galvelin.app.data.model.ProfileEntity

/**
 * The "Poster / Landscape" [VoidSegmentedControl] for the Continue Watching
 * Shape row of the Personalization hub.
 */
class PersonalizationContinueWatchingSegment(
    private val currentProfile: ProfileEntity,
    private val viewModel: SettingsViewModel,
    private val onGoBack: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Only the labels are displayed; the lowercase strings are compared against
        // continueWatchingShape and passed on change.
        val options = listOf(
            Pair("Poster", "poster"),
            Pair("Landscape", "landscape"),
        )
        VoidSegmentedControl(
            options = options,
            selected = currentProfile.continueWatchingShape,
            onSelected = SettingsValueChangeHandler(viewModel, currentProfile, 2) as (String) -> Unit,
            onGoBack = onGoBack,
            requestInitialFocus = false,
        )
    }
    companion object {
        @JvmStatic
        fun handleContinueWatchingShapeChanged(viewModel: SettingsViewModel, profile: ProfileEntity, shape: String): Unit? {
            viewModel.updateContinueWatchingShape(profile.id, shape)
            // Always returns Unit, never null, despite the nullable type.
            return Unit
        }
    }
}

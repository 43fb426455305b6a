/*
 * Maps the profile screen's current step number to the view shown inside an AnimatedContent
 * transition. Step 0 shows a welcome view when there are no profiles and the profile selector
 * otherwise. Steps 1 to 3 are the name, avatar and theme stages of the wizard, and any other value
 * renders nothing. Every user action is routed through a companion function that forwards to one
 * ProfileViewModel method.
 */
package com.galvelin.app.ui.profiles

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.galvelin.app.data.model.ProfileEntity

internal class ProfileScreenAnimatedContent(
    private val profiles: List<ProfileEntity>,
    private val viewModel: ProfileViewModel,
    private val onProfileSelected: (ProfileEntity) -> Unit,
) : @Composable (AnimatedContentScope, Int) -> Unit {
    @Composable
    override fun invoke(
        animatedContent: AnimatedContentScope,
        targetStep: Int,
    ) {
        // Only the name step receives a current value, tempName; the avatar and theme steps get
        // callbacks alone.
        when (targetStep) {
            0 -> {
                if (profiles.isEmpty()) {
                    WelcomeView(onStart = remember(viewModel) { { onStartWizardFromWelcome(viewModel) } })
                } else {
                    ProfileSelectorView(
                        profiles = profiles,
                        onProfileSelected = onProfileSelected,
                        onAddProfile = remember(viewModel) { { onStartWizard(viewModel) } },
                        onEdit = remember(viewModel) { { profile -> onStartEditWizard(viewModel, profile) } },
                        onDelete = remember(viewModel) { { profile -> onDeleteProfile(viewModel, profile) } },
                        viewModel = viewModel,
                    )
                }
            }

            // Back on the first wizard step cancels the wizard rather than stepping back, whereas
            // steps 2 and 3 call goBackStep.
            1 -> {
                // Read from the view model on each recomposition of this branch and passed to the
                // name step as its current text.
                val tempName = viewModel.tempName
                WizardNameStep(
                    tempName = tempName,
                    onNameChanged = remember(viewModel) { { value -> onWizardNameChanged(viewModel, value) } },
                    onBack = remember(viewModel) { { onCancelWizard(viewModel) } },
                )
            }

            2 -> {
                WizardAvatarStep(
                    onAvatarChanged = remember(viewModel) { { value -> onWizardAvatarChanged(viewModel, value) } },
                    onBack = remember(viewModel) { { onGoBackStep(viewModel) } },
                )
            }

            3 -> {
                WizardThemeStep(
                    onThemeChanged = remember(viewModel) { { value -> onWizardThemeChanged(viewModel, value) } },
                    onBack = remember(viewModel) { { onBackStepAfterTheme(viewModel) } },
                )
            }
        }
    }

    /**
     * Each function forwards to exactly one ProfileViewModel call. The pairs
     * onStartWizardFromWelcome/onStartWizard and onGoBackStep/onBackStepAfterTheme make identical
     * calls, so editing one of a pair leaves the other's call site unchanged.
     */
    companion object {
        fun onStartWizardFromWelcome(viewModel: ProfileViewModel) {
            viewModel.startWizard()
        }

        fun onStartWizard(viewModel: ProfileViewModel) {
            viewModel.startWizard()
        }

        fun onStartEditWizard(viewModel: ProfileViewModel, profile: ProfileEntity) {
            viewModel.startEditWizard(profile)
        }

        /**
         * Only the profile's id is passed on, so deletion is keyed by id rather than by the whole
         * entity.
         */
        fun onDeleteProfile(viewModel: ProfileViewModel, profile: ProfileEntity) {
            viewModel.deleteProfile(profile.id)
        }

        fun onWizardNameChanged(viewModel: ProfileViewModel, value: String) {
            viewModel.setWizardName(value)
        }

        fun onCancelWizard(viewModel: ProfileViewModel) {
            viewModel.cancelWizard()
        }

        fun onWizardAvatarChanged(viewModel: ProfileViewModel, value: String) {
            viewModel.setWizardAvatar(value)
        }

        fun onGoBackStep(viewModel: ProfileViewModel) {
            viewModel.goBackStep()
        }

        fun onWizardThemeChanged(viewModel: ProfileViewModel, value: String) {
            viewModel.setWizardTheme(value)
        }

        fun onBackStepAfterTheme(viewModel: ProfileViewModel) {
            viewModel.goBackStep()
        }
    }
}

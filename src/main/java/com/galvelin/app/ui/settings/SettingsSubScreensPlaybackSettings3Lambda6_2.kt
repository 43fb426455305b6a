/*
 * Fills the language picker sidebar by calling LanguagePickerContent with the captured title,
 * options, selected value and focus requester. It adds two remembered handlers, each in its own
 * replace group. The first is a selection handler built from viewModel, currentProfile and
 * activeLanguageField, and it is rebuilt whenever the view model or the profile changes. The
 * second is a dismiss thunk built once. The companion's applyLanguageSelected sends the chosen
 * value to whichever view model update matches the active field, then clears that field, so the
 * picker closes after each choice.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity

/** Body of the language picker sidebar in the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda6_2(
    private val sidebarTitle: String?,
    private val sidebarOptions: List<Pair<String, String>>?,
    private val sidebarSelectedValue: String?,
    private val sidebarFocusRequester: FocusRequester?,
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
    private val activeLanguageField: MutableState<LanguageField?>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(`$this$GlassSidebarScaffold`: ColumnScope, composer: Composer, changed: Int) {
        // With a ColumnScope receiver the mask is 0x11. A result of 16 while the composer is
        // skipping lets the body be skipped.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // These are copied into locals before the groups start, so each argument passed to
        // LanguagePickerContent is a plain local.
        val title: String? = this.sidebarTitle
        val options: List<Pair<String, String>>? = this.sidebarOptions
        val selectedValue: String? = this.sidebarSelectedValue
        val focusRequester: FocusRequester? = this.sidebarFocusRequester
        val composerImpl = composer
        composerImpl.startReplaceGroup(-1568491671)
        // The or operator makes both checks run on every pass. A change to either key makes a new
        // selection handler that holds the current view model and profile.
        val keysChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(currentProfile)
        var rememberedSelection: Any? = composerImpl.rememberedValue()
        // Read once and shared by both groups' empty checks.
        val empty: Any = Composer.Empty
        // Recreate the selection handler when the view model or profile changed
        if (keysChanged || rememberedSelection === empty) {
            rememberedSelection = StringSelectionHandler(viewModel, currentProfile, activeLanguageField, 0)
            composerImpl.updateRememberedValue(rememberedSelection)
        }
        val applyLanguageSelection = rememberedSelection as Function1<*, *>
        composerImpl.endReplaceGroup()
        // The dismiss thunk has its own group, so it is remembered apart from the selection
        // handler and is not rebuilt when the keys change.
        composerImpl.startReplaceGroup(-1568466648)
        var rememberedDismiss: Any? = composerImpl.rememberedValue()
        // This check has no key test, unlike the selection handler's, so only the first
        // composition builds the thunk.
        if (rememberedDismiss === empty) {
            rememberedDismiss = EditorSectionThunk(activeLanguageField, 28)
            composerImpl.updateRememberedValue(rememberedDismiss)
        }
        val onDismissSidebar = rememberedDismiss as Function0<*>
        composerImpl.endReplaceGroup()
        // The selection handler comes fifth and the dismiss thunk sixth, right after the focus
        // requester.
        SettingsSubScreensKt.LanguagePickerContent(
            title,
            options,
            selectedValue,
            focusRequester,
            applyLanguageSelection,
            onDismissSidebar,
            composerImpl,
            199680,
        )
    }

    companion object {
        @JvmStatic
        fun onLanguageSelected(viewModel: SettingsViewModel, currentProfile: ProfileEntity, activeLanguageField: MutableState<LanguageField?>, value: String): Unit? = applyLanguageSelected(viewModel, currentProfile, activeLanguageField, value)

        @JvmStatic
        fun clearActiveLanguageField(activeLanguageField: MutableState<LanguageField?>): Unit? = applyClearActiveLanguageField(activeLanguageField)

        /**
         * Reads the active field and picks the matching update. For example, with
         * SUBTITLE_SECONDARY active and value "fr", this calls
         * updatePreferredSubtitleLanguageSecondary(currentProfile.id, "fr").
         */
        private fun applyLanguageSelected(viewModel: SettingsViewModel, currentProfile: ProfileEntity, activeLanguageField: MutableState<LanguageField?>, value: String): Unit {
            val it: LanguageField? = SettingsSubScreensKt.`PlaybackSettings$lambda$21`(activeLanguageField)
            when (it) {
                // With no field active the value is dropped and no update is made, but the field
                // is still cleared below.
                null -> { }
                LanguageField.AUDIO_PRIMARY -> {
                    viewModel.updatePreferredAudioLanguage(currentProfile.id, value)
                }
                LanguageField.AUDIO_SECONDARY -> {
                    viewModel.updatePreferredAudioLanguageSecondary(currentProfile.id, value)
                }
                LanguageField.SUBTITLE_PRIMARY -> {
                    viewModel.updatePreferredSubtitleLanguage(currentProfile.id, value)
                }
                LanguageField.SUBTITLE_SECONDARY -> {
                    viewModel.updatePreferredSubtitleLanguageSecondary(currentProfile.id, value)
                }
            }
            // Runs after every branch, including the null one, so the active field is always null
            // once a selection has been handled.
            SettingsSubScreensKt.`PlaybackSettings$lambda$22`(activeLanguageField, null)
            return Unit
        }

        /**
         * Clears the field without touching any language preference, unlike applyLanguageSelected.
         */
        private fun applyClearActiveLanguageField(activeLanguageField: MutableState<LanguageField?>): Unit {
            SettingsSubScreensKt.`PlaybackSettings$lambda$22`(activeLanguageField, null)
            return Unit
        }
    }
}

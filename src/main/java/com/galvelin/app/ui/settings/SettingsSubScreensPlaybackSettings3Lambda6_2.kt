package com.galvelin.app.ui.settings

import W.c0_2
import com.galvelin.app.data.model.ProfileEntity

/** Body of the language picker sidebar in the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda6_2(
    private val sidebarTitle: String?,
    private val sidebarOptions: List<h3.i_2>?,
    private val sidebarSelectedValue: String?,
    private val sidebarFocusRequester: p0.w_2?,
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
    private val activeLanguageField: c0_2,
) : u3.g_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as w.A_2, p2 as W.m_2, (p3 as Number).toInt())
        return h3.p_2.a
    }

    fun invoke(`$this$GlassSidebarScaffold`: w.A_2, composer: W.m_2, changed: Int) {
        // The body is skipped only when bit 4 is set and bit 0 is clear (e.g. 16) and F() also
        // returns true.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as W.r_2
            if (composerImpl.F()) {
                composerImpl.W()
                return
            }
        }
        val title: String? = this.sidebarTitle
        val options: List<h3.i_2>? = this.sidebarOptions
        val selectedValue: String? = this.sidebarSelectedValue
        val focusRequester: p0.w_2? = this.sidebarFocusRequester
        val composerImpl = composer as W.r_2
        composerImpl.c0(-1568491671)
        // Uses `or`, not `||`, so both h(viewModel) and f(currentProfile) run on every pass.
        val keysChanged = composerImpl.h(viewModel) or composerImpl.f(currentProfile)
        var rememberedSelection: Any? = composerImpl.Q()
        val empty: W.e_2 = W.l_2.a
        // Recreate the selection handler when the view model or profile changed
        if (keysChanged || rememberedSelection === empty) {
            rememberedSelection = StringSelectionHandler(viewModel, currentProfile, activeLanguageField, 0)
            composerImpl.n0(rememberedSelection)
        }
        val applyLanguageSelection = rememberedSelection as u3.d_2
        composerImpl.p(false)
        // This second block is separate and unkeyed. The dismiss action keeps the
        // activeLanguageField it was first built with, even when the selection handler is rebuilt.
        composerImpl.c0(-1568466648)
        var rememberedDismiss: Any? = composerImpl.Q()
        if (rememberedDismiss === empty) {
            rememberedDismiss = StateAction(activeLanguageField, 28)
            composerImpl.n0(rememberedDismiss)
        }
        val onDismissSidebar = rememberedDismiss as u3.a_2
        composerImpl.p(false)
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
        fun onLanguageSelected(viewModel: SettingsViewModel, currentProfile: ProfileEntity, activeLanguageField: c0_2, value: String): h3.p_2 = applyLanguageSelected(viewModel, currentProfile, activeLanguageField, value)

        @JvmStatic
        fun clearActiveLanguageField(activeLanguageField: c0_2): h3.p_2 = applyClearActiveLanguageField(activeLanguageField)

        /**
         * The update comes first, and the field is cleared afterwards. Reversing the order would
         * read null and store nothing.
         */
        private fun applyLanguageSelected(viewModel: SettingsViewModel, currentProfile: ProfileEntity, activeLanguageField: c0_2, value: String): h3.p_2 {
            val it: LanguageField? = SettingsSubScreensKt.`PlaybackSettings$lambda$21`(activeLanguageField)
            when (it) {
                // With no active field, no view-model update runs, but the field is still cleared
                // below.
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
            // Runs for every branch, so any selection closes the picker even when nothing was
            // stored.
            SettingsSubScreensKt.`PlaybackSettings$lambda$22`(activeLanguageField, null)
            return h3.p_2.a
        }

        /**
         * Clears without storing a value. The current preferences stay as they were.
         */
        private fun applyClearActiveLanguageField(activeLanguageField: c0_2): h3.p_2 {
            SettingsSubScreensKt.`PlaybackSettings$lambda$22`(activeLanguageField, null)
            return h3.p_2.a
        }
    }
}

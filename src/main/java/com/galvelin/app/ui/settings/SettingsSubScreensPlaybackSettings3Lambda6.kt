package com.galvelin.app.ui.settings

import W.c0_2
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.details.GlassSidebarKt

/** Language picker sidebar shown from the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda6(
    private val activeLanguageField: c0_2,
    private val sidebarTitle: String?,
    private val sidebarOptions: List<h3.i_2>?,
    private val sidebarSelectedValue: String?,
    private val sidebarFocusRequester: p0.w_2?,
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
) : u3.f_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as W.m_2, (p2 as Number).toInt())
        return h3.p_2.a
    }

    fun invoke(composer: W.m_2, changed: Int) {
        if ((changed and 3) == 2) {
            val composerImpl = composer as W.r_2
            if (composerImpl.F()) {
                composerImpl.W()
                return
            }
        }
        val composerImpl = composer as W.r_2
        composerImpl.c0(-260224503)
        var remembered: Any? = composerImpl.Q()
        // Not keyed. The dismiss action is built once from the first activeLanguageField.
        if (remembered === W.l_2.a) {
            remembered = StateAction(activeLanguageField, 27)
            composerImpl.n0(remembered)
        }
        val dismissLanguageSidebar = remembered as u3.a_2
        composerImpl.p(false)
        // This sidebar is 260 wide; the subtitle style sidebar uses 380.
        val drawerWidth: Int = 260
        GlassSidebarKt.GlassSidebarScaffold___WMjBM(
            true,
            dismissLanguageSidebar,
            null,
            drawerWidth,
            null,
            0.0f,
            null,
            null,
            e0.h_2.d(
                48782306,
                composerImpl,
                SettingsSubScreensPlaybackSettings3Lambda6_2(
                    sidebarTitle,
                    sidebarOptions,
                    sidebarSelectedValue,
                    sidebarFocusRequester,
                    viewModel,
                    currentProfile,
                    activeLanguageField,
                ),
            ),
            composerImpl,
            100666422,
            244,
        )
    }

    companion object {
        @JvmStatic
        fun onDismissLanguageSidebar(activeLanguageField: c0_2): h3.p_2 = clearActiveLanguageField(activeLanguageField)

        /**
         * Setting the field to null is the only effect; no language preference is written.
         */
        private fun clearActiveLanguageField(activeLanguageField: c0_2): h3.p_2 {
            SettingsSubScreensKt.`PlaybackSettings$lambda$22`(activeLanguageField, null)
            return h3.p_2.a
        }
    }
}

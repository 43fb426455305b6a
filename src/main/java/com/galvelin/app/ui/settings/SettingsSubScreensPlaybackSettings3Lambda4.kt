package com.galvelin.app.ui.settings

import W.c0_2
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.ui.details.GlassSidebarKt

/** Subtitle style sidebar shown from the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda4(
    private val showSubtitleStyleSidebar: c0_2,
    private val currentProfile: ProfileEntity,
    private val viewModel: SettingsViewModel,
    private val subtitleStyleSidebarFocus: p0.w_2,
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
        composerImpl.c0(-260286609)
        var remembered: Any? = composerImpl.Q()
        // Not keyed. The dismiss action is built once from the first showSubtitleStyleSidebar.
        if (remembered === W.l_2.a) {
            remembered = StateAction(showSubtitleStyleSidebar, 25)
            composerImpl.n0(remembered)
        }
        val dismissAction = remembered as u3.a_2
        composerImpl.p(false)
        // This sidebar is 380 wide; the language picker sidebar uses 260.
        val drawerWidth: Int = 380
        // The first argument is always true, so this scaffold is composed only while the caller
        // shows the sidebar.
        GlassSidebarKt.GlassSidebarScaffold___WMjBM(
            true,
            dismissAction,
            null,
            drawerWidth,
            null,
            0.0f,
            null,
            null,
            e0.h_2.d(
                429124139,
                composerImpl,
                SettingsSubScreensPlaybackSettings3Lambda4_2(
                    currentProfile,
                    viewModel,
                    subtitleStyleSidebarFocus,
                    showSubtitleStyleSidebar,
                ),
            ),
            composerImpl,
            100666422,
            244,
        )
    }

    companion object {
        @JvmStatic
        fun onDismissSubtitleStyleSidebar(showSubtitleStyleSidebar: c0_2): h3.p_2 = applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar)

        /**
         * Always passes false, so dismissing never re-opens the sidebar.
         */
        private fun applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar: c0_2): h3.p_2 {
            SettingsSubScreensKt.`PlaybackSettings$lambda$34`(showSubtitleStyleSidebar, false)
            return h3.p_2.a
        }
    }
}

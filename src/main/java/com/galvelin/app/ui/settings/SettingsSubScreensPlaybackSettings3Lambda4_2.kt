package com.galvelin.app.ui.settings

import W.c0_2
import com.galvelin.app.data.model.ProfileEntity

/** Body of the subtitle style sidebar in the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda4_2(
    private val currentProfile: ProfileEntity,
    private val viewModel: SettingsViewModel,
    private val subtitleStyleSidebarFocus: p0.w_2,
    private val showSubtitleStyleSidebar: c0_2,
) : u3.g_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as w.A_2, p2 as W.m_2, (p3 as Number).toInt())
        return h3.p_2.a
    }

    fun invoke(`$this$GlassSidebarScaffold`: w.A_2, composer: W.m_2, changed: Int) {
        // The body is skipped only when bit 4 is set and bit 0 is clear (16 or 48 pass, 17 does
        // not) and F() also returns true.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer as W.r_2
            if (composerImpl.F()) {
                composerImpl.W()
                return
            }
        }
        val composerImpl = composer as W.r_2
        composerImpl.c0(-1568556018)
        var remembered: Any? = composerImpl.Q()
        // Not keyed. The action is built once, so a later showSubtitleStyleSidebar instance is not
        // picked up.
        if (remembered === W.l_2.a) {
            remembered = StateAction(showSubtitleStyleSidebar, 26)
            composerImpl.n0(remembered)
        }
        val callback = remembered as u3.a_2
        composerImpl.p(false)
        // With SettingsViewModel.$stable at 0 the last argument is 0xd80 = 3456; at 1 it is 8 or
        // 3456 = 3464.
        SettingsSubScreensKt.SubtitleStyleSidebarContent(
            this.currentProfile,
            this.viewModel,
            this.subtitleStyleSidebarFocus,
            callback,
            composerImpl,
            (SettingsViewModel.`$stable` shl 3) or 0xd80,
        )
    }

    companion object {
        @JvmStatic
        fun onDismissSubtitleStyleSidebar(showSubtitleStyleSidebar: c0_2): h3.p_2 = applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar)

        /**
         * Always passes false, so this path only ever hides the sidebar.
         */
        private fun applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar: c0_2): h3.p_2 {
            SettingsSubScreensKt.`PlaybackSettings$lambda$34`(showSubtitleStyleSidebar, false)
            return h3.p_2.a
        }
    }
}

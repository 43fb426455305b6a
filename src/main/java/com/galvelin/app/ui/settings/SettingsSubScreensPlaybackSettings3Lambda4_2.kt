/*
 * Fills the body of the subtitle style sidebar by calling SubtitleStyleSidebarContent with the
 * profile, the view model and the focus requester. Its invoke runs as a ColumnScope receiver
 * lambda inside GlassSidebarScaffold, and the generic invoke unboxes the scope, the Composer and
 * the changed flags. A close callback built from showSubtitleStyleSidebar is remembered once and
 * passed along, so the sidebar content can hide the sidebar without knowing about the state
 * itself. The companion's dismiss helper sets that state to false.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity

/** Body of the subtitle style sidebar in the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda4_2(
    private val currentProfile: ProfileEntity,
    private val viewModel: SettingsViewModel,
    private val subtitleStyleSidebarFocus: FocusRequester,
    private val showSubtitleStyleSidebar: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(`$this$GlassSidebarScaffold`: ColumnScope, composer: Composer, changed: Int) {
        // This masks different flag bits from the zero-argument bodies because a ColumnScope
        // receiver comes first. Here 16 together with a skipping composer lets the body be
        // skipped.
        if ((changed and 0x11) == 16) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer
        composerImpl.startReplaceGroup(-1568556018)
        var remembered: Any? = composerImpl.rememberedValue()
        // Remembered without keys, so every later recomposition reuses the first callback.
        if (remembered === Composer.Empty) {
            remembered = EditorSectionThunk(showSubtitleStyleSidebar, 26)
            composerImpl.updateRememberedValue(remembered)
        }
        val callback = remembered as Function0<*>
        composerImpl.endReplaceGroup()
        // The callback comes fourth, after the profile, the view model and the focus requester.
        SettingsSubScreensKt.SubtitleStyleSidebarContent(
            this.currentProfile,
            this.viewModel,
            this.subtitleStyleSidebarFocus,
            callback,
            composerImpl,
            0xd80,
        )
    }

    companion object {
        @JvmStatic
        fun onDismissSubtitleStyleSidebar(showSubtitleStyleSidebar: MutableState<Boolean>): Unit? = applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar)

        /**
         * Writes false into the visibility state through the shared helper, which is the same
         * action the remembered callback is built around.
         */
        private fun applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar: MutableState<Boolean>): Unit {
            SettingsSubScreensKt.`PlaybackSettings$lambda$34`(showSubtitleStyleSidebar, false)
            return Unit
        }
    }
}

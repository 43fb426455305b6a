/*
 * Shows the subtitle style sidebar inside a GlassSidebarScaffold that is 380 wide. The typed
 * invoke skips when the changed flags and the composer allow it. Otherwise it remembers a dismiss
 * thunk built once from showSubtitleStyleSidebar and hands it to the scaffold. The sidebar body is
 * a separate composable lambda, SettingsSubScreensPlaybackSettings3Lambda4_2, which gets the
 * profile, the view model, the focus requester and the same visibility state, so the body can
 * close the sidebar itself. The companion's dismiss helper writes false into that state.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity

/** Subtitle style sidebar shown from the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda4(
    private val showSubtitleStyleSidebar: MutableState<Boolean>,
    private val currentProfile: ProfileEntity,
    private val viewModel: SettingsViewModel,
    private val subtitleStyleSidebarFocus: FocusRequester,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // A value of 2 in the low two flag bits, together with a skipping composer, means the
        // scaffold can be left as it is.
        if ((changed and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer
        composerImpl.startReplaceGroup(-260286609)
        var remembered: Any? = composerImpl.rememberedValue()
        // This remember has no keys, so the thunk is built on the first composition and reused on
        // every later one.
        if (remembered === Composer.Empty) {
            remembered = EditorSectionThunk(showSubtitleStyleSidebar, 25)
            composerImpl.updateRememberedValue(remembered)
        }
        val dismissAction = remembered as Function0<*>
        composerImpl.endReplaceGroup()
        // This width is passed as the scaffold's fourth argument, and the language sidebar uses
        // 260 in the same position.
        val drawerWidth: Int = 380
        // composableLambda wraps the body under a fixed key, so the scaffold can recompose that
        // body apart from this outer lambda.
        GlassSidebarScaffold___WMjBM(
            true,
            dismissAction,
            null,
            drawerWidth,
            null,
            0.0f,
            null,
            null,
            composableLambda(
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
        fun onDismissSubtitleStyleSidebar(showSubtitleStyleSidebar: MutableState<Boolean>): Unit? = applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar)

        /**
         * Passes the visibility state and false to the file-level helper, which is the same write
         * the remembered dismiss thunk is built around.
         */
        private fun applyHideSubtitleStyleSidebar(showSubtitleStyleSidebar: MutableState<Boolean>): Unit {
            SettingsSubScreensKt.`PlaybackSettings$lambda$34`(showSubtitleStyleSidebar, false)
            return Unit
        }
    }
}

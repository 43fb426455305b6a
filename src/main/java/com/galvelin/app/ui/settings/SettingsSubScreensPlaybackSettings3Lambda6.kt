/*
 * Shows the language picker sidebar inside a GlassSidebarScaffold that is 260 wide. The title, the
 * options, the selected value and the focus requester are captured when the lambda is built, and
 * the body lambda reads them. The typed invoke skips when the changed flags and the composer allow
 * it. Otherwise it remembers a dismiss thunk tied to activeLanguageField and passes it to the
 * scaffold. The body, SettingsSubScreensPlaybackSettings3Lambda6_2, also gets the view model, the
 * profile and activeLanguageField, so a choice can be saved and the picker closed. The companion's
 * dismiss helper clears the active field to null.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity

/** Language picker sidebar shown from the playback settings. */
internal class SettingsSubScreensPlaybackSettings3Lambda6(
    private val activeLanguageField: MutableState<LanguageField?>,
    private val sidebarTitle: String?,
    private val sidebarOptions: List<Pair<String, String>>?,
    private val sidebarSelectedValue: String?,
    private val sidebarFocusRequester: FocusRequester?,
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // If the low two flag bits are 2 and the composer is skipping, the scaffold and its body
        // are both left as they are.
        if ((changed and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        val composerImpl = composer
        composerImpl.startReplaceGroup(-260224503)
        var remembered: Any? = composerImpl.rememberedValue()
        // This remember has no keys, so the dismiss thunk is made once and then reused.
        if (remembered === Composer.Empty) {
            remembered = EditorSectionThunk(activeLanguageField, 27)
            composerImpl.updateRememberedValue(remembered)
        }
        val dismissLanguageSidebar = remembered as Function0<*>
        composerImpl.endReplaceGroup()
        // Narrower than the 380 used by the subtitle style sidebar.
        val drawerWidth: Int = 260
        // The body gets activeLanguageField last, so both its select handler and its dismiss
        // handler can clear the same state.
        GlassSidebarScaffold___WMjBM(
            true,
            dismissLanguageSidebar,
            null,
            drawerWidth,
            null,
            0.0f,
            null,
            null,
            composableLambda(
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
        fun onDismissLanguageSidebar(activeLanguageField: MutableState<LanguageField?>): Unit? = clearActiveLanguageField(activeLanguageField)

        /**
         * Setting the field to null leaves no language field active, which is the state the select
         * handler in the body also returns to.
         */
        private fun clearActiveLanguageField(activeLanguageField: MutableState<LanguageField?>): Unit {
            SettingsSubScreensKt.`PlaybackSettings$lambda$22`(activeLanguageField, null)
            return Unit
        }
    }
}

/*
 * Renders a segmented control with two options, labelled "Left" and "Top" and stored as "left" and
 * "top", with navPos as the current selection. The generic invoke unboxes the Composer and the
 * changed flags and hands them to the typed invoke, which either skips or builds the control. A
 * change handler built from viewModel and currentProfile is remembered across recompositions and
 * is rebuilt only when either of those keys changes. The companion's onNavPositionChanged writes a
 * chosen value to the view model under the profile's id.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity

/** Content of the navigation position selector (left or top) in the personalization settings. */
internal class SettingsSubScreensPersonalizationSettings2Lambda4(
    private val navPos: String?,
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
    private val onGoBack: Function0<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer reports skipping, nothing
        // forces a redraw, so the group is skipped and the last output stays on screen.
        if ((changed and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Each pair holds a visible label and the value stored for it, and the list order sets the
        // order of the segments.
        val left: List<*> = listOf(*
            arrayOf(
                Pair("Left", "left"),
                Pair("Top", "top")
            )
        )
        val selected: String? = this.navPos
        val composerImpl = composer
        composerImpl.startReplaceGroup(1828583308)
        // Uses or rather than || so that both checks run on every pass, and each key's stored copy
        // is compared.
        val keysChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(currentProfile)
        var remembered: Any? = composerImpl.rememberedValue()
        // Recreate the change handler when the view model or profile changed
        if (keysChanged || remembered === Composer.Empty) {
            remembered = SettingsValueChangeHandler(viewModel, currentProfile, 3)
            composerImpl.updateRememberedValue(remembered)
        }
        val callback = remembered as Function1<*, *>
        composerImpl.endReplaceGroup()
        val backAction: Function0<*>? = this.onGoBack
        SettingsSubScreensKt.VoidSegmentedControl(
            left,
            selected,
            callback,
            null,
            backAction,
            false,
            null,
            composerImpl,
            196614,
            72,
        )
    }

    companion object {
        @JvmStatic
        fun onNavPositionChanged(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: String): Unit? = applyNavPosition(viewModel, currentProfile, it)

        /**
         * Passes only the profile's id, so the view model changes the nav position of that profile
         * alone. Returning Unit means the public wrapper's Unit? result is never null.
         */
        private fun applyNavPosition(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: String): Unit {
            viewModel.updateNavPosition(currentProfile.id, it)
            return Unit
        }
    }
}

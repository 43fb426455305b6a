/*
 * Renders an On/Off segmented control for the profile's splash setting, with On mapped to true and
 * Off to false. The generic invoke unboxes the Composer and the changed flags for the typed
 * invoke, which skips when the flags allow it or else builds the control. The selected value is
 * read straight from currentProfile, while the change handler is remembered and rebuilt only when
 * viewModel or currentProfile changes. The companion's onSplashEnabledChanged sends a chosen
 * Boolean to the view model under the profile's id.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity

/** Content of the splash screen on/off selector in the personalization settings. */
internal class SettingsSubScreensPersonalizationSettings2Lambda5(
    private val currentProfile: ProfileEntity,
    private val viewModel: SettingsViewModel,
    private val onGoBack: Function0<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, changed: Int) {
        // If the low two bits of changed are 2 and the composer is skipping, the whole group is
        // skipped and the earlier output is kept.
        if ((changed and 3) == 2) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Each pair holds a label and the Boolean it stands for, and the list order sets the order
        // of the segments.
        val options: List<*> = listOf(*
            arrayOf(
                Pair("On", true),
                Pair("Off", false)
            )
        )
        // The value is nullable, so a profile with no stored value gives a selection equal to
        // neither true nor false.
        val splashEnabled: Boolean? = currentProfile.splashEnabled
        val composerImpl = composer
        composerImpl.startReplaceGroup(1828601902)
        // The or operator makes both changed checks run, so a new view model or a new profile each
        // forces a fresh handler.
        val keysChanged = composerImpl.changedInstance(viewModel) or composerImpl.changed(currentProfile)
        var remembered: Any? = composerImpl.rememberedValue()
        // Recreate the change handler when the view model or profile changed
        if (keysChanged || remembered === Composer.Empty) {
            remembered = SettingsValueChangeHandler(viewModel, currentProfile, 4)
            composerImpl.updateRememberedValue(remembered)
        }
        val callback = remembered as Function1<*, *>
        composerImpl.endReplaceGroup()
        val backAction: Function0<*>? = this.onGoBack
        SettingsSubScreensKt.VoidSegmentedControl(
            options,
            splashEnabled,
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
        fun onSplashEnabledChanged(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: Boolean): Unit? = applySplashEnabled(viewModel, currentProfile, it)

        /**
         * Uses the profile's id as the target of the update, and returns Unit so the wrapper's
         * nullable result is always Unit.
         */
        private fun applySplashEnabled(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: Boolean): Unit {
            viewModel.updateSplashEnabled(currentProfile.id, it)
            return Unit
        }
    }
}

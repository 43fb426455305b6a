package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.ProfileEntity

/** Content of the splash screen on/off selector in the personalization settings. */
internal class SettingsSubScreensPersonalizationSettings2Lambda5(
    private val currentProfile: ProfileEntity,
    private val viewModel: SettingsViewModel,
    private val onGoBack: u3.a_2?,
) : u3.f_2 {
    /**
     * Untyped entry point. p2 must be a Number, or the cast throws ClassCastException. It is
     * narrowed to Int before the typed overload runs.
     */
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
        // Option values are Booleans here, unlike the String values of the navigation selector.
        val options: List<*> = i3.m_2.L(
            arrayOf(
                h3.i_2("On", true),
                h3.i_2("Off", false)
            )
        )
        // May be null; it is passed through as the selected value without a default.
        val splashEnabled: Boolean? = currentProfile.splashEnabled
        val composerImpl = composer as W.r_2
        composerImpl.c0(1828601902)
        // Uses `or`, not `||`, so both h(viewModel) and f(currentProfile) run on every pass.
        val keysChanged = composerImpl.h(viewModel) or composerImpl.f(currentProfile)
        var remembered: Any? = composerImpl.Q()
        // Recreate the change handler when the view model or profile changed
        if (keysChanged || remembered === W.l_2.a) {
            remembered = SettingsValueChangeHandler(viewModel, currentProfile, 4)
            composerImpl.n0(remembered)
        }
        val callback = remembered as u3.d_2
        composerImpl.p(false)
        val backAction: u3.a_2? = this.onGoBack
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
        fun onSplashEnabledChanged(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: Boolean): h3.p_2 = applySplashEnabled(viewModel, currentProfile, it)

        /**
         * The Boolean goes to updateSplashEnabled as given, keyed by the profile id.
         */
        private fun applySplashEnabled(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: Boolean): h3.p_2 {
            viewModel.updateSplashEnabled(currentProfile.id, it)
            return h3.p_2.a
        }
    }
}

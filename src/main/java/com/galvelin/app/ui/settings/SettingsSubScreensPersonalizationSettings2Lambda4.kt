package com.galvelin.app.ui.settings

import com.galvelin.app.data.model.ProfileEntity

/** Content of the navigation position selector (left or top) in the personalization settings. */
internal class SettingsSubScreensPersonalizationSettings2Lambda4(
    private val navPos: String?,
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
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
        // The body is skipped only when the low two bits of changed equal 2 (e.g. 6 and 3 = 2) and
        // F() also returns true.
        if ((changed and 3) == 2) {
            val composerImpl = composer as W.r_2
            if (composerImpl.F()) {
                composerImpl.W()
                return
            }
        }
        val left: List<*> = i3.m_2.L(
            arrayOf(
                h3.i_2("Left", "left"),
                h3.i_2("Top", "top")
            )
        )
        val selected: String? = this.navPos
        val composerImpl = composer as W.r_2
        composerImpl.c0(1828583308)
        // Uses `or`, not `||`, so both h(viewModel) and f(currentProfile) run on every pass.
        val keysChanged = composerImpl.h(viewModel) or composerImpl.f(currentProfile)
        var remembered: Any? = composerImpl.Q()
        // Recreate the change handler when the view model or profile changed
        if (keysChanged || remembered === W.l_2.a) {
            remembered = SettingsValueChangeHandler(viewModel, currentProfile, 3)
            composerImpl.n0(remembered)
        }
        val callback = remembered as u3.d_2
        // Each c0 here is closed by this p(false) before VoidSegmentedControl is called.
        composerImpl.p(false)
        val backAction: u3.a_2? = this.onGoBack
        // In hex, 196614 is 0x30006 and 72 is 0x48.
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
        fun onNavPositionChanged(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: String): h3.p_2 = applyNavPosition(viewModel, currentProfile, it)

        /**
         * The value goes to updateNavPosition unchanged with the profile id. Nothing here checks
         * that it is "left" or "top".
         */
        private fun applyNavPosition(viewModel: SettingsViewModel, currentProfile: ProfileEntity, it: String): h3.p_2 {
            viewModel.updateNavPosition(currentProfile.id, it)
            return h3.p_2.a
        }
    }
}

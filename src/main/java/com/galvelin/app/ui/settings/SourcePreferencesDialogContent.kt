package com.galvelin.app.ui.settings

import E.d0_2
import E.e0_2
import E.f0_2
import T.Q0_2
import T.R0_2
import T.S0_2
import V0.N_2
import W.c0_2
import W.m_2
import W.r_2
import com.galvelin.app.data.model.ProfileEntity
import h3.p_2
import k0.o_2
import p0.w_2
import u3.g_2
import w.A_2
import w.b_2
import w.w0_2

/** Content of the dialog that edits the profile's source exclude phrases. */
class SourcePreferencesDialogContent(
    private val viewModel: SettingsViewModel,
    private val currentProfile: ProfileEntity,
    private val focusRequester: w_2,
    private val dialogInput: c0_2,
    private val showExcludeDialog: c0_2
) : g_2<A_2, m_2, Int, p_2> {

    override fun invoke(scope: A_2, composer: m_2, changed: Int): p_2 {
        // Nothing changed: let the composer skip this group.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as r_2
            if (skippingComposer.F()) {
                skippingComposer.W()
                return p_2.a
            }
        }
        val composerImpl = composer as r_2
        Q0_2.b("Sources containing these words will be hidden. Comma-separated.", b_2.x(o_2.a, 0.0f, 0.0f, 0.0f, 16f, 7), r0.r_2.c(r0.r_2.f, 0.6f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composerImpl.j(S0_2.a) as R0_2).l, composer, 438, 0, 65528)
        val inputText = dialogInputValue(dialogInput)
        val inputStyle = N_2.a((composerImpl.j(S0_2.a) as R0_2).k, r0.r_2.f, com.google.common.util.concurrent.F_2.p(14), null, null, 0L, null, 0L, null, null, 16777212)
        val baseColor = r0.r_2.f
        val cursorBrush = r0.O_2(baseColor)
        val keyboardOptions = f0_2(0, 0, 7, 119)

        // Remembered "done" action; recreated when the view model or profile changes.
        composerImpl.c0(15074573)
        // Uses `or`, not `||`, so both checks always run and each records its input, even when the
        // first already reports a change.
        val inputsChanged = composerImpl.h(viewModel) or composerImpl.f(currentProfile)
        var onDone: Any? = composerImpl.Q()
        // A new done action is stored on the first pass or when the view model or profile changed;
        // otherwise the stored one is reused.
        if (inputsChanged || onDone == W.l_2.a) {
            onDone = object : u3.d_2<d0_2, p_2> {
                override fun invoke(actionScope: d0_2): p_2 {
                    return onExcludePhrasesDone(viewModel, currentProfile, dialogInput, showExcludeDialog, actionScope)
                }
            }
            composerImpl.n0(onDone)
        }
        @Suppress("UNCHECKED_CAST")
        val doneAction = onDone as u3.d_2<d0_2, p_2>
        // Closes the group opened by c0(15074573); each c0 here is matched by one p(false) before
        // the next group starts.
        composerImpl.p(false)
        val keyboardActions = e0_2(doneAction, null, 62)
        val fieldBackground = q.v_2.g(w0_2.f(o_2.a, 1.0f), r0.r_2.c(baseColor, 0.08f), D.f_2.a(8))
        val fieldModifier = p0.d_2.k(b_2.u(fieldBackground, 12f, 12f), focusRequester)

        composerImpl.c0(15060707)
        var onValueChange: Any? = composerImpl.Q()
        // Depends on nothing that changes between passes, so it is built on the first pass and
        // reused afterwards.
        if (onValueChange == W.l_2.a) {
            onValueChange = object : u3.d_2<String, p_2> {
                override fun invoke(value: String): p_2 {
                    return onDialogInputChanged(dialogInput, value)
                }
            }
            composerImpl.n0(onValueChange)
        }
        @Suppress("UNCHECKED_CAST")
        val valueChangeAction = onValueChange as u3.d_2<String, p_2>
        composerImpl.p(false)
        E.l_2.a(inputText, valueChangeAction, fieldModifier, false, false, inputStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, null, cursorBrush, e0.h_2.d(166449133, composerImpl, SourcePreferencesDialogContent3(dialogInput)), composerImpl, 102236208, 221184, 15896)

        // A constant key, so the focus effect is keyed on nothing that changes between passes.
        val effectKey = p_2.a
        composerImpl.c0(15106783)
        var focusEffect: Any? = composerImpl.Q()
        if (focusEffect == W.l_2.a) {
            focusEffect = SourcePreferencesDialogContent5(focusRequester, null)
            composerImpl.n0(focusEffect)
        }
        val focusEffectBlock = focusEffect as u3.f_2<*, *, *>
        composerImpl.p(false)
        W.s_2.e(composerImpl, effectKey, focusEffectBlock)
        return p_2.a
    }

    companion object {
        private fun onDialogInputChanged(dialogInput: c0_2, value: String): p_2 {
            setDialogInputValue(dialogInput, value)
            return p_2.a
        }

        /**
         * Reads the input before hiding the dialog; the whole comma-separated text is passed
         * unsplit, stored under the profile's id.
         */
        private fun onExcludePhrasesDone(viewModel: SettingsViewModel, currentProfile: ProfileEntity, dialogInput: c0_2, showExcludeDialog: c0_2, actionScope: d0_2): p_2 {
            viewModel.updateSourceExcludePhrases(currentProfile.id, dialogInputValue(dialogInput))
            setShowExcludeDialog(showExcludeDialog, false)
            return p_2.a
        }
    }
}

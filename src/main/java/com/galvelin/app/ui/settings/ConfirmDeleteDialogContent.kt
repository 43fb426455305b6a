package com.galvelin.app.ui.settings

import T.Q0_2
import T.R0_2
import T.S0_2
import W.c0_2
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.addons.AddonUtils
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.theme.ThemeManager
import h3.p_2
import u3.a_2
import u3.g_2
import w.b_2
import w.r0_2
import w.u0_2
import w.w0_2

/**
 * Confirm delete popup: asks for confirmation; on confirm deletes the theme via
 * [ThemeManager] and calls onBack.
 */
internal class ConfirmDeleteDialogContent(
    private val theme: ThemeEntity,
    private val focusRequester: p0.w_2,
    private val themeManager: ThemeManager,
    private val onBack: a_2,
    private val themeToDelete: c0_2
) : g_2 {

    override operator fun invoke(
        p1: Any,
        p2: Any,
        p3: Any
    ): Any {
        invoke(
            p1 as w.A_2,
            p2 as W.m_2,
            (p3 as Number).toInt()
        )
        return p_2.a
    }

    operator fun invoke(
        scope: w.A_2,
        composer: W.m_2,
        i: Int
    ) {
        // Skip recomposition when nothing changed
        if ((i and 0x11) == 16) {
            composer as W.r_2
            if (composer.F()) {
                composer.W()
                return
            }
        }
        composer as W.r_2
        // The message puts theme.name inside double quotes.
        Q0_2.b(
            AddonUtils.concatThreeToBuilder(
                "Are you sure you want to delete \"",
                theme.name,
                "\"?"
            ),
            null,
            r0.r_2.d,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            (composer.j(S0_2.a) as R0_2).k,
            composer,
            384,
            0,
            65530
        )
        b_2.g(
            composer,
            w0_2.h(
                k0.o_2.a,
                24f
            )
        )
        val spacing = w.l_2.h(16f)
        val rowPolicy = r0_2.a(spacing, k0.c_2.m, composer, 6)
        val hashCode = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val modifier = k0.a_2.d(composer, k0.o_2.a)
        val b = K0.g_2.b
        composer.g0()
        if (composer.S) {
            composer.k(b)
        } else {
            composer.q0()
        }
        W.s_2.F(
            composer,
            rowPolicy,
            K0.g_2.f
        )
        W.s_2.F(
            composer,
            localMap,
            K0.g_2.e
        )
        W.s_2.w(
            composer,
            hashCode,
            K0.g_2.g
        )
        W.s_2.B(
            composer,
            K0.g_2.h
        )
        W.s_2.F(
            composer,
            modifier,
            K0.g_2.d
        )
        val rowScope = u0_2.a
        composer.c0(1832805628)
        var result: Any? = composer.Q()
        // No input is checked here, so the No handler is built only while the slot holds W.l_2.a.
        if (result === W.l_2.a) {
            result = ThemeStateThunk(
                themeToDelete,
                0
            )
            composer.n0(result)
        }
        val onNo: a_2 = result as a_2
        composer.p(false)
        // Only No receives focusRequester; Yes passes null.
        VoidButton(
            "No",
            onNo,
            rowScope.a(
                k0.o_2.a,
                1.0f,
                true
            ),
            false,
            false,
            false,
            focusRequester,
            composer,
            1572918,
            56
        )
        composer.c0(1832813488)
        // The Yes handler is rebuilt when themeManager, theme or onBack changes, or when the slot
        // still holds W.l_2.a.
        val rememberedValue2: Boolean = composer.h(themeManager) or composer.f(theme) or composer.f(onBack)
        var rememberedValue3: Any? = composer.Q()
        if (rememberedValue2 || rememberedValue3 === W.l_2.a) {
            rememberedValue3 = ThemeApplyThunk(
                themeManager,
                theme,
                onBack,
                themeToDelete
            )
            composer.n0(rememberedValue3)
        }
        val rememberedValue4: a_2 = rememberedValue3 as a_2
        composer.p(false)
        VoidButton(
            "Yes",
            rememberedValue4,
            rowScope.a(
                k0.o_2.a,
                1.0f,
                true
            ),
            false,
            true,
            false,
            null,
            composer,
            24582,
            104
        )
        composer.p(true)
    }

    companion object {
        @JvmStatic
        fun cancelDeleteClick(themeToDelete: c0_2): p_2 {
            setThemeToDelete(themeToDelete, null)
            return p_2.a
        }

        @JvmStatic
        fun confirmDeleteClick(
            themeManager: ThemeManager,
            theme: ThemeEntity,
            onBack: a_2,
            themeToDelete: c0_2
        ): p_2 {
            // The order is delete, then clear themeToDelete, then onBack. If deleteCustomTheme
            // throws, neither later step runs.
            themeManager.deleteCustomTheme(theme.id)
            setThemeToDelete(themeToDelete, null)
            onBack.invoke()
            return p_2.a
        }
    }
}

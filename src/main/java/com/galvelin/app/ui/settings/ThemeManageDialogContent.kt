package com.galvelin.app.ui.settings

import T.Q0_2
import T.R0_2
import T.S0_2
import W.c0_2
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.addons.VoidButton
import h3.p_2
import u3.a_2
import u3.d_2
import u3.g_2
import w.b_2
import w.r0_2
import w.w0_2

/**
 * Per-theme management popup: Edit + Delete + dismissal.
 */
internal class ThemeManageDialogContent(
    private val theme: ThemeEntity,
    private val onEditTheme: d_2,
    private val focusRequester: p0.w_2,
    private val themeToManage: c0_2,
    private val themeToDelete: c0_2
) : g_2 {

    /**
     * Throws ClassCastException on wrong argument types; p3 may be any Number and is truncated to
     * Int.
     */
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
        Q0_2.b(
            theme.name,
            null,
            (composer.j(T.z_2.a) as T.x_2).a,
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
            (composer.j(S0_2.a) as R0_2).h,
            composer,
            0,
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
        composer.c0(1702119880)
        // The Edit handler is rebuilt only when onEditTheme or theme changes, or when the slot
        // still holds W.l_2.a.
        val editChanged = composer.f(onEditTheme) or composer.f(theme)
        var rememberedValue: Any? = composer.Q()
        if (editChanged || rememberedValue === W.l_2.a) {
            rememberedValue = SettingsDispatchLambda(
                onEditTheme,
                theme,
                themeToManage,
                5
            )
            composer.n0(rememberedValue)
        }
        val onEdit: a_2 = rememberedValue as a_2
        composer.p(false)
        // Only Edit receives focusRequester; Delete and Close pass null.
        VoidButton(
            "Edit",
            onEdit,
            w0_2.f(
                k0.o_2.a,
                1.0f
            ),
            false,
            false,
            false,
            focusRequester,
            composer,
            1573254,
            56
        )
        b_2.g(
            composer,
            w0_2.h(
                k0.o_2.a,
                12f
            )
        )
        composer.c0(1702130859)
        // The Delete handler is rebuilt only when theme changes or the slot still holds W.l_2.a.
        val rememberedValue2: Boolean = composer.f(theme)
        var rememberedValue3: Any? = composer.Q()
        if (rememberedValue2 || rememberedValue3 === W.l_2.a) {
            rememberedValue3 = SettingsDispatchLambda(
                theme,
                themeToDelete,
                themeToManage,
                6
            )
            composer.n0(rememberedValue3)
        }
        val rememberedValue4: a_2 = rememberedValue3 as a_2
        composer.p(false)
        VoidButton(
            "Delete",
            rememberedValue4,
            w0_2.f(
                k0.o_2.a,
                1.0f
            ),
            false,
            true,
            false,
            null,
            composer,
            24966,
            104
        )
        b_2.g(
            composer,
            w0_2.h(
                k0.o_2.a,
                24f
            )
        )
        val fillModifier2 = w0_2.f(k0.o_2.a, 1.0f)
        val rowPolicy = r0_2.a(w.l_2.b, k0.c_2.m, composer, 6)
        val hashCode2 = java.lang.Long.hashCode(composer.T)
        val localMap = composer.l()
        val modifier2 = k0.a_2.d(composer, fillModifier2)
        val b2 = K0.g_2.b
        composer.g0()
        if (composer.S) {
            composer.k(b2)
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
            hashCode2,
            K0.g_2.g
        )
        W.s_2.B(
            composer,
            K0.g_2.h
        )
        W.s_2.F(
            composer,
            modifier2,
            K0.g_2.d
        )
        composer.c0(1832777916)
        // No input is checked here, so the Close handler is built only while the slot holds
        // W.l_2.a and is then reused.
        var result: Any? = composer.Q()
        if (result === W.l_2.a) {
            result = SettingsScreenThunk(
                themeToManage,
                29
            )
            composer.n0(result)
        }
        val onClose: a_2 = result as a_2
        composer.p(false)
        VoidButton(
            "Close",
            onClose,
            w0_2.p(k0.o_2.a, 120f),
            false,
            false,
            false,
            null,
            composer,
            438,
            120
        )
        composer.p(true)
    }

    companion object {
        @JvmStatic
        fun editThemeClick(
            onEditTheme: d_2,
            theme: ThemeEntity,
            themeToManage: c0_2
        ): p_2 {
            // onEditTheme runs before themeToManage is cleared, so the callback still sees the
            // theme as managed.
            onEditTheme.invoke(theme)
            setThemeToManage(themeToManage, null)
            return p_2.a
        }

        @JvmStatic
        fun deleteThemeClick(
            theme: ThemeEntity,
            themeToDelete: c0_2,
            themeToManage: c0_2
        ): p_2 {
            // Moves the theme from the manage state to the delete state: themeToDelete is set
            // first, then themeToManage is cleared.
            setThemeToDelete(themeToDelete, theme)
            setThemeToManage(themeToManage, null)
            return p_2.a
        }

        @JvmStatic
        fun dismissManageDialog(themeToManage: c0_2): p_2 {
            // Clears only themeToManage and leaves themeToDelete untouched.
            setThemeToManage(themeToManage, null)
            return p_2.a
        }
    }
}

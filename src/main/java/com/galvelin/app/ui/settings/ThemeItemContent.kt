package com.galvelin.app.ui.settings

import W.c0_2
import W.g1_2
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.theme.ThemeManager
import h3.p_2
import u3.a_2
import u3.h_2

/** Grid cell content for one theme. */
class ThemeItemContent(
    private val items: List<*>,
    private val filteredThemes: List<*>,
    private val firstCardReq: p0.w_2,
    private val goBackModifier: k0.r_2,
    private val themeManager: ThemeManager,
    private val currentProfile: ProfileEntity,
    private val currentTheme: g1_2,
    private val themeToManage: c0_2
) : h_2 {
    override operator fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        invoke(
            p1 as z.i_2,
            (p2 as Number).toInt(),
            p3 as W.m_2,
            (p4 as Number).toInt()
        )
        return p_2.a
    }

    operator fun invoke(
        scope: z.i_2,
        i: Int,
        composer: W.m_2,
        i2: Int
    ) {
        composer as W.r_2
        // Bits 4 or 2 are added for scope, and 32 or 16 for i, only when the caller left those
        // bits at 0.
        var i3 = if ((i2 and 6) == 0) i2 or (if (composer.f(scope)) 4 else 2) else i2
        if ((i2 and 48) == 0) i3 = i3 or (if (composer.d(i)) 32 else 16)

        if (composer.T(i3 and 1, (i3 and 147) != 146)) {
            // The cast fails if items holds anything other than a ThemeEntity.
            val theme = items[i] as ThemeEntity
            composer.c0(-1667575793)
            // indexOf finds the first equal entry, so a later duplicate counts as neither first
            // nor a row start. A theme missing from filteredThemes gives -1, and -1 % 4 is -1, so
            // it is neither either. Example: 8 % 4 == 0 starts a row, 9 does not.
            val isFirst = filteredThemes.indexOf(theme) == 0
            // First card of each row of four
            val isRowStart = filteredThemes.indexOf(theme) % 4 == 0
            // Compared by id, so a different instance with the same id still counts as selected.
            val isSelected = getCurrentTheme(currentTheme).id == theme.id
            // Only the first card gets firstCardReq; every other card passes null.
            val modifier = if (isFirst) firstCardReq else null

            // Cards at indices 0, 4, 8 and so on get goBackModifier; the rest get k0.o_2.a.
            val cellModifier = if (isRowStart) goBackModifier else k0.o_2.a
            val themeToManage2 = themeToManage
            composer.c0(-469419097)
            val rememberedValue = composer.h(themeManager) or composer.f(currentProfile) or composer.f(theme)
            var rememberedValue2 = composer.Q()
            if (rememberedValue || rememberedValue2 === W.l_2.a) {
                rememberedValue2 = SelectThemeAction(
                    themeManager,
                    currentProfile,
                    theme
                )
                composer.n0(rememberedValue2)
            }
            val rememberedValue3: a_2 = rememberedValue2 as a_2
            composer.p(false)
            var onManage: a_2? = null
            composer.c0(-469414787)
            // Built-in themes get no manage handler, so onManage stays null for them.
            if (!theme.isBuiltIn) {
                composer.c0(-469414085)
                val changedInstance = composer.f(theme)
                var rememberedValue4 = composer.Q()
                if (changedInstance || rememberedValue4 === W.l_2.a) {
                    rememberedValue4 = ManageThemeAction(
                        theme,
                        themeToManage2
                    )
                    composer.n0(rememberedValue4)
                }
                onManage = rememberedValue4 as a_2
                composer.p(false)
            }
            composer.p(false)
            ThemeCard(
                theme,
                isSelected,
                modifier,
                cellModifier,
                rememberedValue3,
                onManage,
                composer,
                0,
                0
            )
            composer.p(false)
        } else {
            composer.W()
        }
    }
}

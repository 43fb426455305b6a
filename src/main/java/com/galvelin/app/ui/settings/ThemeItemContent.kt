/*
 * Emits one cell of a lazy theme grid. invoke reads the ThemeEntity at the given index and draws a
 * ThemeCard for it. It works out whether the card is the first one, starts a row of four, or is
 * the current theme, and uses that to attach firstCardReq and goBackModifier. Click handlers are
 * cached in composer slots. Every card gets a SelectThemeAction, and only themes that are not
 * built in get a ManageThemeAction.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.theme.ThemeManager

/** Grid cell content for one theme. */
class ThemeItemContent(
    private val items: List<*>,
    private val filteredThemes: List<*>,
    private val firstCardReq: FocusRequester,
    private val goBackModifier: Modifier,
    private val themeManager: ThemeManager,
    private val currentProfile: ProfileEntity,
    private val currentTheme: State<ThemeEntity?>,
    private val themeToManage: MutableState<ThemeEntity?>
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: LazyGridItemScope,
        i: Int,
        composer: Composer,
        i2: Int
    ) {
        // Flags are filled in only where the caller left them unset. For example, i2 = 0 with the
        // scope and index unchanged gives 2 or 16 = 18.
        var i3 = if ((i2 and 6) == 0) i2 or (if (composer.changed(scope)) 4 else 2) else i2
        if ((i2 and 48) == 0) i3 = i3 or (if (composer.changed(i)) 32 else 16)

        // Because 147 and 146 differ only in bit 1, the first argument is false only when bits 2,
        // 16 and 128 are all set and bit 1 is clear. With i2 = 128 and nothing changed, i3 = 146,
        // 146 and 147 = 146, and the composer may skip. With i2 = 0, bit 128 is never set, so the
        // body always runs.
        if (composer.shouldExecute((i3 and 147) != 146, i3 and 1)) {
            // Every entry of items must be a ThemeEntity, or the cast throws.
            val theme = items[i] as ThemeEntity
            composer.startReplaceGroup(-1667575793)
            // indexOf matches by equality and returns the first match. A theme missing from
            // filteredThemes gives -1, so both isFirst and isRowStart are false, since -1 % 4 is
            // -1.
            val isFirst = filteredThemes.indexOf(theme) == 0
            // First card of each row of four
            val isRowStart = filteredThemes.indexOf(theme) % 4 == 0
            val isSelected = getCurrentTheme(currentTheme).id == theme.id
            // Only the card at index 0 gets firstCardReq; every other card gets null.
            val modifier = if (isFirst) firstCardReq else null

            // Cards at indices 0, 4, 8 and so on get goBackModifier; the rest get Modifier.
            val cellModifier = if (isRowStart) goBackModifier else Modifier
            val themeToManage2 = themeToManage
            // Replace groups must open and close in matching pairs, as here at 180/192, 194/209,
            // 196/207 and 170/220. Remembered values are read by slot position, so their order
            // must stay fixed.
            composer.startReplaceGroup(-469419097)
            // The non-short-circuit or makes every changed call run on each pass, so each input's
            // slot is checked and updated even when an earlier input already changed.
            val rememberedValue = composer.changedInstance(themeManager) or composer.changed(currentProfile) or composer.changed(theme)
            var rememberedValue2 = composer.rememberedValue()
            // The handler is rebuilt on first composition, when the slot is still Empty, or when
            // the manager, profile or theme changed.
            if (rememberedValue || rememberedValue2 === Composer.Empty) {
                rememberedValue2 = SelectThemeAction(
                    themeManager,
                    currentProfile,
                    theme
                )
                composer.updateRememberedValue(rememberedValue2)
            }
            val rememberedValue3: () -> Unit = rememberedValue2 as () -> Unit
            composer.endReplaceGroup()
            // For built-in themes onManage stays null, and ThemeCard gets no manage handler.
            var onManage: (() -> Unit)? = null
            composer.startReplaceGroup(-469414787)
            if (!theme.isBuiltIn) {
                // This inner group exists only for custom themes, so its remembered slot is kept
                // apart from the others as isBuiltIn varies.
                composer.startReplaceGroup(-469414085)
                val changedInstance = composer.changed(theme)
                var rememberedValue4 = composer.rememberedValue()
                if (changedInstance || rememberedValue4 === Composer.Empty) {
                    rememberedValue4 = ManageThemeAction(
                        theme,
                        themeToManage2
                    )
                    composer.updateRememberedValue(rememberedValue4)
                }
                onManage = rememberedValue4 as () -> Unit
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            composeWith(composer) {
                ThemeCard(
                    theme,
                    isSelected,
                    modifier,
                    cellModifier,
                    rememberedValue3,
                    onManage,
                )
            }
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}

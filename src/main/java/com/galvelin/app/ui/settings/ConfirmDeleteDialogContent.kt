/*
 * Renders the body of the delete confirmation dialog for one theme: a gray prompt naming the
 * theme, then No and Yes buttons sharing one row. invoke is the entry point that receives the
 * composer and the change flags. It either skips the group or runs Content through composeWith.
 * The companion's cancelDeleteClick passes null to setThemeToDelete. confirmDeleteClick deletes
 * the theme by id, clears the delete state and then calls onBack, in that order.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.addons.AddonUtils
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.theme.ThemeManager

/**
 * Confirm delete popup: asks for confirmation; on confirm deletes the theme via
 * [ThemeManager] and calls onBack.
 */
internal class ConfirmDeleteDialogContent(
    private val theme: ThemeEntity,
    private val focusRequester: FocusRequester,
    private val themeManager: ThemeManager,
    private val onBack: () -> Unit,
    private val themeToDelete: MutableState<ThemeEntity?>
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: ColumnScope,
        composer: Composer,
        i: Int
    ) {
        // Skip recomposition when nothing changed
        if ((i and 0x11) == 16) {
            // This point is reached only when flag bit 16 is set and bit 1 is clear: i = 16 gives
            // 16 and 17 = 16, while i = 17 gives 17 and falls through to Content. The group is
            // skipped only if the composer also reports skipping, and the return after
            // skipToGroupEnd keeps anything else from being emitted.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Content runs through composeWith with the same composer that the skip check used.
        composeWith(composer) { Content() }
    }

    @Composable
    private fun Content() {
        // The prompt is built by AddonUtils.concatThreeToBuilder from a fixed opening, theme.name
        // and a closing quote with a question mark.
        Text(
            AddonUtils.concatThreeToBuilder(
                "Are you sure you want to delete \"",
                theme.name,
                "\"?"
            ),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(24.dp))
        // Both buttons take weight 1 with fill, so they split the row evenly around the 16 dp gap.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // No input is checked here, so the No handler is built once and then reused.
            val onNo = remember { SettingsScreenThunk(themeToDelete, 0) as () -> Unit }
            VoidButton("No", onNo, Modifier.weight(1.0f, true), focusRequester = focusRequester)
            // The Yes handler is rebuilt when themeManager, theme or onBack changes.
            val onYes = remember(themeManager, theme, onBack) {
                ThemeApplyThunk(themeManager, theme, onBack, themeToDelete) as () -> Unit
            }
            // Yes is drawn as destructive, and the dialog's focusRequester is attached only to No.
            VoidButton("Yes", onYes, Modifier.weight(1.0f, true), isDestructive = true)
        }
    }

    companion object {
        /**
         * Returns Unit after passing null to setThemeToDelete; the nullable return type never
         * yields null here.
         */
        @JvmStatic
        fun cancelDeleteClick(themeToDelete: MutableState<ThemeEntity?>): Unit? {
            setThemeToDelete(themeToDelete, null)
            return Unit
        }

        /**
         * The theme is deleted before the delete state is cleared, and onBack runs last, after
         * both.
         */
        @JvmStatic
        fun confirmDeleteClick(
            themeManager: ThemeManager,
            theme: ThemeEntity,
            onBack: () -> Unit,
            themeToDelete: MutableState<ThemeEntity?>
        ): Unit? {
            themeManager.deleteCustomTheme(theme.id)
            setThemeToDelete(themeToDelete, null)
            onBack.invoke()
            return Unit
        }
    }
}

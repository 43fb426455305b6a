/*
 * Renders the body of the management dialog for one custom theme. It shows the theme name as a
 * title, full-width Edit and Delete buttons, and a Close button at the right. invoke skips the
 * group or runs Content through composeWith. The handlers are remembered so they are rebuilt only
 * when their inputs change. The companion functions carry the click logic: edit calls onEditTheme
 * and then clears the manage state; delete hands the theme to the delete state and clears the
 * manage state; dismiss only clears the manage state.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.addons.VoidButton

/**
 * Per-theme management popup: Edit + Delete + dismissal.
 */
internal class ThemeManageDialogContent(
    private val theme: ThemeEntity,
    private val onEditTheme: (ThemeEntity) -> Unit,
    private val focusRequester: FocusRequester,
    private val themeToManage: MutableState<ThemeEntity?>,
    private val themeToDelete: MutableState<ThemeEntity?>
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(
        scope: ColumnScope,
        composer: Composer,
        i: Int
    ) {
        // Skip recomposition when nothing changed
        if ((i and 0x11) == 16) {
            // This branch is taken only when bit 16 is set and bit 1 is clear in i, so i = 16 with
            // a skipping composer skips, while i = 17 always reaches Content.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composeWith(composer) { Content() }
    }

    @Composable
    private fun Content() {
        Text(theme.name, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(24.dp))
        // The Edit handler is rebuilt only when onEditTheme or theme changes.
        val onEdit = remember(onEditTheme, theme) { SettingsDispatchLambda(onEditTheme, theme, themeToManage, 5) as () -> Unit }
        // The dialog's focusRequester is attached only to Edit.
        VoidButton("Edit", onEdit, Modifier.fillMaxWidth(1.0f), focusRequester = focusRequester)
        Spacer(Modifier.height(12.dp))
        // The Delete handler is rebuilt only when theme changes.
        val onDelete = remember(theme) { SettingsDispatchLambda(theme, themeToDelete, themeToManage, 6) as () -> Unit }
        VoidButton("Delete", onDelete, Modifier.fillMaxWidth(1.0f), isDestructive = true)
        Spacer(Modifier.height(24.dp))
        Row(Modifier.fillMaxWidth(1.0f), horizontalArrangement = Arrangement.End) {
            // No input is checked here, so the Close handler is built once and then reused.
            val onClose = remember { SettingsScreenThunk(themeToManage, 29) as () -> Unit }
            // Close has a fixed width of 120 dp at the row's end, while Edit and Delete fill the
            // full width.
            VoidButton("Close", onClose, Modifier.width(120.dp))
        }
    }

    companion object {
        /**
         * onEditTheme receives the theme first, and only then is null passed to setThemeToManage.
         * Returns Unit, never null.
         */
        @JvmStatic
        fun editThemeClick(
            onEditTheme: (ThemeEntity) -> Unit,
            theme: ThemeEntity,
            themeToManage: MutableState<ThemeEntity?>
        ): Unit? {
            onEditTheme.invoke(theme)
            setThemeToManage(themeToManage, null)
            return Unit
        }

        /**
         * The theme is passed to setThemeToDelete before setThemeToManage gets null, so the delete
         * state is set while the manage state is cleared.
         */
        @JvmStatic
        fun deleteThemeClick(
            theme: ThemeEntity,
            themeToDelete: MutableState<ThemeEntity?>,
            themeToManage: MutableState<ThemeEntity?>
        ): Unit? {
            setThemeToDelete(themeToDelete, theme)
            setThemeToManage(themeToManage, null)
            return Unit
        }

        /**
         * Only the manage state gets null here; themeToDelete is left unchanged.
         */
        @JvmStatic
        fun dismissManageDialog(themeToManage: MutableState<ThemeEntity?>): Unit? {
            setThemeToManage(themeToManage, null)
            return Unit
        }
    }
}

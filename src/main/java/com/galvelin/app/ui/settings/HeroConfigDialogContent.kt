/*
 * Renders the hero carousel editor: a category button labeled from the selected catalog, a
 * poster-count slider (5 to 20) and an auto-scroll slider (0 to 15 seconds, 0 shown as Off), then
 * Disable and Save buttons. Every edit lives in caller-owned state holders, so nothing is stored
 * until Save. Save builds a HeroConfig from those holders, calls updateTabHero for the current
 * profile and tab, resets dialogState to None and shows a snackbar. Disable depends on the
 * already-saved heroConfig, while Save depends on the current selection.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HeroConfig
import com.galvelin.app.ui.addons.VoidButton
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the hero carousel config dialog.
 *
 * Lets the user pick the source category, the poster count and the
 * auto-scroll interval (both float-backed sliders saved as ints), or
 * disable the carousel. Only "Save" writes the config through
 * [DashboardViewModel.updateTabHero].
 */
internal class HeroConfigDialogContent(
    private val focusRequester: FocusRequester,
    private val selectedCategoryId: MutableState<String?>,
    private val configs: State<List<CatalogConfigEntity>>,
    private val showCategoryPicker: MutableState<Boolean>,
    private val posterCount: MutableFloatState,
    private val autoScrollSeconds: MutableFloatState,
    private val showDisableConfirm: MutableState<Boolean>,
    private val heroConfig: HeroConfig,
    private val viewModel: DashboardViewModel,
    private val currentProfile: ProfileEntity,
    private val tab: DashboardTab,
    private val scope: CoroutineScope,
    private val dialogState: MutableState<DialogState>,
    private val snackbarHostState: SnackbarHostState,
) {
    /**
     * Recomputed on each recomposition, so the label and the enabled states follow the state
     * holders as the user edits.
     */
    @Composable
    operator fun invoke(dialog: ColumnScope) {
        // A null selection gives "None", and an id not found in configs gives "Unknown". Otherwise
        // the title falls back from customTitle to catalogName to addonName, followed by the type
        // with its first letter capitalized. For example, catalogName "Popular" with type "movie"
        // gives "Popular - Movie".
        val categoryLabel = if (selectedCategoryId.value != null) {
            val cfg = configs.value.firstOrNull {
                it.uniqueId == selectedCategoryId.value
            }
            cfg?.let {
                "${it.customTitle ?: it.catalogName ?: it.addonName} - ${it.catalogType.replaceFirstChar { c -> c.uppercase() }}"
            } ?: "Unknown"
        } else "None"

        Text(
            "Category",
            modifier = Modifier.padding(bottom = 8.dp),
            color = Color.White.copy(alpha = 0.6f),
            style = MaterialTheme.typography.labelMedium
        )
        VoidButton(
            text = categoryLabel,
            onClick = EditorSectionThunk(showCategoryPicker, 8) as () -> Unit,
            modifier = Modifier.fillMaxWidth(),
            focusRequester = focusRequester,
        )

        Spacer(Modifier.height(20.dp))

        // toInt truncates rather than rounds, so a slider value of 7.6 is shown as 7 and is also
        // saved as 7.
        Text(
            "Posters: ${posterCount.floatValue.toInt()}",
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(8.dp))
        // The 5f..20f range bounds the poster counts the slider can produce.
        VoidSlider(posterCount.floatValue, FloatValueHandler(posterCount, 1) as (Float) -> Unit, 5f..20f, 14)

        Spacer(Modifier.height(20.dp))

        // Zero is shown as Off; a value such as 0.9 also truncates to 0, shows Off and is saved as
        // 0.
        val autoLabel = if (autoScrollSeconds.floatValue.toInt() == 0) "Off"
            else "${autoScrollSeconds.floatValue.toInt()}s"

        Text(
            "Auto-scroll: $autoLabel",
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(8.dp))
        // The range starts at 0f so that the slider can reach the Off value.
        VoidSlider(autoScrollSeconds.floatValue, FloatValueHandler(autoScrollSeconds, 2) as (Float) -> Unit, 0f..15f, 14)

        Spacer(Modifier.height(24.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Enabled from the saved heroConfig rather than selectedCategoryId, so a carousel that
            // was never configured keeps Disable off even after a category is picked.
            VoidButton(
                text = "Disable",
                onClick = EditorSectionThunk(showDisableConfirm, 9) as () -> Unit,
                modifier = Modifier.weight(1f),
                isDestructive = true,
                isEnabled = heroConfig.categoryId != null,
            )

            // Save sends the truncated slider values, then closes the dialog, then shows the
            // snackbar; it is enabled only while a category is selected, so a saved HeroConfig
            // never has a null category from this button.
            VoidButton(
                text = "Save",
                onClick = {
                    viewModel.updateTabHero(
                        currentProfile.id, tab,
                        HeroConfig(selectedCategoryId.value, posterCount.floatValue.toInt(), autoScrollSeconds.floatValue.toInt())
                    )
                    dialogState.value = DialogState.None
                    showSnackbar(scope, snackbarHostState, "Hero carousel updated")
                },
                modifier = Modifier.weight(1f),
                true,
                isEnabled = selectedCategoryId.value != null,
            )
        }
    }

    companion object {
        /**
         * Raises the flag to true and always returns Unit.
         */
        @JvmStatic
        fun openDisableConfirm(state: MutableState<Boolean>): Unit? {
            state.value = true
            return Unit
        }

        /**
         * Raises the flag to true and always returns Unit.
         */
        @JvmStatic
        fun openCategoryPicker(state: MutableState<Boolean>): Unit? {
            state.value = true
            return Unit
        }

        /**
         * Stores the raw float; truncation to an int happens only when the value is displayed or
         * saved.
         */
        @JvmStatic
        fun setPosterCount(state: MutableFloatState, value: Float): Unit? {
            state.floatValue = value
            return Unit
        }

        /**
         * Stores the raw float, like setPosterCount, so an in-between value is kept until it is
         * displayed or saved.
         */
        @JvmStatic
        fun setAutoScrollSeconds(state: MutableFloatState, value: Float): Unit? {
            state.floatValue = value
            return Unit
        }
    }
}

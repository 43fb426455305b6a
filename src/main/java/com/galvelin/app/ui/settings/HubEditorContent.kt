package com.galvelin.app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.domain.HubShape
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.addons.VoidInput

/** The "new hub row" form: a title, a shape and the categories the row groups. */
@Composable
fun CreateHubDialogContent(
    configs: List<CatalogConfigEntity>,
    onCreate: (String, HubShape, List<CatalogConfigEntity>) -> Unit,
    onCancel: () -> Unit,
    focusRequester: FocusRequester,
) {
    val name = remember { mutableStateOf("") }
    val shape = remember { mutableStateOf(HubShape.entries.first()) }
    val chosen = remember { mutableStateOf(emptyList<CatalogConfigEntity>()) }
    val picking = remember { mutableStateOf(false) }
    val requesters = remember { List(3) { FocusRequester() } }
    if (picking.value) {
        BackHandler { picking.value = false }
        LaunchedEffect(Unit) { runCatching { requesters[0].requestFocus() } }
        LazyColumn(Modifier.heightIn(max = 320.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            items(configs.size, ItemKeyLambda({ _, config -> config.uniqueId }, configs), ItemContentTypeLambda(configs)) { index ->
                val config = configs[index]
                val checked = config in chosen.value
                DashboardEditorField(
                    config.customTitle ?: config.catalogName ?: config.addonName,
                    checked,
                    { on -> chosen.value = if (on) chosen.value + config else chosen.value - config },
                    Modifier,
                    if (config == configs.first()) requesters[0] else null,
                )
            }
        }
        Spacer(Modifier.height(16.dp))
        VoidButton("Done", { picking.value = false }, Modifier.fillMaxWidth(), true)
        return
    }
    val content = HubEditorContentRenderer(
        name.value, "Categories: ${chosen.value.size}", SettingsValueHandler(name, 19) as (String) -> Unit, shape.value,
        SettingsValueHandler(shape, 10) as (HubShape) -> Unit, chosen.value.size, { picking.value = true },
        { onCreate(name.value.trim(), shape.value, chosen.value) }, onCancel, ScreenContentThunk(8, onCancel) as () -> Unit,
        name.value.isNotBlank() && chosen.value.isNotEmpty(), focusRequester, requesters[0], requesters[1], requesters[2], 0, 0, 0,
    )
    (content as @Composable () -> Unit)()
}

/** Title input, shape choice and buttons of a hub row form. */
@Composable
fun HubEditorContent(
    name: String,
    summary: String,
    onNameChange: (String) -> Unit,
    shape: HubShape,
    onShapeChange: (HubShape) -> Unit,
    count: Int,
    onPickCategories: () -> Unit,
    onSave: () -> Unit,
    onCancel: () -> Unit,
    onBack: () -> Unit,
    saveEnabled: Boolean,
    nameRequester: FocusRequester,
    shapeRequester: FocusRequester,
    pickRequester: FocusRequester,
    saveRequester: FocusRequester,
) {
    BackHandler(onBack = onBack)
    Column {
        VoidInput(name, onNameChange, "Title", Modifier.focusRequester(nameRequester), SettingsInvokeLambda(1, shapeRequester) as () -> Unit)
        Spacer(Modifier.height(16.dp))
        Text("Shape", color = Color.White.copy(alpha = 0.6f), style = MaterialTheme.typography.labelMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            HubShape.entries.forEachIndexed { i, it ->
                val label = it.name.lowercase().replaceFirstChar { c -> c.uppercase() }
                val chip = EditorContentRenderer(
                    this, label, it == shape, SettingsPairThunk(onShapeChange, it, 3) as () -> Unit, Modifier.weight(1f),
                    if (i == 0) shapeRequester else null, 0, 0,
                )
                (chip as @Composable () -> Unit)()
            }
        }
        Spacer(Modifier.height(16.dp))
        VoidButton(summary, onPickCategories, Modifier.fillMaxWidth(), focusRequester = pickRequester)
        Spacer(Modifier.height(24.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            VoidButton("Cancel", onCancel, Modifier.weight(1f))
            VoidButton("Create ($count)", onSave, Modifier.weight(1f), true, isEnabled = saveEnabled, focusRequester = saveRequester)
        }
    }
}

/** One shape choice of [HubEditorContent]. */
@Composable
fun RowScope.HubShapeChip(label: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier, focusRequester: FocusRequester?) {
    Text(
        label,
        color = Color.White,
        modifier = modifier.settingsItem(focusRequester, onClick, isSelected).then(Modifier.heightIn(min = 40.dp)),
    )
}

/** Restart entry of [HubEditorContent] (too many parameters for one changed-flags word, so the composer is passed in). */
fun renderHubContent(
    name: String, summary: String, onNameChange: (String) -> Unit, shape: HubShape, onShapeChange: (HubShape) -> Unit, count: Int,
    onPickCategories: () -> Unit, onSave: () -> Unit, onCancel: () -> Unit, onBack: () -> Unit, saveEnabled: Boolean,
    nameRequester: FocusRequester, shapeRequester: FocusRequester, pickRequester: FocusRequester, saveRequester: FocusRequester,
    changed: Int, changed1: Int, default: Int, composer: Composer, flags: Int,
): Unit? {
    composeWith(composer) {
        HubEditorContent(name, summary, onNameChange, shape, onShapeChange, count, onPickCategories, onSave, onCancel, onBack, saveEnabled,
            nameRequester, shapeRequester, pickRequester, saveRequester)
    }
    return Unit
}

@Composable
fun renderHubEditorRow(scope: RowScope, label: String, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier, focusRequester: FocusRequester?, changed: Int, default: Int): Unit? {
    with(scope) { HubShapeChip(label, isSelected, onClick, modifier, focusRequester) }
    return Unit
}

fun requestContentFocus(focusRequester: FocusRequester): Unit? {
    focusRequester.requestFocus()
    return Unit
}

fun selectShape(onShapeChange: (HubShape) -> Unit, shape: HubShape): Unit? {
    onShapeChange(shape)
    return Unit
}

fun screenContent8(onBack: () -> Unit): Unit? {
    onBack()
    return Unit
}

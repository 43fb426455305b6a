/*
 * Builds a dialog that collects a hub name, a tile shape and a list of catalogs, and a second
 * checklist dialog that chooses which catalogs belong in that list. CreateHubDialog keeps its
 * inputs in remembered states: the name, the shape, the chosen list and whether the checklist is
 * open. It shows SelectCategoriesDialog only while that last flag is true, seeding the checklist
 * with the unique ids of the current choice. The top-level functions after the composables take
 * MutableState<*> and untyped function arguments, cast them, then write states or call the given
 * function. Each of them returns Unit.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.domain.HubShape

/** Label of a catalog config in the hub dialogs ("Popular - Movie"). */
internal fun catalogLabel(config: CatalogConfigEntity): String =
    "${config.customTitle ?: config.catalogName ?: config.addonName} - ${config.catalogType.replaceFirstChar { it.uppercase() }}"

/**
 * Dialog that creates a hub row: its name, tile shape and the catalogs its tiles open.
 * [onCreate] gets the trimmed name, the shape and the chosen catalogs in catalog order.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreateHubDialog(
    catalogs: List<CatalogConfigEntity>,
    onCreate: (String, HubShape, List<CatalogConfigEntity>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The name starts empty, so Create stays disabled until the name is not blank and at least one
    // catalog is chosen.
    val name = remember { mutableStateOf("") }
    val shape = remember { mutableStateOf(HubShape.LANDSCAPE) }
    // The chosen catalogs are an immutable List. Each change replaces the whole value, which is
    // what lets the state notice it.
    val selected = remember { mutableStateOf(emptyList<CatalogConfigEntity>()) }
    val showPicker = remember { mutableStateOf(false) }
    val nameRequester = remember { FocusRequester() }
    // Keyed on Unit, this runs once while the dialog stays composed. Waiting one frame lets the
    // text field attach nameRequester first, and runCatching absorbs the exception requestFocus
    // throws if the field is still not attached.
    LaunchedEffect(Unit) {
        withFrameNanos { }
        runCatching { nameRequester.requestFocus() }
    }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
            Column(Modifier.width(520.dp).padding(24.dp), verticalArrangement = Arrangement.spacedBy(14.dp)) {
                Text("Create Hub", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
                OutlinedTextField(
                    value = name.value,
                    onValueChange = HomeCallbackAdapter(name, 0) as (String) -> Unit,
                    label = { Text("Name") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { (HomeActionAdapter(name, selected, 0) as () -> Unit)() }),
                    modifier = Modifier.fillMaxWidth().focusRequester(nameRequester),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("Tiles", style = MaterialTheme.typography.bodyMedium)
                    // One button is drawn per HubShape entry. The current shape gets a filled
                    // Button and every other shape an outlined one, but both kinds of button pick
                    // their option.
                    HubShape.entries.forEach { option ->
                        val pick = HomeCallbackAdapter(shape, 1) as (HubShape) -> Unit
                        if (shape.value == option) Button(onClick = { pick(option) }) { Text(option.label()) }
                        else OutlinedButton(onClick = { pick(option) }) { Text(option.label()) }
                    }
                }
                Text("Categories (${selected.value.size})", style = MaterialTheme.typography.bodyMedium)
                // The list of chosen catalogs grows to at most 200dp high and scrolls after that,
                // so a long selection does not push the action buttons out of the dialog.
                LazyColumn(Modifier.fillMaxWidth().heightIn(max = 200.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    itemsIndexed(selected.value, key = HomeIndexedCallback(0) as (Int, CatalogConfigEntity) -> Any) { _, config ->
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(catalogLabel(config), modifier = Modifier.weight(1f))
                            // Kotlin's List minus element drops only the first item equal to
                            // config. For example, [A, B, C] minus B gives [A, C].
                            OutlinedButton(onClick = { (HomeListCallback(selected, showPicker, 0) as (List<CatalogConfigEntity>) -> Unit)(selected.value - config) }) {
                                Text("Remove")
                            }
                        }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = HomeScopeAction(showPicker, 0) as () -> Unit) { Text("Add categories") }
                    OutlinedButton(onClick = HomeActionAdapter(name, selected, 1) as () -> Unit) { Text("Clear") }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)) {
                    OutlinedButton(onClick = onDismiss) { Text("Cancel") }
                    // Create is enabled only for a non-blank name and a non-empty selection. A
                    // name of "  " leaves the button disabled.
                    Button(
                        onClick = HomeDeferredAction(onCreate, name, shape, selected, 0) as () -> Unit,
                        enabled = name.value.isNotBlank() && selected.value.isNotEmpty(),
                    ) { Text("Create") }
                }
            }
        }
    }
    // The checklist is shown on top of this dialog. Its seed keeps the order of the current
    // selection because the ids go into a LinkedHashSet.
    if (showPicker.value) {
        SelectCategoriesDialog(
            catalogs,
            selected.value.mapTo(LinkedHashSet()) { it.uniqueId },
            HomeSetCallback(selected, showPicker, catalogs) as (Set<String>) -> Unit,
            HomeScopeAction(showPicker, 1) as () -> Unit,
        )
    }
}

/** Checklist of all catalogs; [onConfirm] gets the checked unique ids. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectCategoriesDialog(
    catalogs: List<CatalogConfigEntity>,
    initiallyChecked: Set<String>,
    onConfirm: (Set<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key here, so initiallyChecked is read only on the first composition. A new
    // argument passed while the dialog stays open is ignored.
    val checked = remember { mutableStateOf(initiallyChecked) }
    val firstRequester = remember { FocusRequester() }
    // If catalogs is empty, no row takes firstRequester, and runCatching absorbs the failed focus
    // request.
    LaunchedEffect(Unit) {
        withFrameNanos { }
        runCatching { firstRequester.requestFocus() }
    }
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
            Column(Modifier.width(520.dp).padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Select categories", style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
                LazyColumn(
                    Modifier.fillMaxWidth().heightIn(max = 360.dp),
                    content = HomeSetCallback(catalogs, checked, firstRequester) as LazyListScope.() -> Unit,
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.End)) {
                    OutlinedButton(onClick = onDismiss) { Text("Cancel") }
                    Button(onClick = HomeBoundAction(onConfirm, checked, 0) as () -> Unit) { Text("Done") }
                }
            }
        }
    }
}

/**
 * A when expression over the enum without an else branch must cover every entry, so any added
 * HubShape fails to compile here until it has a label.
 */
private fun HubShape.label() = when (this) {
    HubShape.POSTER -> "Poster"
    HubShape.LANDSCAPE -> "Landscape"
}

/** The checklist rows of [SelectCategoriesDialog]; the first row takes [firstRequester]. */
@Suppress("UNCHECKED_CAST")
fun categoryItems(catalogs: List<*>, checked: MutableState<*>, firstRequester: FocusRequester, scope: LazyListScope): Any {
    // The cast is unchecked. A state holding something other than a Set of Strings fails only when
    // its value is used as one.
    val ids = checked as MutableState<Set<String>>
    scope.itemsIndexed(catalogs as List<CatalogConfigEntity>, key = HomeIndexedCallback(0) as (Int, CatalogConfigEntity) -> Any) { index, config ->
        val isChecked = config.uniqueId in ids.value
        // toggle flips the membership that was read for this row during composition. With ids {a},
        // toggling unchecked b gives {a, b}, and toggling b again gives {a}.
        val toggle = { ids.value = if (isChecked) ids.value - config.uniqueId else ids.value + config.uniqueId }
        Row(
            Modifier.fillMaxWidth().then(if (index == 0) Modifier.focusRequester(firstRequester) else Modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(checked = isChecked, onCheckedChange = { toggle() })
            Text(catalogLabel(config), modifier = Modifier.padding(start = 8.dp))
        }
    }
    return Unit
}

/**
 * The key is the catalog's unique id and the index is ignored. LazyColumn requires keys to be
 * distinct among its items.
 */
fun categoryKey(index: Int, config: CatalogConfigEntity): Any = config.uniqueId

/** The checklist's Done button: hands the checked ids on. */
@Suppress("UNCHECKED_CAST")
fun onConfirm(onConfirm: Function1<*, *>, checked: MutableState<*>): Any {
    (onConfirm as (Any?) -> Unit).invoke(checked.value)
    return Unit
}

/** The chosen ids become the hub's catalogs (in catalog order) and the checklist closes. */
@Suppress("UNCHECKED_CAST")
fun onSelectionConfirmed(selected: MutableState<*>, catalogs: List<*>, showPicker: MutableState<*>, ids: Set<*>): Any =
    onCategoriesPicked(selected, showPicker, (catalogs as List<CatalogConfigEntity>).filter { it.uniqueId in ids })

/**
 * Stores the picked list in place of the old selection, then sets showPicker to false, which
 * removes the checklist from composition.
 */
@Suppress("UNCHECKED_CAST")
fun onCategoriesPicked(selected: MutableState<*>, showPicker: MutableState<*>, picked: List<*>): Any {
    (selected as MutableState<List<*>>).value = picked
    (showPicker as MutableState<Boolean>).value = false
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun onNameChanged(name: MutableState<*>, value: String): Any {
    (name as MutableState<String>).value = value
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun onShapeSelected(shape: MutableState<*>, value: HubShape): Any {
    (shape as MutableState<HubShape>).value = value
    return Unit
}

/**
 * true here makes CreateHubDialog compose SelectCategoriesDialog on its next recomposition.
 */
@Suppress("UNCHECKED_CAST")
fun onDialogStateAction(show: MutableState<*>): Any {
    (show as MutableState<Boolean>).value = true
    return Unit
}

@Suppress("UNCHECKED_CAST")
fun onDialogStateReset(show: MutableState<*>): Any {
    (show as MutableState<Boolean>).value = false
    return Unit
}

/** The name field is done: surrounding blanks go (the picked catalogs stay as they are). */
@Suppress("UNCHECKED_CAST")
fun onDialogStatesConfirm(name: MutableState<*>, selected: MutableState<*>): Any {
    (name as MutableState<String>).value = (name.value as String).trim()
    return Unit
}

/** Clears the name and the picked catalogs. */
@Suppress("UNCHECKED_CAST")
fun onDialogStatesDismiss(name: MutableState<*>, selected: MutableState<*>): Any {
    (name as MutableState<String>).value = ""
    (selected as MutableState<List<*>>).value = emptyList<Any>()
    return Unit
}

/** Create: a named hub with at least one catalog goes to [onCreate]. */
@Suppress("UNCHECKED_CAST")
fun onCreateClicked(onCreate: Function3<*, *, *, *>, name: MutableState<*>, shape: MutableState<*>, selected: MutableState<*>): Any {
    // The name is trimmed again here, so the name passed on carries no surrounding spaces. For
    // example, "  Drama " becomes "Drama".
    val hubName = (name.value as String).trim()
    val catalogs = selected.value as List<CatalogConfigEntity>
    // This check repeats the button's enabled rule, so a call made with a blank name or no
    // catalogs does nothing.
    if (hubName.isNotEmpty() && catalogs.isNotEmpty()) {
        (onCreate as (String, HubShape, List<CatalogConfigEntity>) -> Unit).invoke(hubName, shape.value as HubShape, catalogs)
    }
    return Unit
}

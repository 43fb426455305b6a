/*
 * Addon import dialog: every offered addon starts ticked in a state list, a row click flips its
 * tick, and the confirm action hands the ticked addons on. Helpers tick, untick or flip entries by
 * assigning a whole new list. With exactly one addon the list is replaced by a single card whose
 * click confirms. Focus opens on the first row or the card, and down from the last row or the card
 * goes to Import. The row and card open their restart groups by hand through restartGroup.
 */
@file:JvmName("AddonImportDialogKt")
@file:Suppress("UNCHECKED_CAST")

package com.galvelin.app.ui.addons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.galvelin.app.data.model.StremioAddonItem

/**
 * Restart-group keys of importFieldRow and importItemDialog; they differ from each other and from
 * the keys in AddonsScreen, so no two groups share a key.
 */
private const val IMPORT_ROW_GROUP = 1_416_230_201
private const val IMPORT_ITEM_GROUP = 1_416_230_202

/** One addon offered for import and whether it is ticked. */
data class ImportChoice(val item: StremioAddonItem, val selected: Boolean)

/**
 * Lets the user tick which of [items] (e.g. the addons of an account) to install; [onImport] gets
 * the ticked ones. A single addon is offered with a plain confirmation instead of a list.
 */
@Composable
fun AddonImportDialog(items: List<StremioAddonItem>, onDismiss: () -> Unit, onImport: (List<StremioAddonItem>) -> Unit) {
    /**
     * Keyed on items: a new list of offers rebuilds the choices with everything ticked, dropping
     * earlier ticks.
     */
    val choices = remember(items) { mutableStateOf(items.map { ImportChoice(it, true) }) }
    val firstRequester = remember { FocusRequester() }
    val confirmRequester = remember { FocusRequester() }
    /**
     * One action for both ways to confirm, the single card and the Import button; rebuilt only
     * when onImport changes.
     */
    val confirm = remember(onImport) { AddonActionThunk(1, AddonPairThunk(onImport, choices, 0) as () -> Unit) as () -> Unit }
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .width(520.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Color(0xFF111111))
                .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(20.dp))
                .padding(28.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(text = "Import addons", color = Color.White, style = MaterialTheme.typography.titleLarge)
            // Single-offer case: nothing can untick it, so its choice stays ticked and Import
            // stays enabled.
            if (items.size == 1) {
                ImportItem(items.first(), confirm, firstRequester, confirmRequester)
            } else {
                // Capped at 360dp; longer lists scroll inside it.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 360.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = AddonCallbackLambda(firstRequester, confirmRequester, choices) as LazyListScope.() -> Unit,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    VoidButton("Select all", remember { AddonScopeThunk(choices, 1) as () -> Unit })
                    VoidButton("Select none", remember { AddonScopeThunk(choices, 0) as () -> Unit })
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Cancel and Import split the row evenly through weight(1f).
                VoidButton("Cancel", remember(onDismiss) { AddonActionThunk(0, onDismiss) as () -> Unit }, Modifier.weight(1f))
                VoidButton(
                    text = "Import",
                    onClick = confirm,
                    modifier = Modifier.weight(1f),
                    isSelected = true,
                    isEnabled = choices.value.any { it.selected },
                    focusRequester = confirmRequester,
                )
            }
        }
    }
    /**
     * Runs once after the first composition. requestFocus throws when no node holds the requester,
     * e.g. when items is empty and no row is composed, so that failure is swallowed.
     */
    LaunchedEffect(Unit) { runCatching { firstRequester.requestFocus() } }
}

/** The rows of the import list; down from the last row goes to Import. */
fun importSelectionEvent(
    choices: MutableState<List<ImportChoice>>,
    firstRequester: FocusRequester,
    confirmRequester: FocusRequester,
    scope: LazyListScope,
): Unit? {
    // This snapshot fixes the count and which indexes are first and last; the click handler reads
    // choices.value again, so a flip applies to the current list, not to this snapshot.
    val list = choices.value
    scope.items(list.size) { index ->
        val choice = list[index]
        // Index 0 takes the dialog's first focus and the last index sends down to Import. Example:
        // clicking index 1 of [on, on, on] gives [on, off, on].
        ImportRow(
            text = choice.item.name,
            onClick = {
                choices.value = choices.value.mapIndexed { i, c -> if (i == index) c.copy(selected = !c.selected) else c }
            },
            modifier = Modifier
                .then(if (index == 0) Modifier.focusRequester(firstRequester) else Modifier)
                .then(if (index == list.lastIndex) Modifier.focusProperties { down = confirmRequester } else Modifier),
            checked = choice.selected,
        )
    }
    return Unit
}

/** The ticked addons go to [onImport]. */
fun importStateSync(onImport: (List<StremioAddonItem>) -> Unit, choices: MutableState<List<ImportChoice>>): Unit? {
    // Keeps list order and drops unticked entries, so an all-unticked list passes an empty list.
    onImport(choices.value.filter { it.selected }.map { it.item })
    return Unit
}

fun selectAllImports(choices: MutableState<List<ImportChoice>>): Unit? {
    // A new list is assigned rather than entries changed in place, which is what makes the state
    // notify its readers.
    choices.value = choices.value.map { it.copy(selected = true) }
    return Unit
}

fun deselectAllImports(choices: MutableState<List<ImportChoice>>): Unit? {
    choices.value = choices.value.map { it.copy(selected = false) }
    return Unit
}

// The dialog's buttons run the action they were given.
fun importDialogConfirm(action: () -> Unit): Unit? {
    action()
    return Unit
}

fun importDialogDismiss(action: () -> Unit): Unit? {
    action()
    return Unit
}

/** One line of the import list with a tick mark. */
@Composable
fun ImportRow(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, checked: Boolean) {
    // Passes zeros for changed, defaults and flags; importFieldRow does the work inside its own
    // restart group.
    importFieldRow(text, onClick, modifier, checked, 0, 0, currentComposer, 0)
}

fun importFieldRow(text: String, onClick: () -> Unit, modifier: Modifier?, checked: Boolean, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    // The restart object holds every argument, so a restart of this group calls importFieldRow
    // again with them.
    return restartGroup(composer, IMPORT_ROW_GROUP, flags, AddonImportLambda(text, onClick, modifier, checked, changed, defaults)) {
        // A null modifier stands for the default one.
        val modifier = modifier ?: Modifier
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        val primary = MaterialTheme.colorScheme.primary
        // No ripple, as indication is null: focus shows only as the lighter background, driven by
        // the same interaction source as the click.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(if (focused) Color.White.copy(alpha = 0.15f) else Color.Transparent)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The tick: a circle filled and ringed in the theme's primary colour when checked, an
            // empty grey ring otherwise.
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .clip(CircleShape)
                    .background(if (checked) primary else Color.Transparent)
                    .border(2.dp, if (checked) primary else Color.White.copy(alpha = 0.5f), CircleShape),
            )
            // Long addon names are cut to one line with an ellipsis.
            Text(text = text, color = Color.White, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

/** The single addon offered: its name and address; the centre button confirms. */
@Composable
fun ImportItem(item: StremioAddonItem, onConfirm: () -> Unit, focusRequester: FocusRequester?, nextRequester: FocusRequester?) {
    importItemDialog(item, onConfirm, focusRequester, nextRequester, 0, 0, currentComposer, 0)
}

fun importItemDialog(
    item: StremioAddonItem,
    onConfirm: () -> Unit,
    focusRequester: FocusRequester?,
    nextRequester: FocusRequester?,
    changed: Int,
    defaults: Int,
    composer: Composer,
    flags: Int,
): Unit? {
    // Restart object built from all arguments, as in importFieldRow.
    return restartGroup(composer, IMPORT_ITEM_GROUP, flags, AddonComposeLambda(item, onConfirm, focusRequester, nextRequester, changed, defaults, 0)) {
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        // focusRequester is applied before clickable so it targets the clickable's focus node;
        // focusProperties sends down to nextRequester, which the dialog sets to the Import button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .then(if (nextRequester != null) Modifier.focusProperties { down = nextRequester } else Modifier)
                .clip(RoundedCornerShape(8.dp))
                .background(if (focused) Color.White.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.05f))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onConfirm)
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(text = item.name, color = Color.White, fontSize = 16.sp)
            // The addon's transport URL, on one line and cut with an ellipsis.
            Text(text = item.transportUrl, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}

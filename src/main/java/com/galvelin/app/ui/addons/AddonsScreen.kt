/*
 * Addons settings page and the controls it draws with. AddonsScreen keeps the page's state in
 * remembered holders (URL text, which dialog is open, the addon being moved, focus requesters) and
 * reads the view model's uiState; each dialog shows while its holder is non-null or true, and
 * small top-level functions set or clear those holders. Most composables here open their restart
 * group by hand through restartGroup, with a public wrapper passing zero flags and a worker taking
 * composer, changed and defaults. VoidButton also serves the import dialog, and focus moves
 * between field, Install, header, rows and dialogs through FocusRequesters.
 */
@file:JvmName("AddonsScreenKt")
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
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvelin.app.data.model.AddonEntity
import com.galvelin.app.data.model.StremioAddonItem
import com.galvelin.app.ui.settings.IntegrationsViewModel

// Keys of the restart groups opened by hand below; each function owns one.
private const val VOID_INPUT_GROUP = 1_416_230_001
private const val VOID_ADDON_ITEM_GROUP = 1_416_230_002
private const val ADDONS_SCREEN_GROUP = 1_416_230_003
private const val TITLE_BAR_GROUP = 1_416_230_004
private const val SECTION_HEADER_GROUP = 1_416_230_005
private const val ACTION_ROW_GROUP = 1_416_230_006
private const val ICON_BUTTON_GROUP = 1_416_230_007

/**
 * The addons settings page: a URL field to install an addon (typed, pasted from a phone or imported),
 * the installed addons in the order they are asked, and the dialogs to rename, move and remove one.
 */
@Composable
fun AddonsScreen(
    onBack: () -> Unit,
    isTopNav: Boolean = false,
    viewModel: AddonsViewModel = hiltViewModel(),
) {
    // Zeros for changed, defaults and flags; the worker gets the view model already resolved by
    // hiltViewModel.
    addonsContentRestart(onBack, isTopNav, viewModel, 0, 0, currentComposer, 0)
}

fun addonsContentRestart(onBack: () -> Unit, isTopNav: Boolean, viewModel: AddonsViewModel, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    // AddonsSidebarLambda is built from this function's five arguments, the form restartGroup
    // expects for a restart.
    return restartGroup(composer, ADDONS_SCREEN_GROUP, flags, AddonsSidebarLambda(onBack, isTopNav, viewModel, changed, defaults)) {
        // The State object is kept as well as its value, because DeleteDialogContent is given the
        // State rather than this composition's snapshot.
        val stateDelegate = viewModel.uiState.collectAsState()
        val state = stateDelegate.value
        val scope = rememberCoroutineScope()
        val listState = rememberLazyListState()
        // Raw, untrimmed text of the URL field.
        val urlInput = remember { mutableStateOf("") }
        // Addon whose options dialog is open; non-null shows that dialog.
        val selectedAddon = remember { mutableStateOf<AddonEntity?>(null) }
        val renameOp = remember { mutableStateOf<RenameOperation?>(null) }
        // Non-null puts the page into move mode: it picks which Back handler is live, retitles and
        // activates the header, and switches the rows' key handling.
        val reorderingAddon = remember { mutableStateOf<AddonEntity?>(null) }
        val addonToDelete = remember { mutableStateOf<AddonEntity?>(null) }
        // URL of a row to take focus, handed to the row content and to the delete dialog.
        val pendingFocusUrl = remember { mutableStateOf<String?>(null) }
        // Set true to move focus to Install; the effect below clears it again.
        val focusInstallAfterDelete = remember { mutableStateOf(false) }
        val showPaste = remember { mutableStateOf(false) }
        val showImport = remember { mutableStateOf(false) }
        // Null until the account's addons are fetched; the import dialog shows only while it is
        // non-null.
        val accountAddons = remember { mutableStateOf<List<StremioAddonItem>?>(null) }
        val newName = remember { mutableStateOf("") }
        val installButtonFocus = remember { FocusRequester() }
        // One requester shared by the page's dialogs; each AddonsDialog asks for it when it opens.
        val dialogFocus = remember { FocusRequester() }
        val headerFocus = remember { FocusRequester() }
        val urlFocus = remember { FocusRequester() }
        // The page opens on its URL field, as the other full-screen settings pages open on their first entry.
        LaunchedEffect(Unit) { runCatching { urlFocus.requestFocus() } }

        // An installed addon clears the URL field.
        LaunchedEffect(viewModel) { AddonEventCollector(viewModel, urlInput).collectEvents() }
        // Keyed on the flag, so it also runs when the flag turns false, and then does nothing.
        LaunchedEffect(focusInstallAfterDelete.value) {
            // The flag is reset after the focus request: resetting it first restarts this effect, cancelling the delay.
            if (focusInstallAfterDelete.value) {
                focusInstallButtonAfterDelay(installButtonFocus)
                focusInstallAfterDelete.value = false
            }
        }
        // Install turns off while an install runs and when the new addon empties the field, perhaps as it holds focus: the field takes focus.
        val canInstall = urlInput.value.isNotBlank() && !state.isInstalling
        // Runs at start and on each flip of canInstall; only a flip to false (install started or
        // field emptied), or an empty field at start, pulls focus to the field, so focus is not
        // left on a button that has turned disabled.
        LaunchedEffect(canInstall) { if (!canInstall) runCatching { urlFocus.requestFocus() } }
        // Back ends a move before it leaves the page.
        BackHandler(enabled = reorderingAddon.value != null, onBack = remember { AddonScopeThunk(reorderingAddon, 8) as () -> Unit })
        // Exactly one of the two handlers is enabled at a time, so Back either ends a move or
        // leaves the page.
        BackHandler(enabled = reorderingAddon.value == null, onBack = onBack)

        // Top navigation gets 50dp start and 64dp top padding, the side drawer layout 90dp and
        // 32dp.
        val startPadding = if (isTopNav) 50.dp else 90.dp
        // One install action for the field's Done key and the Install button; remembered per view
        // model.
        val onInstall = remember(viewModel) { AddonPairThunk(viewModel, urlInput, 3) as () -> Unit }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = startPadding, top = if (isTopNav) 64.dp else 32.dp, end = 48.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // With the side drawer nothing is above the title, so up stays on it.
            AddonsTitleBar(onBack, "Addons", Modifier.fillMaxWidth().then(if (isTopNav) Modifier else Modifier.onPreviewKeyEvent(KeyUpBlock))) {
                // Header actions, laid out after the title: they open the account import dialog
                // and the phone paste dialog.
                AddonsIconButton("Import from account", Icons.Filled.CloudDownload, remember { AddonScopeThunk(showImport, 10) as () -> Unit })
                AddonsIconButton("Paste from phone", Icons.Filled.PhoneAndroid, remember { AddonScopeThunk(showPaste, 9) as () -> Unit })
            }
            Row(verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // The field takes the width Install leaves; the Row aligns both at the bottom, so
                // the button lines up with the field rather than with its label.
                Box(modifier = Modifier.weight(1f)) {
                    VoidInput(
                        value = urlInput.value,
                        onValueChange = remember { AddonsCallbackHandler(urlInput, 2) as (String) -> Unit },
                        label = "Addon URL",
                        modifier = Modifier.focusRequester(urlFocus),
                        onDone = onInstall,
                    )
                }
                // Enabled only with non-blank text and no install running; while installing the
                // label says so and isBusy disables the button.
                ActionRow(
                    text = if (state.isInstalling) "Installing..." else "Install",
                    onClick = onInstall,
                    modifier = Modifier,
                    isPrimary = true,
                    isEnabled = canInstall,
                    isBusy = state.isInstalling,
                    focusRequester = installButtonFocus,
                )
            }
            // Copied to a local so the smart cast to non-null holds.
            val error = state.error
            if (error != null) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The message takes the row's spare width, so Dismiss sits at its end.
                    Text(text = error, color = MaterialTheme.colorScheme.error, fontSize = 14.sp, modifier = Modifier.weight(1f))
                    // Dismiss goes with the message: Install takes focus, as after the last addon's removal.
                    VoidButton("Dismiss", remember(viewModel) { AddonPairThunk(AddonsViewModelAction(viewModel, 1), focusInstallAfterDelete, 1) as () -> Unit })
                }
            }
            // Local copy for the smart cast. Example: moving an addon nicknamed "Movies+" titles
            // the header "Moving Movies+: ...", and with no move and three addons it reads
            // "Installed (3)".
            val reordering = reorderingAddon.value
            // Clickable only in move mode; its action is built the same way as the move Back
            // handler's.
            AddonsSectionHeader(
                title = if (reordering != null) "Moving ${reordering.nickname ?: reordering.name}: up and down move it, OK ends" else "Installed (${state.addons.size})",
                isActive = reordering != null,
                onClick = remember { AddonScopeThunk(reorderingAddon, 8) as () -> Unit },
                focusRequester = headerFocus,
            )
            val addons = state.addons
            // While an addon moves, Back on any row ends the move.
            val goBackModifier = if (reordering != null) Modifier.onKeyEvent(remember { ReorderKeyHandler(reorderingAddon) }) else Modifier
            // weight(1f) gives the list the height left under the header, so it scrolls inside the
            // page.
            LazyColumn(
                state = listState,
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Rows are keyed by transport URL, so a moved addon keeps its composed row;
                // installed addons must not share a URL, since LazyColumn rejects duplicate keys.
                items(
                    count = addons.size,
                    key = ItemsIndexedKeyLambda({ _, addon -> (addon as AddonEntity).transportUrl }, addons),
                    contentType = ItemsIndexedTypeLambda(addons),
                ) { index ->
                    ItemsIndexedContentLambda(
                        addons, goBackModifier, reordering != null, viewModel, scope, listState, reorderingAddon,
                        pendingFocusUrl, selectedAddon,
                    )(this, index)
                }
            }
        }

        val selected = selectedAddon.value
        // Shown while an addon is selected; its content gets the rename, move and delete holders,
        // so its choices can open those next.
        if (selected != null) {
            AddonsDialog(remember { AddonScopeThunk(selectedAddon, 7) as () -> Unit }, dialogFocus) {
                AddonsScreenDialogContent(dialogFocus, selectedAddon, renameOp, reorderingAddon, addonToDelete)
            }
        }
        val rename = renameOp.value
        if (rename != null) {
            // Keyed on the operation: each new rename fills the field with the current name once,
            // and recomposition does not overwrite typing.
            LaunchedEffect(rename) { newName.value = rename.currentName }
            AddonsDialog(remember { AddonScopeThunk(renameOp, 2) as () -> Unit }, dialogFocus) {
                Text(text = "Rename", color = Color.White, style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(16.dp))
                RenameDialogContent(newName, viewModel, rename, dialogFocus, renameOp)
            }
        }
        val deleting = addonToDelete.value
        // The delete dialog also gets both focus holders, pendingFocusUrl and
        // focusInstallAfterDelete, and the State of the whole UI state.
        if (deleting != null) {
            AddonsDialog(remember { AddonScopeThunk(addonToDelete, 3) as () -> Unit }, dialogFocus) {
                DeleteDialogContent(deleting, stateDelegate, viewModel, dialogFocus, addonToDelete, pendingFocusUrl, focusInstallAfterDelete)
            }
        }
        // A pending install from the view model opens the tab dialog.
        val install = state.pendingInstall
        if (install != null) {
            // The home, movies and series switches start on and are keyed on the install, so each
            // new pending install starts with all three on.
            val home = remember(install) { mutableStateOf(true) }
            val movies = remember(install) { mutableStateOf(true) }
            val series = remember(install) { mutableStateOf(true) }
            AddonsDialog(remember(viewModel) { AddonsViewModelAction(viewModel, 0) as () -> Unit }, dialogFocus) {
                Text(text = install.url, color = Color.White, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                Spacer(modifier = Modifier.height(12.dp))
                InstallDialogContent(install, viewModel, home, movies, series, dialogFocus)
            }
        }
        // The signed-in account's addons; the ticked ones install as a typed URL does, with every tab.
        if (showImport.value) {
            // Resolved only while the import dialog is open; hiltViewModel returns the instance
            // held by the current ViewModel store owner, so reopening gets the same one.
            val integrations: IntegrationsViewModel = hiltViewModel()
            // Fetches once per entry into this branch; the dialog below appears only after the
            // list arrives, so nothing shows while it loads.
            LaunchedEffect(integrations) { accountAddons.value = integrations.accountAddons() }
            accountAddons.value?.let { items ->
                AddonImportDialog(
                    items = items,
                    onDismiss = remember { AddonScopeThunk(showImport, 11) as () -> Unit },
                    onImport = remember(viewModel) {
                        { picked: List<StremioAddonItem> ->
                            AddonPairThunk({ picked.forEach { viewModel.confirmInstall(it.transportUrl, true, true, true) } }, showImport, 1).invoke()
                            Unit
                        }
                    },
                )
            }
        } else if (accountAddons.value != null) {
            // Closed: the list is dropped and focus comes back to the page.
            LaunchedEffect(Unit) { AddonPairThunk(headerFocus, accountAddons, 2).invoke() }
        }
        if (showPaste.value) {
            // The received-URL handler is given the Install requester, the field and the dialog's
            // flag.
            RemotePasteDialog(
                onDismiss = remember { AddonScopeThunk(showPaste, 12) as () -> Unit },
                onUrlReceived = remember { AddonCallbackLambda(installButtonFocus, urlInput, showPaste) as (String) -> Unit },
            )
        }
    }
}

/** A dialog box of this page; [focusRequester] takes focus when it opens. */
@Composable
private fun AddonsDialog(onDismissRequest: () -> Unit, focusRequester: FocusRequester, content: @Composable ColumnScope.() -> Unit) {
    // Shared frame: a 460dp dark rounded box with a faint border and 28dp padding, whose column
    // holds the caller's content.
    Dialog(onDismissRequest = onDismissRequest) {
        Column(
            modifier = Modifier
                .width(460.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(Color(0xFF111111))
                .border(1.dp, Color.White.copy(alpha = 0.15f), RoundedCornerShape(20.dp))
                .padding(28.dp),
            content = content,
        )
    }
    // Runs after the dialog's first composition; runCatching because requestFocus throws while no
    // node in the content holds the requester.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
}

// Actions of the page: each sets the state of one dialog or control.
fun addonsNavigateBack(reorderingAddon: MutableState<AddonEntity?>): Unit? {
    // Clearing it leaves move mode.
    reorderingAddon.value = null
    return Unit
}

fun addonsShowAddDialog(showPaste: MutableState<Boolean>): Unit? {
    showPaste.value = true
    return Unit
}

fun addonsShowImport(showImport: MutableState<Boolean>): Unit? {
    showImport.value = true
    return Unit
}

fun addonsShowReorder(showReorder: MutableState<Boolean>): Unit? {
    // Flips, so the same action both opens and closes.
    showReorder.value = !showReorder.value
    return Unit
}

/** Closes the phone-paste dialog. */
fun addonsCancelSelection(visible: MutableState<Boolean>): Unit? {
    visible.value = false
    return Unit
}

/** Install of the URL typed (or pasted) in the field. */
fun addonsResumeInstall(viewModel: AddonsViewModel, urlInput: MutableState<String>): Unit? {
    // Reads the field's value at click time, not a captured copy, and passes it untouched.
    viewModel.requestInstall(urlInput.value)
    return Unit
}

/** A URL pasted from the phone fills the field; the dialog closes and focus goes to Install. */
fun addonsRenameCommit(urlInput: MutableState<String>, showPaste: MutableState<Boolean>, installButton: FocusRequester, url: String): Unit? {
    // Trimmed first, so spaces or a newline from the phone do not reach the field; runCatching
    // keeps a failed focus request from throwing.
    urlInput.value = url.trim()
    showPaste.value = false
    runCatching { installButton.requestFocus() }
    return Unit
}

/** Clears a selection and hands focus to [requester]. */
fun addonsSelectAddon(requester: FocusRequester, selection: MutableState<*>): Unit? {
    (selection as MutableState<Any?>).value = null
    // Focus is asked for after the clear; runCatching keeps a missing focus node from throwing.
    runCatching { requester.requestFocus() }
    return Unit
}

/** Runs [action] and flips [flag]. */
fun addonsToggleAction(action: () -> Unit, flag: MutableState<Boolean>): Unit? {
    action()
    // The action runs before the flag flips.
    flag.value = !flag.value
    return Unit
}

// Click wrappers: each runs the action it was given.
fun addonsConfirmDelete(action: () -> Unit): Unit? {
    action()
    return Unit
}

fun addonsFilterAction(action: () -> Unit): Unit? {
    action()
    return Unit
}

fun addonsSortAction(action: () -> Unit): Unit? {
    action()
    return Unit
}

fun addonsToggleEdit(action: () -> Unit): Unit? {
    action()
    return Unit
}

fun cancelPendingInstall(viewModel: AddonsViewModel): Unit? {
    // This and handleViewModelAction only forward to the view model.
    viewModel.cancelInstall()
    return Unit
}

fun handleViewModelAction(viewModel: AddonsViewModel): Unit? {
    viewModel.clearError()
    return Unit
}

// The install dialog's tab switches.
fun toggleHome(home: MutableState<Boolean>): Unit? {
    home.value = !home.value
    return Unit
}

fun toggleMovies(movies: MutableState<Boolean>): Unit? {
    movies.value = !movies.value
    return Unit
}

fun toggleSeries(series: MutableState<Boolean>): Unit? {
    series.value = !series.value
    return Unit
}

fun dismissRenameDialog(renameOp: MutableState<RenameOperation?>): Unit? {
    renameOp.value = null
    return Unit
}

fun updateNewName(newName: MutableState<String>, value: String): Unit? {
    newName.value = value
    return Unit
}

fun dismissDeleteDialog(addonToDelete: MutableState<AddonEntity?>): Unit? {
    addonToDelete.value = null
    return Unit
}

/** The page title with Back before it and [actions] after it. */
@Composable
fun AddonsTitleBar(onBack: () -> Unit, title: String, modifier: Modifier, actions: @Composable RowScope.() -> Unit) {
    // Zeros for changed, defaults and flags; the worker opens TITLE_BAR_GROUP.
    addonsTitleField(onBack, title, modifier, actions, 0, 0, currentComposer, 0)
}

fun addonsTitleField(onBack: () -> Unit, title: String, modifier: Modifier?, actions: @Composable RowScope.() -> Unit, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    // A composable lambda is compiled as a Function3 of receiver, composer and changed flags. An `as`
    // to a function type would check the arity of the first function interface the object has
    // (Function2 for a composable lambda), so it is handed on unchecked.
    val content: Function3<Any?, Any?, Any?, Any?> = uncheckedCast(actions)
    return restartGroup(composer, TITLE_BAR_GROUP, flags, AddonComposeLambda(onBack, title, modifier, content, changed, defaults)) {
        val modifier = modifier ?: Modifier
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            // Back is a labelled icon button like the header actions; its click action is
            // remembered per onBack.
            AddonsIconButton("Back", Icons.AutoMirrored.Filled.ArrowBack, remember(onBack) { AddonActionThunk(4, onBack) as () -> Unit })
            // The title takes the row's spare width, which pushes the actions to the row's end.
            Text(text = title, color = Color.White, fontSize = 28.sp, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // actions runs in this Row's scope, so its buttons join the same 16dp-spaced row.
            actions()
        }
    }
}

/**
 * Generic cast: with T erased nothing is checked here, and a wrong type fails only where the value
 * is used.
 */
private fun <T> uncheckedCast(value: Any): T = value as T

/**
 * Composes [content] in a restart group of its own, keyed [key]. The group's scope is composed again
 * through [restart], a restart lambda class of these screens that calls back the function that
 * opened the group with the same arguments and the composer it is given.
 */
internal fun restartGroup(composer: Composer, key: Int, flags: Int, restart: Any, content: @Composable () -> Unit): Unit? {
    // startRestartGroup and endRestartGroup must pair on the same composer, with the content
    // composed between them.
    composer.startRestartGroup(key)
    // The content is called directly with the composer; flags or 1 sets the lowest bit whatever
    // the caller passed.
    uncheckedCast<(Composer, Int) -> Unit>(content)(composer, flags or 1)
    // endRestartGroup returns null when nothing in the group can be invalidated; otherwise the
    // restart object is registered to recompose this group alone.
    composer.endRestartGroup()?.updateScope(uncheckedCast(restart))
    return Unit
}

/** A round icon button with its label beside it. */
@Composable
fun AddonsIconButton(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier = Modifier) {
    addonsDetailsRow(text, icon, onClick, modifier, 0, 0, currentComposer, 0)
}

fun addonsDetailsRow(text: String, icon: ImageVector, onClick: () -> Unit, modifier: Modifier?, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    // The restart object takes the icon before the text, the reverse of this function's parameter
    // order.
    return restartGroup(composer, ICON_BUTTON_GROUP, flags, AddonDetailsLambda(icon, text, onClick, modifier, changed, defaults)) {
        val modifier = modifier ?: Modifier
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        // Focus inverts the pill: white fill with black icon and text, against a faint fill with
        // white content; no ripple, as indication is null.
        Row(
            modifier = modifier
                .clip(RoundedCornerShape(24.dp))
                .background(if (focused) Color.White else Color.White.copy(alpha = 0.1f))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The icon has no content description; the text beside it labels the button.
            Icon(imageVector = icon, contentDescription = null, tint = if (focused) Color.Black else Color.White, modifier = Modifier.size(20.dp))
            Text(text = text, color = if (focused) Color.Black else Color.White, fontSize = 14.sp)
        }
    }
}

/** A list heading; while [isActive] it is highlighted and a click on it runs [onClick]. */
@Composable
fun AddonsSectionHeader(title: String, isActive: Boolean, onClick: () -> Unit, focusRequester: FocusRequester?) {
    addonsSectionHeader(title, isActive, onClick, focusRequester, 0, 0, currentComposer, 0)
}

fun addonsSectionHeader(title: String, isActive: Boolean, onClick: () -> Unit, focusRequester: FocusRequester?, changed: Int, defaults: Int, composer: Composer, flags: Int): Unit? {
    return restartGroup(composer, SECTION_HEADER_GROUP, flags, AddonScreenLambda(title, isActive, onClick, focusRequester, changed, defaults, 0)) {
        val primary = MaterialTheme.colorScheme.primary
        // Primary colour while active, dimmed white otherwise; clickable only while active, so
        // outside move mode a click does nothing.
        Text(
            text = title,
            color = if (isActive) primary else Color.White.copy(alpha = 0.7f),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .clickable(enabled = isActive, onClick = onClick)
                .padding(vertical = 4.dp),
        )
    }
}

/** A main action button; [isBusy] shows a running action, which cannot be started again. */
@Composable
fun ActionRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isPrimary: Boolean = false,
    isEnabled: Boolean = true,
    isBusy: Boolean = false,
    focusRequester: FocusRequester? = null,
) {
    actionRowRestart(text, onClick, modifier, isPrimary, isEnabled, isBusy, focusRequester, 0, 0, currentComposer, 0)
}

fun actionRowRestart(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier?,
    isPrimary: Boolean,
    isEnabled: Boolean,
    isBusy: Boolean,
    focusRequester: FocusRequester?,
    changed: Int,
    defaults: Int,
    composer: Composer,
    flags: Int,
): Unit? {
    return restartGroup(composer, ACTION_ROW_GROUP, flags, ComposeScreenLambda(text, onClick, modifier, isPrimary, isEnabled, isBusy, focusRequester, changed, defaults, 0)) {
        // isPrimary goes into VoidButton's isSelected slot, which fills it the same way; a busy
        // action is passed as disabled, so it can be neither clicked nor focused.
        VoidButton(text, onClick, modifier ?: Modifier, isPrimary, false, isEnabled && !isBusy, focusRequester)
    }
}

/**
 * The app's dialog button. [isSelected] (or [isPrimary], the dialog's main action) fills it with
 * the theme's primary colour, [isDestructive] with the error colour; a disabled button cannot take focus.
 */
@Composable
fun VoidButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isDestructive: Boolean = false,
    isEnabled: Boolean = true,
    focusRequester: FocusRequester? = null,
    isPrimary: Boolean = false,
) {
    // One interaction source feeds both the clickable and the focus state behind colours and
    // scale.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Destructive wins over selected or primary. Example: isSelected and isDestructive both true
    // give the error colour.
    val tone = when {
        isDestructive -> MaterialTheme.colorScheme.error
        isSelected || isPrimary -> MaterialTheme.colorScheme.primary
        else -> Color.White
    }
    // Disabled wins over focus, so a disabled button keeps the faint fill.
    val container = when {
        !isEnabled -> Color.White.copy(alpha = 0.05f)
        focused -> tone
        isSelected || isPrimary || isDestructive -> tone.copy(alpha = 0.3f)
        else -> Color.White.copy(alpha = 0.1f)
    }
    // Black text only on a focused neutral button, whose fill is then white; coloured fills keep
    // white text.
    val content = when {
        !isEnabled -> Color.White.copy(alpha = 0.4f)
        focused && tone == Color.White -> Color.Black
        else -> Color.White
    }
    // focusRequester is applied before clickable so it reaches the clickable's focus node.
    Box(
        modifier = modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .graphicsLayer {
                // Scaling in the graphics layer leaves layout size untouched, so a focused button
                // grows by 5% without moving its neighbours.
                val scale = if (focused) 1.05f else 1f
                scaleX = scale
                scaleY = scale
            }
            .clip(RoundedCornerShape(8.dp))
            .background(container)
            .clickable(interactionSource = interactionSource, indication = null, enabled = isEnabled, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = content, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/** A labelled one-line text input; the keyboard's Done runs [onDone]. */
@Composable
fun VoidInput(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    onDone: () -> Unit = {},
) {
    inputFieldRestart(value, onValueChange, label, modifier, onDone, 0, 0, currentComposer, 0)
}

fun inputFieldRestart(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier?,
    onDone: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
    flags: Int,
): Unit? {
    return restartGroup(composer, VOID_INPUT_GROUP, flags, HubContentLambda(value, onValueChange, label, modifier, onDone, changed, defaults)) {
        val modifier = modifier ?: Modifier
        // Focus is tracked through onFocusChanged and drives the border colour.
        val focused = remember { mutableStateOf(false) }
        val borderColor = if (focused.value) MaterialTheme.colorScheme.primary else Color.White.copy(alpha = 0.2f)
        // The outer column always fills the width; the caller's modifier goes on the text field
        // itself, so a focusRequester from the caller lands on the field.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = label, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
            // singleLine with ImeAction.Done: the keyboard shows Done, whose action runs onDone;
            // the handler is rebuilt when onDone changes.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier
                    .fillMaxWidth()
                    .onFocusChanged(remember { AddonsCallbackHandler(focused, 1) as (FocusState) -> Unit })
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White.copy(alpha = 0.08f))
                    .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                    .padding(horizontal = 14.dp, vertical = 12.dp),
                textStyle = MaterialTheme.typography.bodyLarge.copy(color = Color.White),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = remember(onDone) { AddonsActionHandler(0, onDone) as KeyboardActionScope.() -> Unit }),
                cursorBrush = SolidColor(Color.White),
            )
        }
    }
}

/**
 * The keyboard action scope is not used.
 */
fun selectAddon(onDone: () -> Unit, scope: KeyboardActionScope): Unit? {
    onDone()
    return Unit
}

fun updateFocus(focused: MutableState<Boolean>, focusState: FocusState): Unit? {
    focused.value = focusState.isFocused
    return Unit
}

fun updateFilter(text: MutableState<String>, value: String): Unit? {
    text.value = value
    return Unit
}

/** A row with [text] and an on/off indicator; a click flips it through [onCheckedChange]. */
@Composable
fun VoidToggleRow(
    text: String,
    checked: Boolean,
    onCheckedChange: () -> Unit,
    focusRequester: FocusRequester? = null,
) {
    // Unlike the other controls it opens no restart group and holds no check state: checked comes
    // from the caller, and a click only calls onCheckedChange.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    val primary = MaterialTheme.colorScheme.primary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .clip(RoundedCornerShape(8.dp))
            .background(if (focused) Color.White.copy(alpha = 0.15f) else Color.Transparent)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onCheckedChange)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = Color.White, fontSize = 16.sp, modifier = Modifier.weight(1f))
        // Indicator: filled and ringed in primary when on, an empty grey ring when off.
        Box(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape)
                .background(if (checked) primary else Color.Transparent)
                .border(2.dp, if (checked) primary else Color.White.copy(alpha = 0.5f), CircleShape),
        )
    }
}

/**
 * One installed addon. While [isReordering], up and down move it through [onMoveUp] and
 * [onMoveDown] instead of moving focus.
 */
@Composable
fun VoidAddonItem(
    addon: AddonEntity,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isReordering: Boolean = false,
    focusRequester: FocusRequester? = null,
    onMoveUp: () -> Unit = {},
    onMoveDown: () -> Unit = {},
) {
    addonsItemRow(addon, onClick, modifier, isReordering, focusRequester, onMoveUp, onMoveDown, 0, 0, currentComposer, 0)
}

fun addonsItemRow(
    addon: AddonEntity,
    onClick: () -> Unit,
    modifier: Modifier?,
    isReordering: Boolean,
    focusRequester: FocusRequester?,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
    flags: Int,
): Unit? {
    return restartGroup(composer, VOID_ADDON_ITEM_GROUP, flags, AddonDialogLambda(addon, onClick, modifier, isReordering, focusRequester, onMoveUp, onMoveDown, changed, defaults)) {
        val modifier = modifier ?: Modifier
        val interactionSource = remember { MutableInteractionSource() }
        val focused by interactionSource.collectIsFocusedAsState()
        val primary = MaterialTheme.colorScheme.primary
        // Remembered per pair of move callbacks, so a new pair gets a new handler.
        val keyHandler = remember(onMoveUp, onMoveDown) { AddonKeyHandler(onMoveUp, onMoveDown) }
        // In move mode the row gets the key handler and a 2dp primary border; otherwise the border
        // is 0dp and transparent. The whole row is one clickable, with focus shown by its lighter
        // background.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                .then(if (isReordering) Modifier.onKeyEvent(keyHandler) else Modifier)
                .clip(RoundedCornerShape(10.dp))
                .background(if (focused) Color.White.copy(alpha = 0.15f) else Color.White.copy(alpha = 0.05f))
                .border(if (isReordering) 2.dp else 0.dp, if (isReordering) primary else Color.Transparent, RoundedCornerShape(10.dp))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
                .padding(horizontal = 18.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Nickname when set, else the addon's name.
                Text(
                    text = addon.nickname ?: addon.name,
                    color = Color.White,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // Version, then a non-blank description. Example: version 1.2.0 with description
                // "Catalogs" gives "v1.2.0  ·  Catalogs", and a blank description gives "v1.2.0".
                Text(
                    text = listOfNotNull("v${addon.version}", addon.description?.takeIf { it.isNotBlank() }).joinToString("  ·  "),
                    color = Color.White.copy(alpha = 0.6f),
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // A disabled addon stays listed, with a label.
            if (!addon.isEnabled) {
                Text(text = "Disabled", color = Color.White.copy(alpha = 0.5f), fontSize = 13.sp)
            }
            // The arrows only mark move mode; they are icons, not buttons, and take no clicks.
            if (isReordering) {
                Column {
                    Icon(Icons.Filled.KeyboardArrowUp, contentDescription = "Move up", tint = primary)
                    Icon(Icons.Filled.KeyboardArrowDown, contentDescription = "Move down", tint = primary)
                }
            }
        }
    }
}

/*
 * Composes the dashboard editor: a tab row, the selected tab's ordered list of catalogs and hub
 * rows, a tab menu, and the dialogs these open. The screen keeps all UI state in remembered
 * MutableState objects and passes those same objects to list entries, dialogs and the small
 * top-level functions below, which read or write them. Writing dialogState is what opens or closes
 * a dialog. Data comes from the DashboardViewModel flows catalogConfigs and hubRows, and changes
 * go back through view model calls. Before a row is removed, focusNeighbour records where focus
 * should go next, in pendingFocusKey or focusTabAfterRemoval.
 */
package com.galvelin.app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.data.model.HubRowItemEntity
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.domain.DashboardTab
import com.galvelin.app.domain.HeroConfig
import com.galvelin.app.domain.HubShape
import com.galvelin.app.domain.heroFor
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.player.base.BasePlayerDashboardLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Snackbar shown by the dashboard editor: translucent white container with the message text.
internal val dashboardEditorSnackbar: @Composable (SnackbarData) -> Unit = { data ->
    Snackbar(
        shape = RoundedCornerShape(8),
        containerColor = Color.White.copy(alpha = 0.12f),
        contentColor = Color.White
    ) {
        // Only the message of the snackbar's visuals is drawn; an action label or dismiss action
        // carried by the data is not shown.
        Text(data.visuals.message, style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * Edits which catalogs and hub rows the home, movies and series tabs show, and in what order.
 * Each row opens its manage dialog; a row being reordered moves with Up/Down until OK.
 */
@Composable
fun DashboardEditorScreen(
    onBack: () -> Unit,
    requestInitialFocus: Boolean,
    profile: ProfileEntity,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    // Used to launch snackbars from click handlers; Compose cancels this scope when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()
    val selectedTab = remember { mutableStateOf(DashboardTab.HOME) }
    // Names the open dialog; DialogState.None means no dialog, and DashboardEditorDialogs returns
    // early on it.
    val dialogState = remember { mutableStateOf<DialogState>(DialogState.None) }
    // The config whose category row is in reorder mode, or null; rows are matched against it by
    // uniqueId.
    val reorderingConfig = remember { mutableStateOf<CatalogConfigEntity?>(null) }
    // Id of the hub row in reorder mode, or null; since it holds a single id, at most one hub row
    // matches.
    val reorderingHub = remember { mutableStateOf<String?>(null) }
    // Key of the row that should take focus next; focusNeighbour sets it before a row is removed.
    val pendingFocusKey = remember { mutableStateOf<String?>(null) }
    // Set to true when a removed row had no neighbour; the effect below then focuses the selected
    // tab chip and clears the flag.
    val focusTabAfterRemoval = remember { mutableStateOf(false) }
    val showDeleteHubConfirm = remember { mutableStateOf(false) }
    val showTabMenu = remember { mutableStateOf(false) }
    val showResetConfirm = remember { mutableStateOf(false) }
    // Passed to every chip as rowFocused, so all chips show full white while this flag is true.
    val tabFocused = remember { mutableStateOf(false) }
    val configs by viewModel.catalogConfigs.collectAsState()
    val hubs by viewModel.hubRows.collectAsState()
    // Rebuilt on every recomposition from the selected tab and the latest configs and hubs, so it
    // follows both flows and tab switches.
    val editorItems = viewModel.editorItems(selectedTab.value, configs, hubs)
    val tabRequester = remember { FocusRequester() }
    // One modifier instance, handed to the selected chip and down to the list rows.
    val goBackModifier = Modifier.goBack(onBack)
    // remember(onBack) keeps one back callback until onBack changes, so BackHandler does not get a
    // new lambda on each recomposition.
    BackHandler(onBack = remember(onBack) { ScreenContentThunk(0, onBack) as () -> Unit })
    // Runs once when the screen enters composition. runCatching stops a focus request that throws,
    // for example one made before the chip is attached, from crashing the screen.
    LaunchedEffect(Unit) { if (requestInitialFocus) runCatching { tabRequester.requestFocus() } }
    // The effect is keyed on the flag, so it runs on every change. Setting the flag back to false
    // afterwards lets the next removal without a neighbour set it true and trigger the effect
    // again.
    LaunchedEffect(focusTabAfterRemoval.value) {
        if (focusTabAfterRemoval.value) {
            runCatching { tabRequester.requestFocus() }
            setFocusTabAfterRemoval(focusTabAfterRemoval, false)
        }
    }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 32.dp)) {
            Text("Dashboard", color = Color.White, style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(16.dp))
            Row(
                Modifier.onFocusChanged(remember { SettingsValueHandler(tabFocused, 8) as (FocusState) -> Unit }),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One chip per DashboardTab entry, labelled with its name in lower case with the
                // first letter capitalized; for example, MOVIES becomes Movies.
                DashboardTab.entries.forEach { tab ->
                    val isSelected = selectedTab.value == tab
                    DashboardTabChip(
                        tab.name.lowercase().replaceFirstChar { it.uppercase() },
                        isSelected,
                        tabFocused.value,
                        BooleanScopedThunk(isSelected, tab, selectedTab) as () -> Unit,
                        if (isSelected) goBackModifier.focusRequester(tabRequester) else Modifier,
                    )
                }
                // Takes up the remaining width, which pushes the Edit Tab button to the end of the
                // row.
                Spacer(Modifier.weight(1f))
                DashboardToolbarButton("Edit Tab", SettingsScreenThunk(showTabMenu, 2) as () -> Unit, Modifier, true)
            }
            Spacer(Modifier.height(8.dp))
            // The subtitle is recomputed only when the profile, the selected tab or configs
            // change, and its result is cast to String.
            Text(
                remember(profile, selectedTab.value, configs) { DashboardTabThunk(viewModel, profile, selectedTab.value, 1) }.invoke() as String,
                color = Color.White.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(Modifier.height(16.dp))
            // weight(1f) gives the list the height left below the header, so the list scrolls
            // inside that space.
            LazyColumn(
                state = listState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.weight(1f),
                content = BasePlayerDashboardLambda(
                    editorItems, scope, viewModel, listState, goBackModifier, selectedTab, dialogState,
                    snackbarHostState, reorderingConfig, reorderingHub, pendingFocusKey,
                ) as LazyListScope.() -> Unit,
            )
        }
        // Composed after the Column inside the Box, so the snackbar is drawn over the list at the
        // bottom center.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter).padding(24.dp), dashboardEditorSnackbar)
    }
    // The tab menu. Each entry calls close first, which hides this menu before that entry's own
    // action runs.
    if (showTabMenu.value) {
        VoidDialog(SettingsScreenThunk(showTabMenu, 1) as () -> Unit, "Edit ${selectedTab.value.name.lowercase()} tab") {
            val first = remember { FocusRequester() }
            LaunchedEffect(Unit) { runCatching { first.requestFocus() } }
            val close = { showTabMenu.value = false }
            DashboardEditorEntry("Add to tab", "Show a hidden catalog or hub row", false, { close(); DeferredScreenAction(dialogState, selectedTab, 4).invoke() }, true, Modifier.focusRequester(first))
            DashboardEditorEntry("New hub row", "Group several catalogs in one row", false, { close(); DeferredScreenAction(dialogState, selectedTab, 8).invoke() }, true, Modifier)
            DashboardEditorEntry("Hero carousel", "Choose the category shown on top", false, { close(); DeferredScreenAction(dialogState, selectedTab, 3).invoke() }, true, Modifier)
            DashboardEditorEntry("Reset order", "Sort the tab's rows by name", false, { close(); showResetConfirm.value = true }, true, Modifier)
            // The tab's layout: the cinematic backdrop, or the simple list with its hero carousel.
            val layout = remember(profile, selectedTab.value) {
                mutableStateOf(when (selectedTab.value) {
                    DashboardTab.HOME -> profile.homeTabLayout
                    DashboardTab.MOVIES -> profile.moviesTabLayout
                    DashboardTab.SERIES -> profile.seriesTabLayout
                })
            }
            Spacer(Modifier.height(12.dp))
            Text("Layout", color = Color.White.copy(alpha = 0.6f), style = MaterialTheme.typography.bodyMedium)
            // In each pair, the first string is the label shown and the second is the value passed
            // to updateTabLayout.
            VoidSegmentedControl(listOf("Cinematic" to "cinematic", "Simple" to "simple"), layout.value, { value: String ->
                layout.value = value
                viewModel.updateTabLayout(profile.id, selectedTab.value, value)
            })
            Spacer(Modifier.height(16.dp))
            VoidButton("Close", SettingsScreenThunk(showTabMenu, 1) as () -> Unit, Modifier.fillMaxWidth())
        }
    }
    if (showResetConfirm.value) {
        VoidDialog(SettingsScreenThunk(showResetConfirm, 13) as () -> Unit, "Reset order") {
            Text("Rows of this tab will be sorted by name.", color = Color.Gray)
            Spacer(Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                VoidButton("Cancel", SettingsScreenThunk(showResetConfirm, 13) as () -> Unit, Modifier.weight(1f))
                VoidButton("Reset", {
                    // Sorts by the title from editorItemTitle and writes each item's new index.
                    // For example, titles Zeta, Alpha and Mid produce moveItem calls of Alpha to
                    // 0, Mid to 1 and Zeta to 2. The string order is case-sensitive, so Zeta sorts
                    // before apple.
                    editorItems.sortedBy { editorItemTitle(it) }.forEachIndexed { i, item -> viewModel.moveItem(selectedTab.value, item, i) }
                    showResetConfirm.value = false
                }, Modifier.weight(1f), isDestructive = true)
            }
        }
    }
    // Composed on every recomposition of the screen; it draws nothing while dialogState is None.
    DashboardEditorDialogs(
        profile, viewModel, scope, snackbarHostState, configs, editorItems, selectedTab, dialogState, reorderingConfig,
        reorderingHub, pendingFocusKey, focusTabAfterRemoval, showDeleteHubConfirm,
    )
}

/**
 * Shows the one dialog that dialogState names, giving the dialog's first control a requester that
 * receives focus when the dialog opens.
 */
@Composable
private fun DashboardEditorDialogs(
    profile: ProfileEntity,
    viewModel: DashboardViewModel,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    configs: List<CatalogConfigEntity>,
    editorItems: List<EditorListItem>,
    selectedTab: MutableState<DashboardTab>,
    dialogState: MutableState<DialogState>,
    reorderingConfig: MutableState<CatalogConfigEntity?>,
    reorderingHub: MutableState<String?>,
    pendingFocusKey: MutableState<String?>,
    focusTabAfterRemoval: MutableState<Boolean>,
    showDeleteHubConfirm: MutableState<Boolean>,
) {
    val state = dialogState.value
    // Returning here, before any remember call, drops the remembered requester, so a dialog opened
    // later starts with a new one.
    if (state == DialogState.None) return
    // A new requester for each dialog state. The effect below asks for focus whenever the state
    // changes, for example from ManageCategory to RenameCategory.
    val focusRequester = remember(state) { FocusRequester() }
    LaunchedEffect(state) { runCatching { focusRequester.requestFocus() } }
    // No key is needed here because the dialogState object is the same for the screen's whole
    // lifetime.
    val dismiss = remember { DashboardRowDismiss(dialogState) }
    // The selected tab's label, for example Series for SERIES, used in dialog titles and messages.
    val tabLabel = selectedTab.value.name.lowercase().replaceFirstChar { it.uppercase() }
    when (state) {
        is DialogState.ManageCategory -> VoidDialog(dismiss, null, categoryActionsDialogContent(
            state.config.customTitle ?: state.config.catalogName ?: state.config.addonName, state.config, scope, focusRequester, tabLabel,
            editorItems, viewModel, reorderingConfig, dialogState, snackbarHostState, pendingFocusKey, focusTabAfterRemoval, selectedTab,
        ))
        is DialogState.RenameCategory -> {
            // Keyed on state, so opening rename for another category starts from that category's
            // current name.
            val newName = remember(state) { mutableStateOf(state.currentName) }
            val saveRequester = remember { FocusRequester() }
            VoidDialog(dismiss, "Rename Category", renameCategoryDialogContent(focusRequester, newName, saveRequester, viewModel, state, scope, dialogState, snackbarHostState))
        }
        is DialogState.LayoutSettings -> {
            val grid = remember(state) { mutableStateOf(state.config.isInfiniteLoopEnabled) }
            // Clamped to 5..50 for the dialog only: a stored 3 starts at 5 and a stored 80 at 50,
            // while the stored config is left unchanged.
            val count = remember(state) { mutableFloatStateOf(state.config.visibleItemCount.toFloat().coerceIn(5f, 50f)) }
            val looping = remember(state) { mutableStateOf(state.config.isInfiniteScrollingEnabled) }
            VoidDialog(dismiss) {
                DashboardEditorDialogContent("Layout Settings", viewModel, state.config, scope, dialogState, snackbarHostState, focusRequester, grid, count, looping)
            }
        }
        is DialogState.ManageHub -> {
            // The confirmation uses its own flag, so dialogState stays ManageHub while it is
            // shown, and clearing the flag brings back the manage dialog.
            if (showDeleteHubConfirm.value) {
                val content = DeleteHubDialogContent(state.hubItem, showDeleteHubConfirm, focusRequester, editorItems, viewModel, scope,
                    pendingFocusKey, focusTabAfterRemoval, dialogState, snackbarHostState)
                VoidDialog(EditorSectionThunk(showDeleteHubConfirm, 5) as () -> Unit, "Delete Hub Row", content as @Composable ColumnScope.() -> Unit)
            } else {
                VoidDialog(dismiss, null) {
                    ManageHubDialogContent(state.hubItem, focusRequester, tabLabel, editorItems, viewModel, dialogState, reorderingHub,
                        pendingFocusKey, focusTabAfterRemoval, showDeleteHubConfirm, selectedTab, scope, snackbarHostState)
                }
            }
        }
        is DialogState.EditHub -> HubCategoryManagerDialog(state.hubItem.hub, state.hubItem.items, configs, viewModel, dialogState)
        DialogState.CreateHub -> VoidDialog(dismiss, "New Hub Row") {
            CreateHubDialogContent(
                configs,
                HubShapeListHandler(viewModel, selectedTab, dialogState, scope, snackbarHostState) as (String, HubShape, List<CatalogConfigEntity>) -> Unit,
                dismiss, focusRequester,
            )
        }
        is DialogState.HeroCarouselConfig -> HeroCarouselDialog(state.tab, profile, viewModel, configs, scope, dialogState, snackbarHostState, focusRequester)
        is DialogState.AddToTab -> VoidDialog(dismiss, "Add to $tabLabel") {
            // hubRows is collected here as well, so the hidden list is recomputed from the latest
            // hub rows while the dialog is open.
            val hubs by viewModel.hubRows.collectAsState()
            val hidden = viewModel.hiddenItems(selectedTab.value, configs, hubs)
            AddToTabDialogContent(hidden, viewModel, scope, tabLabel, focusRequester, selectedTab, dialogState, snackbarHostState)
        }
        // Never reached at runtime because of the early return above.
        DialogState.None -> Unit
    }
}

/** The hidden catalogs and hub rows of the tab; choosing one adds it at the end of the tab. */
@Composable
private fun ColumnScope.AddToTabDialogContent(
    hidden: List<EditorListItem>,
    viewModel: DashboardViewModel,
    scope: CoroutineScope,
    tabLabel: String,
    focusRequester: FocusRequester,
    selectedTab: MutableState<DashboardTab>,
    dialogState: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState,
) {
    // With nothing hidden, only a message and a focused Close button are shown, and the function
    // returns before the list.
    if (hidden.isEmpty()) {
        Text("Everything is already shown on $tabLabel.", color = Color.Gray)
        Spacer(Modifier.height(24.dp))
        VoidButton("Close", EditorSectionThunk(dialogState, 2) as () -> Unit, Modifier.fillMaxWidth(), focusRequester = focusRequester)
        return
    }
    // Built once per composition; each row below looks up its content by index.
    val content = ItemsIndexedItem(hidden, viewModel, scope, tabLabel, focusRequester, selectedTab, dialogState, snackbarHostState)
    // heightIn caps the list at 320dp, so a long hidden list scrolls inside the dialog and the
    // Cancel button below stays in view.
    LazyColumn(Modifier.heightIn(max = 320.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Rows are keyed by item.key, so each row's state stays with its item when the hidden list
        // changes.
        items(hidden.size, ItemsIndexedKey({ _, item -> item.key }, hidden), ItemsIndexedContentType(hidden)) { index -> content.Content(index) }
    }
    Spacer(Modifier.height(16.dp))
    VoidButton("Cancel", EditorSectionThunk(dialogState, 1) as () -> Unit, Modifier.fillMaxWidth())
}

/** The manage dialog of one hub row: edit, move, hide from the tab or delete it. */
@Composable
private fun ManageHubDialogContent(
    hubItem: EditorListItem.HubRowItem,
    focusRequester: FocusRequester,
    tabLabel: String,
    editorItems: List<EditorListItem>,
    viewModel: DashboardViewModel,
    dialogState: MutableState<DialogState>,
    reorderingHub: MutableState<String?>,
    pendingFocusKey: MutableState<String?>,
    focusTabAfterRemoval: MutableState<Boolean>,
    showDeleteHubConfirm: MutableState<Boolean>,
    selectedTab: MutableState<DashboardTab>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    // The hub's title heads the dialog in the primary color.
    Text(hubItem.hub.title, Modifier.padding(bottom = 24.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
    // Only the first button takes focusRequester, so focus lands on Edit Hub Row when the dialog
    // opens.
    VoidButton("Edit Hub Row", SettingsPairThunk(hubItem, dialogState, 0) as () -> Unit, Modifier.fillMaxWidth(), focusRequester = focusRequester)
    Spacer(Modifier.height(12.dp))
    // Receives the reordering state along with the scope and snackbar host.
    VoidButton("Move Hub Row", EditorItemThunk(hubItem, reorderingHub, dialogState, scope, snackbarHostState, 0) as () -> Unit, Modifier.fillMaxWidth())
    Spacer(Modifier.height(12.dp))
    VoidButton(
        "Hide from $tabLabel",
        EditorRowThunk(hubItem, editorItems, viewModel, tabLabel, pendingFocusKey, focusTabAfterRemoval, selectedTab, dialogState, scope, snackbarHostState, 0) as () -> Unit,
        Modifier.fillMaxWidth(),
    )
    Spacer(Modifier.height(12.dp))
    // The flag passed here is the one DashboardEditorDialogs checks to show the delete
    // confirmation in place of this dialog.
    VoidButton("Delete Hub Row", EditorSectionThunk(showDeleteHubConfirm, 3) as () -> Unit, Modifier.fillMaxWidth(), isDestructive = true)
    Spacer(Modifier.height(24.dp))
    VoidButton("Close", EditorSectionThunk(dialogState, 4) as () -> Unit, Modifier.fillMaxWidth())
}

/** The hero carousel dialog of a tab, with its category picker and disable confirmation steps. */
@Composable
private fun HeroCarouselDialog(
    tab: DashboardTab,
    profile: ProfileEntity,
    viewModel: DashboardViewModel,
    configs: List<CatalogConfigEntity>,
    scope: CoroutineScope,
    dialogState: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState,
    focusRequester: FocusRequester,
) {
    // Remembered per profile and tab. The states below are keyed on heroConfig, so they reset when
    // it does.
    val heroConfig = remember(profile, tab) { DashboardTabThunk(viewModel, profile, tab, 0).invoke() as HeroConfig }
    val selectedCategoryId = remember(heroConfig) { mutableStateOf(heroConfig.categoryId) }
    // The poster count is clamped to 5..20, so a stored 30 starts at 20; auto-scroll seconds are
    // taken as stored, without clamping.
    val posterCount = remember(heroConfig) { mutableFloatStateOf(heroConfig.posterCount.toFloat().coerceIn(5f, 20f)) }
    val autoScroll = remember(heroConfig) { mutableFloatStateOf(heroConfig.autoScrollSeconds.toFloat()) }
    // These two flags have no key, so they survive heroConfig changes; together they choose which
    // of the three dialogs is shown.
    val showCategoryPicker = remember { mutableStateOf(false) }
    val showDisableConfirm = remember { mutableStateOf(false) }
    // The state object is kept, but its value is overwritten on every recomposition, so content
    // holding configsState always reads the latest configs.
    val configsState = remember { mutableStateOf(configs) }.also { it.value = configs }
    val pickerRequester = remember { FocusRequester() }
    when {
        // The picker takes priority over the disable confirmation, which takes priority over the
        // main dialog, so only one VoidDialog is composed at a time.
        showCategoryPicker.value -> VoidDialog(EditorSectionThunk(showCategoryPicker, 11) as () -> Unit, "Choose Category") {
            LaunchedEffect(Unit) { runCatching { pickerRequester.requestFocus() } }
            CategoryPickerDialog(configs, pickerRequester, selectedCategoryId, showCategoryPicker)
        }
        showDisableConfirm.value -> VoidDialog(EditorSectionThunk(showDisableConfirm, 10) as () -> Unit, "Disable Hero Carousel") {
            DisableHeroDialog(tab, showDisableConfirm, focusRequester, viewModel, profile, scope, dialogState, snackbarHostState)
        }
        else -> VoidDialog(DashboardRowDismiss(dialogState), "Hero Carousel") {
            HeroConfigDialogContent(focusRequester, selectedCategoryId, configsState, showCategoryPicker, posterCount, autoScroll,
                showDisableConfirm, heroConfig, viewModel, profile, tab, scope, dialogState, snackbarHostState)(this)
        }
    }
}

/**
 * A category's title is its custom title, else its catalog name, else its addon name; a hub row's
 * title is used as is. The reset sort orders rows by this value.
 */
private fun editorItemTitle(item: EditorListItem) = when (item) {
    is EditorListItem.CategoryItem -> item.config.customTitle ?: item.config.catalogName ?: item.config.addonName
    is EditorListItem.HubRowItem -> item.hub.title
}

/** Closes whichever dashboard dialog is open. */
@Suppress("UNCHECKED_CAST")
private fun DashboardRowDismiss(dialogState: MutableState<DialogState>): () -> Unit = EditorSectionThunk(dialogState, 12) as () -> Unit

/** The rows of the editor list, keyed by [EditorListItem.key]. */
fun dashboardEditorListContent(
    editorItems: List<EditorListItem>,
    scope: CoroutineScope,
    viewModel: DashboardViewModel,
    listState: LazyListState,
    goBackModifier: Modifier,
    selectedTab: MutableState<MainTab>,
    dialogState: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState,
    reorderingConfig: MutableState<CatalogConfigEntity?>,
    reorderingHub: MutableState<String?>,
    pendingFocusKey: MutableState<String?>,
    listScope: LazyListScope,
): Unit? {
    // The suppression covers the unchecked cast of the key lambda in this statement.
    @Suppress("UNCHECKED_CAST")
    listScope.items(editorItems.size, ItemsIndexedKey(IndexedItemHandler(1) as (Int, EditorListItem) -> Any, editorItems), ItemsIndexedContentType(editorItems)) { index ->
        EditorListEntry(index, editorItems, scope, viewModel, listState, goBackModifier, selectedTab, dialogState, snackbarHostState, reorderingConfig, reorderingHub, pendingFocusKey)
    }
    // Always returns Unit; the nullable return type carries no other result.
    return Unit
}

/**
 * One row of the editor list, either a hub row or a category, drawn in reorder mode when its id
 * matches the reordering state.
 */
@Composable
private fun LazyItemScope.EditorListEntry(
    index: Int,
    editorItems: List<EditorListItem>,
    scope: CoroutineScope,
    viewModel: DashboardViewModel,
    listState: LazyListState,
    goBackModifier: Modifier,
    selectedTab: MutableState<MainTab>,
    dialogState: MutableState<DialogState>,
    snackbarHostState: SnackbarHostState,
    reorderingConfig: MutableState<CatalogConfigEntity?>,
    reorderingHub: MutableState<String?>,
    pendingFocusKey: MutableState<String?>,
) {
    val item = editorItems[index]
    // In a keyed lazy item, remember follows the item's key, so a row's requester moves with the
    // row when the order changes.
    val requester = remember { FocusRequester() }
    when (item) {
        is EditorListItem.HubRowItem -> {
            // A hub row is in reorder mode when its id equals reorderingHub.
            val isReordering = reorderingHub.value == item.hub.id
            // Reruns whenever pendingFocusKey changes, which is how a key set by focusNeighbour
            // reaches each row.
            LaunchedEffect(pendingFocusKey.value) { FocusHubRowEffect(item, pendingFocusKey, requester)(this) }
            // Reruns when reorder mode toggles or the item's order changes, for example after each
            // move up or down.
            LaunchedEffect(isReordering, item.order) { ReorderCompleteEffect(isReordering, requester)(this) }
            VoidHubEditorItem(
                item.hub, item.items.size, isReordering, requester,
                ItemClickAction(isReordering, item, reorderingHub, scope, snackbarHostState, dialogState),
                MoveUpAction(index, viewModel, item, scope, selectedTab, listState),
                MoveDownRowAction(index, editorItems, viewModel, item, scope, selectedTab, listState),
                goBackModifier,
            )
        }
        is EditorListItem.CategoryItem -> {
            // Categories are matched on uniqueId, so a changed copy of the same config still
            // counts as the one being reordered.
            val isReordering = reorderingConfig.value?.uniqueId == item.config.uniqueId
            LaunchedEffect(pendingFocusKey.value) { FocusCategoryEffect(item, pendingFocusKey, requester)(this) }
            LaunchedEffect(isReordering, item.order) { ReorderCompleteEffect(isReordering, requester)(this) }
            VoidEditorItem(
                item.config, isReordering, requester,
                ManageCategoryOrFinishAction(isReordering, item.config, reorderingConfig, scope, snackbarHostState, dialogState),
                MoveEditorItemUpAction(index, viewModel, item, scope, selectedTab, listState),
                MoveDownButtonAction(index, editorItems, viewModel, item, scope, selectedTab, listState),
                goBackModifier,
            )
        }
    }
}

/** A tab of the editor's tab row. */
@Composable
fun DashboardTabChip(label: String, isSelected: Boolean, rowFocused: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // Full white when the chip is selected or the tab row has focus, otherwise white at 60% alpha.
    Text(
        label,
        color = if (isSelected || rowFocused) Color.White else Color.White.copy(alpha = 0.6f),
        style = MaterialTheme.typography.titleMedium,
        modifier = modifier.settingsItem(null, onClick, isSelected).padding(horizontal = 20.dp, vertical = 10.dp),
    )
}

/** A toolbar button of the editor. */
@Composable
fun DashboardToolbarButton(text: String, onClick: () -> Unit, modifier: Modifier, isPrimary: Boolean) {
    VoidButton(text, onClick, modifier, isPrimary)
}

/** An entry of the editor's menus: title, explanation, and whether it is the current choice. */
@Composable
fun DashboardEditorEntry(title: String, subtitle: String, isSelected: Boolean, onClick: () -> Unit, enabled: Boolean, modifier: Modifier) {
    // Clicks do nothing when enabled is false, and the title turns gray. The padding before
    // settingsItem spaces the entries apart; the padding after it pads their content.
    Column(modifier.fillMaxWidth().padding(vertical = 4.dp).settingsItem(null, { if (enabled) onClick() }, isSelected).padding(horizontal = 16.dp, vertical = 10.dp)) {
        Text(title, color = if (enabled) Color.White else Color.Gray, style = MaterialTheme.typography.bodyLarge)
        Text(subtitle, color = Color.White.copy(alpha = 0.5f), style = MaterialTheme.typography.bodySmall)
    }
}

/** A catalog checkbox of the editor's forms. */
@Composable
fun DashboardEditorField(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, focusRequester: FocusRequester?) {
    VoidCheckboxRow(label, checked, onCheckedChange, modifier, focusRequester)
}

// Restart entries of the composables above, for callers that pass the composer themselves.

@Composable
fun recomposeDashboardEditor(onBack: () -> Unit, requestInitialFocus: Boolean, profile: ProfileEntity, viewModel: DashboardViewModel, changed: Int, default: Int): Unit? {
    // changed and default are not used; the call forwards its other arguments unchanged and
    // returns Unit, as do the entries below.
    DashboardEditorScreen(onBack, requestInitialFocus, profile, viewModel)
    return Unit
}

@Composable
fun dashboardEditorCatalog(config: CatalogConfigEntity, isSelected: Boolean, focusRequester: FocusRequester, onMenu: () -> Unit, onMoveUp: () -> Unit, onMoveDown: () -> Unit, modifier: Modifier, changed: Int, default: Int): Unit? {
    VoidEditorItem(config, isSelected, focusRequester, onMenu, onMoveUp, onMoveDown, modifier)
    return Unit
}

@Composable
fun dashboardHubRow(hub: HubRowEntity, itemCount: Int, isSelected: Boolean, focusRequester: FocusRequester, onMenu: () -> Unit, onMoveUp: () -> Unit, onMoveDown: () -> Unit, modifier: Modifier, changed: Int, default: Int): Unit? {
    VoidHubEditorItem(hub, itemCount, isSelected, focusRequester, onMenu, onMoveUp, onMoveDown, modifier)
    return Unit
}

@Composable
fun restartDashboardEditorItem(label: String, isSelected: Boolean, rowFocused: Boolean, onClick: () -> Unit, modifier: Modifier, changed: Int, default: Int): Unit? {
    DashboardTabChip(label, isSelected, rowFocused, onClick, modifier)
    return Unit
}

@Composable
fun dashboardEditorRow(text: String, onClick: () -> Unit, modifier: Modifier, isPrimary: Boolean, changed: Int, default: Int): Unit? {
    DashboardToolbarButton(text, onClick, modifier, isPrimary)
    return Unit
}

@Composable
fun `dashboardEditorItem$lambda`(title: String, subtitle: String, isSelected: Boolean, onClick: () -> Unit, enabled: Boolean, modifier: Modifier, changed: Int, default: Int): Unit? {
    DashboardEditorEntry(title, subtitle, isSelected, onClick, enabled, modifier)
    return Unit
}

@Composable
fun `dashboardEditorField$lambda`(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, focusRequester: FocusRequester?, changed: Int, default: Int): Unit? {
    DashboardEditorField(label, checked, onCheckedChange, modifier, focusRequester)
    return Unit
}

@Composable
fun recomposeHubRowItem(item: HubRowItemEntity, isReordering: Boolean, onClick: () -> Unit, onMoveUp: () -> Unit, onMoveDown: () -> Unit, changed: Int): Unit? {
    // Forwards to HubItemRow; changed is not used.
    HubItemRow(item, isReordering, onClick, onMoveUp, onMoveDown)
    return Unit
}

// State accessors of the editor, shared with its actions and effects.

fun showSnackbar(scope: CoroutineScope, host: SnackbarHostState, message: String) {
    // Launched in scope because showSnackbar suspends until the snackbar is dismissed; a second
    // call made while one is showing waits its turn in the host.
    scope.launch { host.showSnackbar(message) }
}

fun `DashboardEditorScreen$showSnackbar`(scope: CoroutineScope, host: SnackbarHostState, message: String) = showSnackbar(scope, host, message)

/**
 * Returns the same value as getSelectedTab below.
 */
fun `DashboardEditorScreen$lambda$3`(selectedTab: MutableState<MainTab>): MainTab = selectedTab.value

fun getSelectedTab(selectedTab: MutableState<MainTab>): MainTab = selectedTab.value

fun `DashboardEditorScreen$lambda$10`(dialogState: MutableState<DialogState>, value: DialogState) = setDialogState(dialogState, value)

fun `DashboardEditorScreen$lambda$16`(reorderingHub: MutableState<String?>, value: Any?) {
    // value must be a String or null; any other type fails the cast.
    reorderingHub.value = value as String?
}

fun `DashboardEditorScreen$lambda$18`(pendingFocusKey: MutableState<String?>): String? = pendingFocusKey.value

fun `DashboardEditorScreen$lambda$19`(pendingFocusKey: MutableState<String?>, value: String?) = setPendingFocusKey(pendingFocusKey, value)

fun setDialogState(dialogState: MutableState<DialogState>, value: DialogState) {
    dialogState.value = value
}

fun setReorderingConfig(reorderingConfig: MutableState<CatalogConfigEntity?>, value: CatalogConfigEntity?) {
    reorderingConfig.value = value
}

fun setPendingFocusKey(pendingFocusKey: MutableState<String?>, value: String?) {
    pendingFocusKey.value = value
}

fun setFocusTabAfterRemoval(focusTabAfterRemoval: MutableState<Boolean>, value: Boolean) {
    focusTabAfterRemoval.value = value
}

fun setShowDeleteHubConfirm(showDeleteHubConfirm: MutableState<Boolean>, value: Boolean) {
    showDeleteHubConfirm.value = value
}

fun setShowAddCategoryToHub(showAddCategoryToHub: MutableState<Boolean>, value: Boolean) {
    showAddCategoryToHub.value = value
}

/**
 * Shared by the show and dismiss pairs below; always returns Unit.
 */
private fun setFlag(state: MutableState<Boolean>, value: Boolean): Unit? {
    state.value = value
    return Unit
}

// Openers and closers of the editor's menus and dialogs.

fun dismissTabMenu(state: MutableState<Boolean>) = setFlag(state, false)
/**
 * Each show and dismiss pair only sets the flag it is given to true or false.
 */
fun showTabMenu(state: MutableState<Boolean>) = setFlag(state, true)
fun dismissRenameTabDialog(state: MutableState<Boolean>) = setFlag(state, false)
fun showRenameTabDialog(state: MutableState<Boolean>) = setFlag(state, true)
fun dismissAddTabDialog(state: MutableState<Boolean>) = setFlag(state, false)
fun showAddTabDialog(state: MutableState<Boolean>) = setFlag(state, true)
fun dismissDeleteTabConfirm(state: MutableState<Boolean>) = setFlag(state, false)
fun showDeleteTabConfirm(state: MutableState<Boolean>) = setFlag(state, true)
fun dismissAddHubDialog(state: MutableState<Boolean>) = setFlag(state, false)
fun showAddHubDialog(state: MutableState<Boolean>) = setFlag(state, true)
fun dismissAddCatalogDialog(state: MutableState<Boolean>) = setFlag(state, false)
fun showAddCatalogDialog(state: MutableState<Boolean>) = setFlag(state, true)
fun dismissResetConfirm(state: MutableState<Boolean>) = setFlag(state, false)
fun showResetConfirm(state: MutableState<Boolean>) = setFlag(state, true)

/** Closes the "add to tab" dialog from its Cancel button. */
fun dismissDialogOnCancel(dialogState: MutableState<DialogState>): Unit? {
    dialogState.value = DialogState.None
    return Unit
}

/** Closes the "add to tab" dialog from its Close button (shown when nothing is hidden). */
fun dismissDialogOnClose(dialogState: MutableState<DialogState>): Unit? {
    // Has the same effect as dismissDialogOnCancel: both set DialogState.None.
    dialogState.value = DialogState.None
    return Unit
}

// The tab menu's actions: each takes the dialog state and the selected tab.

fun openSectionEditor(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? {
    // Opens the hero carousel dialog for the tab selected at the time of the call; later tab
    // changes do not update it.
    dialogState.value = DialogState.HeroCarouselConfig(selectedTab.value)
    return Unit
}

fun openItemEditor(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? {
    // AddToTab carries the tab's enum name, for example MOVIES.
    dialogState.value = DialogState.AddToTab(selectedTab.value.name)
    return Unit
}

/** Closes the open dialog without applying anything. */
fun confirmDelete(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? = cancelEdit(dialogState, selectedTab)

/** Selects the tab left of the current one (wrapping around). */
fun moveUp(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? {
    val tabs = DashboardTab.entries
    // Adding tabs.size before the modulo keeps the index non-negative. With the three tabs,
    // ordinal 0 gives (0 + 3 - 1) % 3 = 2, the last tab, whereas Kotlin's % would give -1 for 0 -
    // 1.
    selectedTab.value = tabs[(selectedTab.value.ordinal + tabs.size - 1) % tabs.size]
    return Unit
}

/** Selects the tab right of the current one (wrapping around). */
fun moveDown(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? {
    val tabs = DashboardTab.entries
    // With the three tabs, ordinal 2 gives (2 + 1) % 3 = 0, wrapping to the first tab.
    selectedTab.value = tabs[(selectedTab.value.ordinal + 1) % tabs.size]
    return Unit
}

fun toggleVisible(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? {
    // Toggles CreateHub: an open create form closes, and from None or any other dialog the form
    // opens.
    dialogState.value = if (dialogState.value == DialogState.CreateHub) DialogState.None else DialogState.CreateHub
    return Unit
}

fun resetLayout(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? {
    // Goes back to HOME and closes any dialog; nothing is saved.
    selectedTab.value = DashboardTab.HOME
    dialogState.value = DialogState.None
    return Unit
}

/**
 * Only closes the dialog, exactly as cancelEdit does.
 */
fun saveLayout(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? = cancelEdit(dialogState, selectedTab)

fun cancelEdit(dialogState: MutableState<DialogState>, selectedTab: MutableState<DashboardTab>): Unit? {
    dialogState.value = DialogState.None
    return Unit
}

/** Moves a slider value by one step and clamps it to its range. */
private fun stepValue(value: Float, step: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit): Unit? {
    // For example, value 48 with step 4 and range 10..50 gives 52, which is clamped to 50; a
    // negative step moves down in the same way.
    onChange((value + step).coerceIn(range))
    return Unit
}

fun commitRowHeight(value: Float, step: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) = stepValue(value, step, range, onChange)
fun commitItemSpacing(value: Float, step: Float, range: ClosedFloatingPointRange<Float>, onChange: (Float) -> Unit) = stepValue(value, step, range, onChange)

/** The saved hero carousel of [tab]. */
fun dashboardTabItem(viewModel: DashboardViewModel, profile: ProfileEntity, tab: DashboardTab): HeroConfig = heroFor(profile, tab)

/** The line under the tab row telling which category the tab's hero carousel shows. */
fun dashboardTabLabel(viewModel: DashboardViewModel, profile: ProfileEntity, tab: DashboardTab): String {
    // A tab whose hero config has no category id returns the off text right away.
    val id = heroFor(profile, tab).categoryId ?: return "Hero carousel: off"
    // Reads the flow's current value rather than a collected one, so the text is only as fresh as
    // the last call.
    val config = viewModel.catalogConfigs.value.firstOrNull { it.uniqueId == id }
    // A category id with no matching config, such as one for a removed catalog, shows unknown
    // category.
    return "Hero carousel: " + (config?.let { it.customTitle ?: it.catalogName ?: it.addonName } ?: "unknown category")
}

/** The hub row as last stored: the editor's copy of [hub] is taken when it opens. */
private fun storedHubRow(viewModel: DashboardViewModel, hub: HubRowEntity): HubRowEntity =
    viewModel.hubRows.value.firstOrNull { it.hubRow.id == hub.id }?.hubRow ?: hub

/** Saves the hub row's title from [title]. */
fun hubRowEditor(viewModel: DashboardViewModel, hub: HubRowEntity, title: MutableState<String>): Unit? {
    val stored = storedHubRow(viewModel, hub)
    // The title is trimmed, and a blank one keeps the stored title: "  Picks " saves Picks, while
    // "   " keeps the current title. Every other field comes from the stored row.
    viewModel.updateHubRow(stored.copy(title = title.value.trim().ifEmpty { stored.title }))
    return Unit
}

/** Puts the hub row's stored title back into [title]. */
fun hubRowPreview(viewModel: DashboardViewModel, hub: HubRowEntity, title: MutableState<String>): Unit? {
    title.value = storedHubRow(viewModel, hub).title
    return Unit
}

/** Stores the shape chosen for the hub row. */
fun onHubRowStringChanged(viewModel: DashboardViewModel, hub: HubRowEntity, shape: MutableState<String>, value: String): Unit? {
    shape.value = value
    // The local state is set first so the control shows the choice; the row saved is the stored
    // copy with only its shape replaced.
    viewModel.updateHubRow(storedHubRow(viewModel, hub).copy(shape = value))
    return Unit
}

/** Creates the hub row of the "new hub row" dialog on the selected tab. */
fun hubShapeEditorContent(
    viewModel: DashboardViewModel,
    selectedTab: MutableState<DashboardTab>,
    dialogState: MutableState<DialogState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    title: String,
    shape: HubShape,
    categories: List<CatalogConfigEntity>,
): Unit? {
    // The shape is stored as the enum name in lower case; the form's categories are passed in as
    // given.
    viewModel.createHubRow(title, shape.name.lowercase(), selectedTab.value, categories)
    dialogState.value = DialogState.None
    showSnackbar(scope, snackbarHostState, "Hub row created")
    return Unit
}

/** Saves the hub row being edited: title, shape and items, then closes its dialog. */
fun saveHubRow(
    viewModel: DashboardViewModel,
    hub: HubRowEntity,
    title: MutableState<String>,
    shape: MutableState<HubShape>,
    dialogState: MutableState<DialogState>,
    items: MutableState<List<HubRowItemEntity>>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): Unit? {
    // Unlike hubRowEditor, this copies the hub passed in rather than the stored row; a blank title
    // keeps hub.title.
    viewModel.updateHubRow(hub.copy(title = title.value.trim().ifEmpty { hub.title }, shape = shape.value.name.lowercase()))
    // The items are saved after the row itself, and the dialog closes only after both calls are
    // made.
    viewModel.saveHubItems(hub.id, items.value)
    dialogState.value = DialogState.None
    showSnackbar(scope, snackbarHostState, "Hub row updated")
    return Unit
}

/** Stores the reordered items of a hub row and closes its dialog. */
fun saveRowItems(current: List<HubRowItemEntity>, viewModel: DashboardViewModel, hub: HubRowEntity, dialogState: MutableState<DialogState>, items: List<HubRowItemEntity>): Unit? {
    // The save is skipped when the two lists are equal element by element, so closing without
    // changes writes nothing; the dialog closes either way.
    if (items != current) viewModel.saveHubItems(hub.id, items)
    dialogState.value = DialogState.None
    return Unit
}

/**
 * The index is ignored; the key alone identifies the row.
 */
fun renderEditorItem(index: Int, item: EditorListItem): Any = item.key

fun runIfEditable(editable: Boolean, action: () -> Unit): Unit? {
    if (editable) action()
    return Unit
}

fun selectHubShape(state: MutableState<HubShape>, shape: HubShape): Unit? {
    state.value = shape
    return Unit
}

/** Selects [tab] unless it is already the selected one. */
fun selectTab(isSelected: Boolean, tab: DashboardTab, selectedTab: MutableState<DashboardTab>): Unit? {
    // Does nothing when the tab is already selected.
    if (!isSelected) selectedTab.value = tab
    return Unit
}

fun toggleTabSetting(onChange: (Boolean) -> Unit, current: Boolean): Unit? {
    // Passes the opposite of current, so true becomes false.
    onChange(!current)
    return Unit
}

private fun setFocus(state: MutableState<Boolean>, focusState: FocusState): Unit? {
    // hasFocus is true when this node or any of its children holds focus, so moving focus between
    // children keeps the flag set.
    state.value = focusState.hasFocus
    return Unit
}

fun updateCatalogFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocus(state, focusState)
fun updateHubRowFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocus(state, focusState)
/**
 * All four update functions do the same thing: copy hasFocus into the given flag.
 */
fun updateTabFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocus(state, focusState)
fun updateToolbarFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocus(state, focusState)

fun updateTabName(state: MutableState<String>, value: String): Unit? {
    state.value = value
    return Unit
}

/** The back action of the editor's screens: leaves through [onBack]. */
private fun leave(onBack: () -> Unit): Unit? {
    onBack()
    return Unit
}

/**
 * All eight entries do the same thing: call onBack and return Unit.
 */
fun screenContent0(onBack: () -> Unit) = leave(onBack)
fun screenContent1(onBack: () -> Unit) = leave(onBack)
fun screenContent2(onBack: () -> Unit) = leave(onBack)
fun screenContent3(onBack: () -> Unit) = leave(onBack)
fun screenContent4(onBack: () -> Unit) = leave(onBack)
fun screenContent5(onBack: () -> Unit) = leave(onBack)
fun screenContent6(onBack: () -> Unit) = leave(onBack)
fun screenContent7(onBack: () -> Unit) = leave(onBack)

// The manage-hub dialog's actions.

fun openEditHubDialog(hubItem: EditorListItem.HubRowItem, dialogState: MutableState<DialogState>): Unit? {
    // Swaps the manage dialog for the hub editor on the same hub item.
    dialogState.value = DialogState.EditHub(hubItem)
    return Unit
}

fun setDeleteHubConfirmVisible(showDeleteHubConfirm: MutableState<Boolean>): Unit? {
    setShowDeleteHubConfirm(showDeleteHubConfirm, true)
    return Unit
}

fun dismissDialogAfterMove(dialogState: MutableState<DialogState>): Unit? {
    dialogState.value = DialogState.None
    return Unit
}

/** Puts the hub row in reorder mode and closes the dialog, as the category "Move" does. */
fun startReorderingHub(hubItem: EditorListItem.HubRowItem, reorderingHub: MutableState<String?>, dialogState: MutableState<DialogState>, scope: CoroutineScope, snackbarHostState: SnackbarHostState): Unit? {
    // Only the id is kept; EditorListEntry compares it with each hub row's id.
    reorderingHub.value = hubItem.hub.id
    dialogState.value = DialogState.None
    // The snackbar is launched in scope, so the dialog closes without waiting for it.
    showSnackbar(scope, snackbarHostState, "Use \u25b2\u25bc to reorder, OK when done")
    return Unit
}

/** Hides the hub row from the tab, moving focus to a neighbour row or to the tab row. */
fun hideHubRowFromTab(
    hubItem: EditorListItem.HubRowItem,
    editorItems: List<EditorListItem>,
    viewModel: DashboardViewModel,
    tabLabel: String,
    pendingFocusKey: MutableState<String?>,
    focusTabAfterRemoval: MutableState<Boolean>,
    selectedTab: MutableState<DashboardTab>,
    dialogState: MutableState<DialogState>,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
): Unit? {
    // Runs before removeItemFromTab, while editorItems still contains the row, so the row's index
    // and neighbours can be found.
    focusNeighbour(hubItem.key, editorItems, pendingFocusKey, focusTabAfterRemoval)
    viewModel.removeItemFromTab(hubItem, selectedTab.value)
    dialogState.value = DialogState.None
    showSnackbar(scope, snackbarHostState, "Hidden from $tabLabel")
    return Unit
}

/** Records the row to focus once the row with [key] is gone: the one above, else the one below, else the tab row. */
internal fun focusNeighbour(key: String, editorItems: List<EditorListItem>, pendingFocusKey: MutableState<String?>, focusTabAfterRemoval: MutableState<Boolean>) {
    // indexOfFirst returns -1 when the key is not in the list, and that case leads to focusing the
    // tab row.
    val index = editorItems.indexOfFirst { it.key == key }
    // For rows [a, b, c], removing b focuses a and removing a focuses b; removing the only row, or
    // a key not in the list, gives null.
    val next = if (index > 0) editorItems[index - 1].key else if (index >= 0 && editorItems.size > 1) editorItems[index + 1].key else null
    // A null neighbour sets focusTabAfterRemoval, which the screen's effect turns into a focus
    // request on the selected tab chip.
    if (next != null) setPendingFocusKey(pendingFocusKey, next) else setFocusTabAfterRemoval(focusTabAfterRemoval, true)
}

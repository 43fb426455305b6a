/*
 * Renders the settings screen where a profile picks its color theme. ThemeScreen takes the profile
 * from LocalSettingsProfile and shows one of two views: while creating or editing, it shows
 * ThemeEditorScreen; otherwise it shows a row with a theme grid pane and a current-theme pane. A
 * theme handed back through pendingTheme is saved through SettingsViewModel and then selected for
 * the profile through ThemeManager. ThemeScreenContent collects the themes and the current theme,
 * and opens its manage and delete dialogs through two nullable states. The plain functions below
 * only set or forward such MutableStates, and the entries with changed and default call the
 * composables with their other arguments.
 */
package com.galvelin.app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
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
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.player.PlayerScreenLambda
import com.galvelin.app.ui.theme.ThemeManager

/** The profile the settings screens edit, for screens that take no profile parameter. */
val LocalSettingsProfile = compositionLocalOf<ProfileEntity?> { null }

/** Chooses the profile's color theme; custom themes can be created, edited and deleted. */
@Composable
fun ThemeScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // With no profile provided the local keeps its null default, and the screen composes nothing
    // at all.
    val profile = LocalSettingsProfile.current ?: return
    val themeManager: ThemeManager = hiltViewModel()
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    // A non-null value opens the editor on that theme; the state is remembered, so it survives
    // recomposition.
    val editing = remember { SettingsScreenProvider(5).invoke() as MutableState<ThemeEntity?> }
    val creating = remember { mutableStateOf(false) }
    val pendingTheme = remember { mutableStateOf<ThemeEntity?>(null) }
    // Restarts whenever pendingTheme changes; a null value returns at once, so the reset at the
    // end does not loop.
    LaunchedEffect(pendingTheme.value) {
        val theme = pendingTheme.value ?: return@LaunchedEffect
        // The save is called before the selection, whose load looks an id that is not built in up
        // through the DAO.
        settingsViewModel.saveTheme(theme)
        themeManager.selectTheme(profile.id, theme.id)
        // Clearing means the same theme handed back later is again a change of key and is saved
        // and selected again.
        pendingTheme.value = null
    }
    Box(modifier.fillMaxSize()) {
        // Creating with editing still null passes null to the editor, for a new theme; the editor
        // replaces both panes.
        if (creating.value || editing.value != null) {
            // Remembered once, which is enough because it writes to the state objects rather than
            // capturing their values.
            val done = remember { { creating.value = false; editing.value = null } }
            ThemeEditorScreen(
                editing.value,
                HubShapeListHandler(themeManager, profile, done, pendingTheme, editing) as (String, Long, Long) -> Unit,
                done,
            )
        } else {
            // The grid pane takes the width left over through weight, and the side pane keeps a
            // fixed 260dp.
            Row(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 32.dp), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                Box(Modifier.weight(1f)) {
                    // Both panes get the same callbacks; they differ only in requestFocus (true
                    // here) and the last argument (0 here, 1 in the side pane). The result is
                    // invoked in place as a composable.
                    val content = ThemeScreenFunction(profile, themeManager, onBack, ThemeScreenThunk(creating, 7),
                        { theme: ThemeEntity -> editing.value = theme }, true, 0, 0, 0)
                    (content as @Composable () -> Unit)()
                }
                Box(Modifier.width(260.dp)) {
                    val preview = ThemeScreenFunction(profile, themeManager, onBack, ThemeScreenThunk(creating, 7),
                        { theme: ThemeEntity -> editing.value = theme }, false, 0, 0, 1)
                    (preview as @Composable () -> Unit)()
                }
            }
        }
    }
}

/** The theme grid with its manage and delete dialogs. */
@Composable
fun ThemeScreenContent(
    profile: ProfileEntity,
    themeManager: ThemeManager,
    onBack: () -> Unit,
    onCreate: () -> Unit,
    onEdit: (ThemeEntity) -> Unit,
    requestFocus: Boolean,
) {
    val settingsViewModel: SettingsViewModel = hiltViewModel()
    val themes by settingsViewModel.themes.collectAsState()
    // Seeded with the manager's value so the first frame already knows the selection; the effect
    // below then mirrors every later emission.
    val currentTheme = remember { mutableStateOf(themeManager.currentTheme.value) }
    LaunchedEffect(themeManager) { themeManager.currentTheme.collect { currentTheme.value = it } }
    // A non-null value shows the matching dialog below; both can be set at once, and then both
    // dialogs are composed.
    val themeToManage = remember { mutableStateOf<ThemeEntity?>(null) }
    val themeToDelete = remember { mutableStateOf<ThemeEntity?>(null) }
    val firstCard = remember { FocusRequester() }
    val gridFocused = remember { mutableStateOf(false) }
    // Keyed on onBack, so a new callback gets a new handler rather than a stale one.
    BackHandler(onBack = remember(onBack) { ScreenContentThunk(18, onBack) as () -> Unit })
    // Keyed on whether the list is non-empty: the effect runs on the first, empty frame and again
    // once themes arrive, but not on later changes to the list. runCatching absorbs the exception
    // requestFocus throws when the requester is not yet attached to a node.
    LaunchedEffect(themes.isNotEmpty()) { if (requestFocus && themes.isNotEmpty()) runCatching { firstCard.requestFocus() } }
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Themes", Modifier.weight(1f), color = Color.White, style = MaterialTheme.typography.headlineMedium)
            VoidButton("Create Theme", onCreate, Modifier.onFocusChanged(SettingsValueHandler(gridFocused, 24) as (FocusState) -> Unit))
        }
        Spacer(Modifier.height(16.dp))
        // Four fixed columns: for example, 5 built-in themes plus 2 custom ones fill one row of 4
        // and a second row of 3.
        LazyVerticalGrid(
            GridCells.Fixed(4),
            Modifier.onFocusChanged(SettingsValueHandler(gridFocused, 28) as (FocusState) -> Unit),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The content is invoked as an extension of the grid's own LazyGridScope receiver.
            val content = PlayerScreenLambda(themes, firstCard, Modifier.goBack(onBack), themeManager, profile, currentTheme, themeToManage, 1)
            (content as LazyGridScope.() -> Unit)()
        }
    }
    // Each dialog remembers its requester inside the let block, so closing the dialog drops it and
    // reopening it makes a new one.
    themeToManage.value?.let { theme ->
        val requester = remember { FocusRequester() }
        LaunchedEffect(theme) { runCatching { requester.requestFocus() } }
        VoidDialog(EditorSectionThunk(themeToManage, 29) as () -> Unit, null,
            ThemeManageDialogContent(theme, onEdit, requester, themeToManage, themeToDelete) as @Composable ColumnScope.() -> Unit)
    }
    themeToDelete.value?.let { theme ->
        val requester = remember { FocusRequester() }
        LaunchedEffect(theme) { runCatching { requester.requestFocus() } }
        // Unlike the manage dialog, this one has a title; its content gets a no-op lambda and the
        // delete state itself.
        VoidDialog(SettingsScreenThunk(themeToDelete, 0) as () -> Unit, "Delete Theme",
            ConfirmDeleteDialogContent(theme, requester, themeManager, {}, themeToDelete) as @Composable ColumnScope.() -> Unit)
    }
}

/** The colors of the profile's current theme. */
@Composable
fun ThemeScreenPreview(
    profile: ProfileEntity,
    themeManager: ThemeManager,
    onBack: () -> Unit,
    onCreate: () -> Unit,
    onEdit: (ThemeEntity) -> Unit,
    requestFocus: Boolean,
) {
    val theme by themeManager.currentTheme.collectAsState()
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Current theme", color = Color.White.copy(alpha = 0.6f), style = MaterialTheme.typography.labelMedium)
        // While no theme is loaded (null), the profile's stored themeId is shown in place of a
        // name.
        Text(theme?.name ?: profile.themeId, color = Color.White, style = MaterialTheme.typography.titleLarge)
        theme?.let {
            // Shows four of the theme's colors in a fixed order; the muted text and error colors
            // are left out.
            listOf("Primary" to it.primaryColor, "Background" to it.backgroundColor, "Surface" to it.surfaceColor, "Text" to it.textColor).forEach { (label, color) ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ColorSwatch(color)
                    Spacer(Modifier.width(12.dp))
                    Text(label, color = Color.White)
                }
            }
        }
    }
}

/** A round sample of an ARGB color. */
@Composable
fun ColorSwatch(color: Long) {
    // toInt keeps the low 32 bits, which is the ARGB packing Color(Int) reads: for example,
    // 0xFF7C9CFF as a Long becomes the Int 0xFF7C9CFF, with alpha FF.
    Box(Modifier.size(28.dp).clip(CircleShape).background(Color(color.toInt())).border(1.dp, Color.White.copy(alpha = 0.4f), CircleShape))
}

/** One theme of the grid: its colors and name; OK selects it, a long press manages a custom one. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThemeCard(theme: ThemeEntity, isSelected: Boolean, focusRequester: FocusRequester?, modifier: Modifier, onSelect: () -> Unit, onManage: (() -> Unit)?) {
    val focused = remember { mutableStateOf(false) }
    Column(
        modifier
            .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
            .onFocusChanged { focused.value = it.isFocused }
            .onPreviewKeyEvent {
                // Only a Menu key-down is consumed, and only when managing is possible; returning
                // true stops the event there, while other keys fall through to the click handling.
                val menu = onManage != null && it.type == KeyEventType.KeyDown && it.key == Key.Menu
                if (menu) onManage?.invoke()
                menu
            }
            .clip(RoundedCornerShape(12.dp))
            .background(Color(theme.backgroundColor.toInt()))
            .border(if (focused.value) 3.dp else if (isSelected) 2.dp else 1.dp, if (focused.value || isSelected) Color(theme.primaryColor.toInt()) else Color.White.copy(alpha = 0.2f), RoundedCornerShape(12.dp))
            .combinedClickable(onLongClick = onManage, onClick = onSelect)
            .padding(14.dp),
    ) {
        Box(Modifier.fillMaxWidth().height(36.dp).clip(RoundedCornerShape(6.dp)).background(Color(theme.primaryColor.toInt())))
        Spacer(Modifier.height(10.dp))
        Text(theme.name, color = Color(theme.textColor.toInt()), style = MaterialTheme.typography.bodyMedium)
        Text(if (isSelected) "Selected" else theme.category, color = Color(theme.textMutedColor.toInt()), style = MaterialTheme.typography.bodySmall)
    }
}

// The grid content and the state helpers of the screen.

fun themeListContent(
    themes: List<ThemeEntity>,
    firstCard: FocusRequester,
    goBackModifier: Modifier,
    themeManager: ThemeManager,
    profile: ProfileEntity,
    currentTheme: State<ThemeEntity?>,
    themeToManage: MutableState<ThemeEntity?>,
    gridScope: LazyGridScope,
): Unit? {
    // Every item spans one cell, so rows hold exactly four cards; key, span, content type and
    // content all read the same themes list.
    @Suppress("UNCHECKED_CAST")
    gridScope.items(
        themes.size,
        ThemeItemsKeyFunction(SettingsScreenMapper(2) as (Any?) -> Any, themes),
        ThemeItemsSpanFunction({ GridItemSpan(1) }, themes) as LazyGridItemSpanScope.(Int) -> GridItemSpan,
        ThemeItemsContentTypeFunction(ThemeItemsNullFunction, themes),
        ThemeItemContent(themes, themes, firstCard, goBackModifier, themeManager, profile, currentTheme, themeToManage)
            as @Composable androidx.compose.foundation.lazy.grid.LazyGridItemScope.(Int) -> Unit,
    )
    return Unit
}

fun themeSelected(theme: ThemeEntity): Any = theme.id

private val noTheme = ThemeEntity("", "", 0, 0, 0, 0, 0, 0, false, "")

/**
 * Never returns null: with no current theme it gives the placeholder, whose isBuiltIn is false.
 */
fun getCurrentTheme(currentTheme: State<ThemeEntity?>): ThemeEntity = currentTheme.value ?: noTheme

fun setThemeToManage(themeToManage: MutableState<ThemeEntity?>, theme: ThemeEntity?) {
    themeToManage.value = theme
}

fun setThemeToDelete(themeToDelete: MutableState<ThemeEntity?>, theme: ThemeEntity?) {
    themeToDelete.value = theme
}

/** The chosen card becomes the theme to apply. */
fun applyTheme(card: MutableState<ThemeEntity?>, pending: MutableState<ThemeEntity?>): Unit? {
    // A null card is copied too, which clears the pending theme.
    pending.value = card.value
    return Unit
}

fun previewTheme(card: MutableState<ThemeEntity?>, preview: MutableState<ThemeEntity?>): Unit? {
    preview.value = card.value
    return Unit
}

/** Asks to delete the chosen card's theme; built-in themes cannot be deleted. */
fun deleteTheme(card: MutableState<ThemeEntity?>, themeToDelete: MutableState<ThemeEntity?>): Unit? {
    // A null or built-in card leaves themeToDelete unchanged rather than clearing it; for example,
    // the built-in VOID theme never reaches the delete dialog.
    card.value?.takeIf { !it.isBuiltIn }?.let { themeToDelete.value = it }
    return Unit
}

fun editTheme(card: MutableState<ThemeEntity?>, editing: MutableState<ThemeEntity?>): Unit? {
    // Same filter as deleteTheme: built-in themes are never opened for editing.
    card.value?.takeIf { !it.isBuiltIn }?.let { editing.value = it }
    return Unit
}

/** Opens the editor for a new theme. */
fun themeState7(creating: MutableState<Boolean>): Unit? {
    creating.value = true
    return Unit
}

/** Leaves the editor. */
fun themeState8(creating: MutableState<Boolean>): Unit? {
    creating.value = false
    return Unit
}

private fun setFocused(state: MutableState<Boolean>, focusState: FocusState): Unit? {
    // hasFocus is true while this node or any node inside it has focus, so a container reports
    // true while one of its children is focused.
    state.value = focusState.hasFocus
    return Unit
}

/**
 * All five names delegate to the same setter, with no difference between them.
 */
fun updateCreateButtonFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocused(state, focusState)
fun updateEditButtonFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocused(state, focusState)
fun updateDeleteButtonFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocused(state, focusState)
fun updateApplyButtonFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocused(state, focusState)
fun updateThemeCardFocus(state: MutableState<Boolean>, focusState: FocusState) = setFocused(state, focusState)

fun screenContent18(onBack: () -> Unit): Unit? {
    onBack()
    return Unit
}

fun screenContent19(onBack: () -> Unit): Unit? = screenContent18(onBack)

// Restart entries.

@Composable
fun ThemeScreen(onBack: () -> Unit, modifier: Modifier, changed: Int, default: Int): Unit? {
    // changed and default are ignored; only the remaining arguments are passed on.
    ThemeScreen(onBack, modifier)
    return Unit
}

@Composable
fun themeScreenContent(profile: ProfileEntity, themeManager: ThemeManager, onBack: () -> Unit, onCreate: () -> Unit, onEdit: (ThemeEntity) -> Unit, requestFocus: Boolean, changed: Int, default: Int): Unit? {
    ThemeScreenContent(profile, themeManager, onBack, onCreate, onEdit, requestFocus)
    return Unit
}

@Composable
fun themeScreenPreview(profile: ProfileEntity, themeManager: ThemeManager, onBack: () -> Unit, onCreate: () -> Unit, onEdit: (ThemeEntity) -> Unit, requestFocus: Boolean, changed: Int, default: Int): Unit? {
    ThemeScreenPreview(profile, themeManager, onBack, onCreate, onEdit, requestFocus)
    return Unit
}

@Composable
fun recomposeColorSwatch(color: Long, changed: Int): Unit? {
    ColorSwatch(color)
    return Unit
}

@Composable
fun renderThemeCard(theme: ThemeEntity, isSelected: Boolean, focusRequester: FocusRequester?, modifier: Modifier, onSelect: () -> Unit, onManage: (() -> Unit)?, changed: Int, default: Int): Unit? {
    ThemeCard(theme, isSelected, focusRequester, modifier, onSelect, onManage)
    return Unit
}

/*
 * Shows a profile's settings as a sidebar of SettingsSection entries beside the selected section's
 * screen, or replaces both with one full-screen panel while a panel flag is set. Its state lives
 * in remembered MutableStates created in SettingsScreen: the selected section, four panel flags,
 * the focus flags of the screen, sidebar and content pane, and the sidebar entry to refocus after
 * a panel closes. Sidebar entries and panels change that state through action objects built per
 * composition, and the top-level functions at the end set the same kinds of state, move focus or
 * report focus changes. Focus moves through explicit FocusRequesters, one per section, with each
 * requestFocus wrapped in runCatching.
 */
package com.galvelin.app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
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
import com.galvelin.app.ui.addons.AddonsScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The entries of the settings sidebar; the first seven show their screen beside it, the rest open full-screen. */
enum class SettingsSection(val title: String) {
    /**
     * Order matters: the first entry shares the caller's entryFocusRequester, entries before ABOUT
     * render through ProfileSubScreenFunction by ordinal, and each back action is built with the
     * ordinal, so inserting or reordering entries changes which screen and requester each gets.
     */
    PERSONALIZATION("Personalization"),
    PLAYBACK("Playback"),
    AUTOPLAY("Autoplay"),
    SOURCES("Sources"),
    SOURCE_ORDER("Source order"),
    PROFILE("Profile"),
    ABOUT("About"),
    /**
     * These four are the keys of the panels map in SettingsScreen, which is what makes them open
     * full-screen.
     */
    ADDONS("Addons"),
    DASHBOARD("Dashboard"),
    THEMES("Themes"),
    INTEGRATIONS("Integrations"),
}

/**
 * The settings of [profile]: a sidebar of sections and the selected section's screen. Left from
 * the sidebar goes back to the navigation drawer ([initialFocusRequester]); Back goes home.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(
    profile: ProfileEntity?,
    onNavigateHome: () -> Unit,
    entryFocusRequester: FocusRequester,
    initialFocusRequester: FocusRequester,
    onInvalidateHome: () -> Unit,
    onContentFocusChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // Without a profile only this message is shown, with no BackHandler and no sidebar.
    if (profile == null) {
        Text("No profile selected", Modifier.padding(48.dp), color = Color.White)
        return
    }
    val scope = rememberCoroutineScope()
    // The casts are checked at runtime only against MutableState, since the type argument is
    // erased; the value types rest on what SettingsScreenProvider returns for each index.
    val selected = remember { SettingsScreenProvider(0).invoke() as MutableState<SettingsSection> }
    val contentFocused = remember { SettingsScreenProvider(1).invoke() as MutableState<Boolean> }
    val showDashboard = remember { SettingsScreenProvider(2).invoke() as MutableState<Boolean> }
    val showIntegrations = remember { SettingsScreenProvider(3).invoke() as MutableState<Boolean> }
    val showThemes = remember { SettingsScreenProvider(4).invoke() as MutableState<Boolean> }
    val showAddons = remember { mutableStateOf(false) }
    val screenFocused = remember { SettingsScreenProvider(1).invoke() as MutableState<Boolean> }
    val sidebarFocused = remember { SettingsScreenProvider(1).invoke() as MutableState<Boolean> }
    val contentRequester = remember { FocusRequester() }
    val returnEntry = remember { mutableStateOf<FocusRequester?>(null) }
    // Rebuilt only when entryFocusRequester changes; PERSONALIZATION, ordinal 0, shares the
    // caller's entry requester so the drawer's Right lands on it, and every other section gets a
    // fresh one.
    val requesters = remember(entryFocusRequester) {
        SettingsSection.entries.associateWith { if (it.ordinal == 0) entryFocusRequester else FocusRequester() }
    }
    // Recreated on every composition, but it wraps the remembered flags, so it holds no state of
    // its own.
    val panels = mapOf(SettingsSection.ADDONS to showAddons, SettingsSection.DASHBOARD to showDashboard, SettingsSection.THEMES to showThemes, SettingsSection.INTEGRATIONS to showIntegrations)
    // The first open flag in map order wins: with DASHBOARD and THEMES both set, DASHBOARD is
    // shown; null selects the sidebar layout.
    val openPanel = panels.entries.firstOrNull { it.value.value }
    // Disabled while a panel is open, so this handler leaves Back alone then; otherwise Back goes
    // through ScreenContentThunk, remembered per onNavigateHome.
    BackHandler(enabled = openPanel == null, onBack = remember(onNavigateHome) { ScreenContentThunk(12, onNavigateHome) as () -> Unit })
    CompositionLocalProvider(LocalSettingsProfile provides profile, LocalSidebarFocused provides sidebarFocused) {
        AnimatedContent(
            openPanel?.key,
            Modifier.fillMaxSize().onFocusChanged(SettingsScreenFunction(onContentFocusChanged, screenFocused, 0) as (FocusState) -> Unit)
                // While a panel is open, the drawer's Right (the entry requester) lands on its first control.
                .then(if (openPanel != null) Modifier.focusRequester(entryFocusRequester) else Modifier),
            transitionSpec = SettingsScreenMapper(0) as AnimatedContentTransitionScope<SettingsSection?>.() -> ContentTransform,
            label = "settings",
        ) { panel ->
            val close = panel?.let { ThemeApplyThunk(requesters, requesters.getValue(it), panels.getValue(it), returnEntry, 1) as () -> Unit }
            // close exists only for a panel, and getValue cannot miss because the target key is
            // always a panels key or null. Each panel's dismiss runs close first, then
            // onInvalidateHome.
            when (panel) {
                // The second argument is true only when navPosition is exactly "top".
                SettingsSection.ADDONS -> AddonsScreen({ close?.invoke(); onInvalidateHome() }, profile.navPosition == "top")
                SettingsSection.DASHBOARD -> DashboardEditorScreen({ close?.invoke(); onInvalidateHome() }, true, profile)
                SettingsSection.THEMES -> ThemeScreen({ close?.invoke(); onInvalidateHome() })
                SettingsSection.INTEGRATIONS -> IntegrationsScreen({ close?.invoke(); onInvalidateHome() })
                else -> Row(Modifier.fillMaxSize()) {
                    // Back from a panel: its entry takes focus once the sidebar is composed again.
                    LaunchedEffect(Unit) { returnEntry.value?.let { runCatching { it.requestFocus() } } }
                    // The sidebarFocused handed to SettingsValueHandler below is the same state
                    // provided as LocalSidebarFocused, so controls in the section pane can read
                    // it.
                    Column(
                        Modifier.width(280.dp).fillMaxHeight().verticalScroll(rememberScrollState()).padding(vertical = 32.dp, horizontal = 16.dp)
                            .onFocusChanged(SettingsValueHandler(sidebarFocused, 16) as (FocusState) -> Unit),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                    ) {
                        Text("Settings", Modifier.padding(start = 12.dp, bottom = 16.dp), color = Color.White, style = MaterialTheme.typography.headlineMedium)
                        // Panel sections open through SettingsDispatchLambda with their own panel
                        // flag and get no focus callback; other sections open through
                        // SettingsActionLambda and pass SettingsPairThunk as onFocused.
                        SettingsSection.entries.forEach { section ->
                            SettingsSidebarItem(
                                section, selected.value == section, requesters.getValue(section), initialFocusRequester,
                                if (section in panels) SettingsDispatchLambda({}, requesters, panels.getValue(section), 4) as () -> Unit
                                else SettingsActionLambda(selected, section, scope, contentFocused, sidebarFocused, contentRequester) as () -> Unit,
                                if (section in panels) null else SettingsPairThunk(section, selected, 5) as () -> Unit,
                            )
                        }
                    }
                    // contentRequester sits on this pane, so a request on it moves focus from the
                    // sidebar into the shown section.
                    Box(
                        Modifier.weight(1f).fillMaxHeight().padding(vertical = 32.dp, horizontal = 24.dp).focusRequester(contentRequester)
                            .onFocusChanged(SettingsScreenFunction({ _: Boolean -> }, contentFocused, 1) as (FocusState) -> Unit),
                    ) {
                        // Keyed by ordinal, so each section change swaps content with the shared
                        // fade.
                        AnimatedContent(
                            selected.value,
                            transitionSpec = SettingsScreenMapper(0) as AnimatedContentTransitionScope<SettingsSection>.() -> ContentTransform,
                            contentKey = { it.ordinal },
                            label = "section",
                        ) { section ->
                            val back = SettingsSectionAction(requesters, contentFocused, section.ordinal) as () -> Unit
                            // ABOUT gets its own AboutViewModel and ordinals 0 to 5 go through
                            // ProfileSubScreenFunction; a section after ABOUT renders nothing
                            // here.
                            if (section == SettingsSection.ABOUT) {
                                val about: AboutViewModel = hiltViewModel()
                                AboutSettings(back, about.updateManager)
                            } else if (section.ordinal < SettingsSection.ABOUT.ordinal) {
                                (ProfileSubScreenFunction(profile, viewModel, back, 0, section.ordinal) as @Composable () -> Unit)()
                            }
                        }
                    }
                }
            }
        }
    }
}

/** Whether the sidebar holds focus: a section shown while it does leaves focus there (see VoidSegmentedControl). */
internal val LocalSidebarFocused = compositionLocalOf<State<Boolean>?> { null }

/** One sidebar entry; Right or OK opens it, Left goes back to the navigation drawer. */
@Composable
private fun SettingsSidebarItem(
    section: SettingsSection,
    isSelected: Boolean,
    focusRequester: FocusRequester,
    drawerRequester: FocusRequester,
    onOpen: () -> Unit,
    onFocused: (() -> Unit)?,
) {
    // Left and Right are consumed on KeyDown: Left goes to drawerRequester even if requestFocus
    // fails, and Right runs onOpen, the same action as a click.
    Text(
        section.title,
        color = if (isSelected) Color.White else Color.White.copy(alpha = 0.7f),
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.fillMaxWidth()
            .onPreviewKeyEvent {
                if (it.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when (it.key) {
                    Key.DirectionLeft -> { runCatching { drawerRequester.requestFocus() }; true }
                    Key.DirectionRight -> { onOpen(); true }
                    else -> false
                }
            }
            .settingsItem(focusRequester, onOpen, isSelected, onFocused)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    )
}

// Restart entry.

@Composable
fun restartSettingsScreen(
    profile: ProfileEntity?,
    onNavigateHome: () -> Unit,
    entryFocusRequester: FocusRequester,
    initialFocusRequester: FocusRequester,
    onInvalidateHome: () -> Unit,
    onContentFocusChanged: (Boolean) -> Unit,
    viewModel: SettingsViewModel,
    changed: Int,
    default: Int,
): Unit? {
    // Composes SettingsScreen with an explicitly passed view model and returns Unit.
    SettingsScreen(profile, onNavigateHome, entryFocusRequester, initialFocusRequester, onInvalidateHome, onContentFocusChanged, viewModel)
    return Unit
}

// Initial states and actions of the screen (see SettingsScreenProvider and the lambda classes).

fun buildRoot(): Any = androidx.compose.runtime.mutableStateOf(SettingsSection.PERSONALIZATION)

/**
 * Fades in over 180 ms while the old content fades out over 120 ms, so the outgoing content is
 * gone before the incoming one is fully opaque.
 */
fun mapRenderItem(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn(tween(180)) togetherWith fadeOut(tween(120))

/** The content key of a shown/hidden switch: the flag itself. */
fun onToggle(shown: Boolean): Any = shown

/** A sidebar entry gained focus: its section is shown beside the sidebar. */
fun selectSection(section: SettingsSection, selected: MutableState<SettingsSection>): Unit? {
    // Changes the shown section only; focus stays where it is.
    selected.value = section
    return Unit
}

/** A sidebar entry was opened: its section is shown and focus moves into it. */
fun selectSection(
    selected: MutableState<SettingsSection>,
    section: SettingsSection,
    scope: CoroutineScope,
    contentFocused: MutableState<Boolean>,
    sidebarFocused: MutableState<Boolean>,
    contentRequester: FocusRequester,
): Unit? {
    // Focus moves into the content pane 50 ms later, after the selection change has had time to
    // recompose; runCatching drops the failure if contentRequester is not attached by then.
    selected.value = section
    scope.launch {
        delay(50)
        runCatching { contentRequester.requestFocus() }
    }
    return Unit
}

/** Opens a full-screen panel of the settings. */
fun onItemClick(onOpen: () -> Unit, requesters: Map<SettingsSection, FocusRequester>, panel: MutableState<Boolean>): Unit? {
    // The flag is set before onOpen runs, so onOpen already sees the panel open.
    panel.value = true
    onOpen()
    return Unit
}

/** Closes a full-screen panel; its own sidebar [entry] takes focus when the sidebar is back. */
fun openSection(requesters: Map<SettingsSection, FocusRequester>, entry: FocusRequester, panel: MutableState<Boolean>, returnEntry: MutableState<FocusRequester?>): Unit? {
    // The sidebar layout's LaunchedEffect reads returnEntry when it enters composition again and
    // requests focus on it; the value stays set until reassigned.
    panel.value = false
    returnEntry.value = entry
    return Unit
}

/** Focus changes of the whole screen, reported to the caller. */
fun renderSection(onFocusChanged: (Boolean) -> Unit, state: MutableState<Boolean>, focusState: FocusState): Unit? {
    // Reports only a change of hasFocus: focus moving between two children inside the screen keeps
    // hasFocus true and reports nothing.
    if (state.value != focusState.hasFocus) onFocusChanged(focusState.hasFocus)
    state.value = focusState.hasFocus
    return Unit
}

/** Focus changes of the section pane. */
fun renderSectionItems(onFocusChanged: (Boolean) -> Unit, state: MutableState<Boolean>, focusState: FocusState): Unit? {
    // Reports every focus event, even when hasFocus is unchanged.
    state.value = focusState.hasFocus
    onFocusChanged(focusState.hasFocus)
    return Unit
}

/**
 * Mirrors hasFocus into state and reports nothing.
 */
fun updateSidebarFocus(state: MutableState<Boolean>, focusState: FocusState): Unit? {
    state.value = focusState.hasFocus
    return Unit
}

fun screenContent12(onBack: () -> Unit): Unit? {
    onBack()
    return Unit
}

/** Back from a section's screen: focus returns to its sidebar entry. */
private fun backToSidebar(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>, section: SettingsSection): Unit? {
    // contentFocused is cleared before focus moves, and a section with no requester in the map is
    // skipped.
    contentFocused.value = false
    runCatching { requesters[section]?.requestFocus() }
    return Unit
}

/**
 * One back action for each section from PERSONALIZATION to ABOUT, each bound to its section.
 */
fun headerRow(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>) = backToSidebar(requesters, contentFocused, SettingsSection.PERSONALIZATION)
fun dividerRow(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>) = backToSidebar(requesters, contentFocused, SettingsSection.PLAYBACK)
fun toggleRow(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>) = backToSidebar(requesters, contentFocused, SettingsSection.AUTOPLAY)
fun actionRow(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>) = backToSidebar(requesters, contentFocused, SettingsSection.SOURCES)
fun linkRow(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>) = backToSidebar(requesters, contentFocused, SettingsSection.SOURCE_ORDER)
fun radioRow(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>) = backToSidebar(requesters, contentFocused, SettingsSection.PROFILE)
fun textRow(requesters: Map<*, FocusRequester>, contentFocused: MutableState<Boolean>) = backToSidebar(requesters, contentFocused, SettingsSection.ABOUT)

/*
 * Builds the rows and sub-screens of the settings UI with Jetpack Compose. A private SettingRow
 * holds a title, an optional subtitle and a trailing value, and the toggle, option and nav rows
 * wrap it with key-event and back modifiers. Each sub-screen goes through SubScreen, which
 * installs a BackHandler and a scrolling column. Values are read from a ProfileEntity, and writes
 * go to SettingsViewModel, mostly through handlers built from a numeric kind. Pickers, sidebars
 * and dialogs appear when remembered MutableState flags flip, and they ask for focus once on their
 * first composition. Source qualities and formats live on the profile as comma-separated strings,
 * which keys parses and writeSourceKey rewrites.
 */
package com.galvelin.app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.galvelin.app.BuildConfig
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.update.AppUpdateManager
import com.galvelin.app.data.update.UpdateState
import com.galvelin.app.ui.addons.VoidButton
import com.galvelin.app.ui.addons.VoidInput
import com.galvelin.app.ui.theme.ThemeManager
import kotlinx.coroutines.launch

// Rows of the settings sub-screens.

@Composable
private fun SettingRow(
    title: String,
    subtitle: String?,
    trailing: String?,
    onClick: () -> Unit,
    rowModifier: Modifier,
    focusRequester: FocusRequester?,
    selected: Boolean = false,
    onFocused: (() -> Unit)? = null,
) {
    // The caller's rowModifier comes first in the chain, so key handlers attached by the public
    // rows wrap the whole row before settingsItem and the padding are applied.
    Row(
        rowModifier.fillMaxWidth().settingsItem(focusRequester, onClick, selected, onFocused).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes all remaining width through weight(1f), which pushes the trailing
        // value to the right edge.
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, style = MaterialTheme.typography.bodyLarge)
            // A null or empty subtitle is skipped entirely, so the row keeps a single text line
            // and no blank gap.
            if (!subtitle.isNullOrEmpty()) Text(subtitle, color = Color.White.copy(alpha = 0.55f), style = MaterialTheme.typography.bodySmall)
        }
        // Only a null trailing value hides this text; an empty string still composes an empty
        // Text.
        if (trailing != null) Text(trailing, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
    }
}

/** An on/off setting; [blockUp] keeps Up from leaving the first row of a screen. */
@Composable
fun SettingToggleRow(
    title: String,
    subtitle: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onGoBack: () -> Unit,
    blockUp: Boolean,
    onFocused: () -> Unit,
) {
    // The up-block modifier is added only when blockUp is set, and it goes before goBack so it
    // sees key events first.
    val upBlock = if (blockUp) Modifier.onPreviewKeyEvent(SettingToggleRowUpBlockModifier1Lambda1) else Modifier
    // The trailing text shows the current state, and FlagGatedSupplier builds the click action
    // from the callback and the current checked value; the toggle passes no focus requester.
    SettingRow(title, subtitle, if (checked) "On" else "Off", FlagGatedSupplier(onCheckedChange, checked, 0) as () -> Unit, upBlock.goBack(onGoBack), null, false, onFocused)
}

/** A setting whose value opens a choice or dialog. */
@Composable
fun SettingOptionRow(
    title: String,
    value: String,
    blockUp: Boolean,
    onClick: () -> Unit,
    onGoBack: () -> Unit,
    focusRequester: FocusRequester?,
    onFocused: () -> Unit,
) {
    // This row uses a different up-block lambda than the toggle row; the nav and color rows below
    // reuse the same one.
    val upBlock = if (blockUp) Modifier.onPreviewKeyEvent(SettingOptionRowUpBlockModifier1Lambda1) else Modifier
    // The value is shown as plain trailing text, and onClick alone decides what opens.
    SettingRow(title, null, value, onClick, upBlock.goBack(onGoBack), focusRequester, false, onFocused)
}

/** A titled choice between a few values. */
@Composable
fun SettingSegmentRow(
    title: String,
    options: List<Pair<String, Any?>>,
    selected: Any?,
    onSelected: (Any?) -> Unit,
    onGoBack: () -> Unit,
    requestInitialFocus: Boolean,
    onFocused: () -> Unit,
) {
    // The title sits above a VoidSegmentedControl, which gets the focus and back callbacks, so
    // this row adds no key handling of its own.
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Text(title, Modifier.padding(start = 4.dp, bottom = 6.dp), color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelLarge)
        VoidSegmentedControl(options, selected, onSelected, Modifier, onGoBack, requestInitialFocus, onFocused)
    }
}

/** A row that opens a sub-screen or sidebar. */
@Composable
fun SettingNavRow(title: String, blockUp: Boolean, onClick: () -> Unit, focusRequester: FocusRequester?) {
    // This row attaches no goBack modifier, unlike the toggle and option rows.
    val upBlock = if (blockUp) Modifier.onPreviewKeyEvent(SettingOptionRowUpBlockModifier1Lambda1) else Modifier
    // The trailing text is a single right-pointing angle quotation mark, drawn as a chevron.
    SettingRow(title, null, "\u203a", onClick, upBlock, focusRequester)
}

/** One color choice of the subtitle style. */
@Composable
fun SettingColorRow(label: String, color: Long, isSelected: Boolean, onClick: () -> Unit, blockUp: Boolean) {
    // The up-block is only applied when blockUp is true; SubtitleStyleSidebar always passes false.
    val upBlock = if (blockUp) Modifier.onPreviewKeyEvent(SettingOptionRowUpBlockModifier1Lambda1) else Modifier
    // Selection is shown both through settingsItem's selected flag and the check mark drawn below.
    Row(upBlock.fillMaxWidth().settingsItem(null, onClick, isSelected).padding(horizontal = 16.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The Long becomes an Int through toInt, which keeps the low 32 bits; Compose reads those
        // as ARGB, so alpha sits in the top byte of each listed value.
        Box(Modifier.size(22.dp).clip(CircleShape).background(Color(color.toInt())).border(1.dp, Color.White.copy(alpha = 0.5f), CircleShape))
        Spacer(Modifier.size(12.dp))
        Text(label, Modifier.weight(1f), color = Color.White)
        // The check mark appears only on the selected color, so the label column keeps its full
        // width on the other rows.
        if (isSelected) Text("\u2713", color = MaterialTheme.colorScheme.primary)
    }
}

/** A free-text setting. */
@Composable
fun SettingTextField(value: String, enabled: Boolean, onValueChange: (String) -> Unit, onDone: () -> Unit) {
    // Typed changes are dropped while enabled is false, but onDone is still passed through
    // unchanged.
    VoidInput(value, { if (enabled) onValueChange(it) }, "Name", Modifier, onDone)
}

/** A tab of a row of tabs. */
@Composable
fun RowScope.SettingsTab(label: String, isSelected: Boolean, onClick: () -> Unit, onFocused: () -> Unit, modifier: Modifier) {
    // weight(1f) gives each tab an equal share of the row, which is why this must be called in a
    // RowScope.
    Text(label, color = Color.White, modifier = modifier.weight(1f).settingsItem(null, onClick, isSelected, onFocused).padding(vertical = 10.dp, horizontal = 12.dp))
}

/** The profile's name and theme, as shown on top of its settings. */
@Composable
fun ProfileCard(profile: ProfileEntity, themeManager: ThemeManager, onClick: () -> Unit, isSelected: Boolean) {
    // The current theme is collected as Compose state, so the card recomposes when ThemeManager
    // emits a new theme.
    val theme by themeManager.currentTheme.collectAsState()
    Row(Modifier.fillMaxWidth().settingsItem(null, onClick, isSelected).padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(56.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary), contentAlignment = Alignment.Center) {
            // The avatar shows the first character of the name in upper case; an empty name leaves
            // the circle blank.
            Text(profile.name.take(1).uppercase(), color = Color.White, style = MaterialTheme.typography.titleLarge)
        }
        Spacer(Modifier.size(16.dp))
        Column {
            Text(profile.name, color = Color.White, style = MaterialTheme.typography.titleLarge)
            // When no current theme is emitted (null), the stored themeId is shown instead of a
            // theme name.
            Text("Theme: ${theme?.name ?: profile.themeId}", color = Color.White.copy(alpha = 0.6f))
        }
    }
}

/** A summary of the profile's main settings. */
@Composable
fun ProfileDetailsCard(profile: ProfileEntity, themeManager: ThemeManager, onClick: () -> Unit, isSelected: Boolean) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Empty language strings are shown as "Default" and "Off", and the boolean autoplay flag
        // as On/Off.
        listOf(
            "Navigation" to profile.navPosition,
            "Audio language" to profile.preferredAudioLanguage.ifEmpty { "Default" },
            "Subtitle language" to profile.preferredSubtitleLanguage.ifEmpty { "Off" },
            "Autoplay" to if (profile.autoplayNextEpisode) "On" else "Off",
        ).forEach { (label, value) ->
            Row(Modifier.padding(vertical = 2.dp)) {
                // The label column takes the spare width so the values line up on the right.
                Text(label, Modifier.weight(1f), color = Color.White.copy(alpha = 0.6f))
                Text(value, color = Color.White)
            }
        }
    }
}

/** A list of (label, value) choices with the current one marked; used in the language sidebar. */
@Composable
fun LanguagePicker(
    title: String?,
    options: List<Pair<String, String>>?,
    selectedValue: String?,
    focusRequester: FocusRequester?,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // A null options list turns into an empty list, so the LazyColumn simply shows no rows.
    val items = options.orEmpty()
    // A fallback requester is remembered when the caller supplies none, so the initial focus
    // request always has a target.
    val requester = focusRequester ?: remember { FocusRequester() }
    val selected = selectedValue.orEmpty()
    // indexOfFirst returns -1 when nothing matches, and the coercion turns that into 0; for
    // example, a selected code missing from the list focuses the first item.
    val selectedIndex = items.indexOfFirst { it.second == selected }.coerceAtLeast(0)
    // Back while the picker is composed calls onDismiss, and this handler takes priority over the
    // sub-screen's BackHandler because it is registered later.
    BackHandler(onBack = onDismiss)
    // Keyed on Unit, so focus is requested once on entry; runCatching swallows the exception
    // requestFocus throws when the requester is not attached yet.
    LaunchedEffect(Unit) { runCatching { requester.requestFocus() } }
    Column(Modifier.padding(16.dp)) {
        Text(title.orEmpty(), color = Color.White, style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.height(12.dp))
        // The row content is built once per composition from the list, the selection, the primary
        // color, the index to focus and the requester.
        val content = LanguagePickerItemContent(items, selected, MaterialTheme.colorScheme.primary, selectedIndex, requester, onSelect)
        LazyColumn(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // Items are keyed through a lambda that reads each pair's second value, so LazyColumn
            // needs those values to be unique.
            items(items.size, LanguagePickerItemKey({ _, item -> (item as Pair<*, *>).second }, items) as (Int) -> Any, LanguagePickerItemType(items)) { index ->
                content(this, index)
            }
        }
    }
}

/**
 * Text color choices as label to packed ARGB Long, in the order they are listed in the sidebar.
 */
private val subtitleTextColors = listOf("White" to 0xFFFFFFFFL, "Yellow" to 0xFFFFEB3BL, "Cyan" to 0xFF00E5FFL, "Green" to 0xFF76FF03L)
/**
 * Background choices in the same label-to-ARGB form as the text colors.
 */
private val subtitleBackgrounds = listOf("None" to 0x00000000L, "Shadow" to 0x80000000L, "Black" to 0xFF000000L)

/** Subtitle size, text color and background of the profile. */
@Composable
fun SubtitleStyleSidebar(profile: ProfileEntity, viewModel: SettingsViewModel, focusRequester: FocusRequester, onDismiss: () -> Unit) {
    // Picks which list the color rows show: false means text colors, true means backgrounds.
    val showBackgrounds = remember { mutableStateOf(false) }
    BackHandler(onBack = onDismiss)
    // Focus goes to the size-decrease button, the only control here given focusRequester, once
    // when the sidebar opens.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }
    Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Subtitle style", color = Color.White, style = MaterialTheme.typography.titleMedium)
        Text("Size ${profile.subtitleSize}%", color = Color.White.copy(alpha = 0.8f))
        // Slider-style values arrive as Float and are truncated to Int before the view model
        // stores the size.
        val size = { value: Float -> viewModel.updateSubtitleSize(profile.id, value.toInt()) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Both buttons get the current size, a step of -10f or +10f and the range 50f..200f
            // through FloatRangeThunk.
            VoidButton("\u2212", FloatRangeThunk(size, profile.subtitleSize.toFloat(), -10f, 50f..200f, 3) as () -> Unit, Modifier.weight(1f), focusRequester = focusRequester)
            VoidButton("+", FloatRangeThunk(size, profile.subtitleSize.toFloat(), 10f, 50f..200f, 3) as () -> Unit, Modifier.weight(1f))
        }
        Row {
            val tabs = listOf("Text", "Background")
            // Tab 0 is selected when showBackgrounds is false and tab 1 when it is true; clicking
            // sets the flag to whether index 1 was clicked.
            tabs.forEachIndexed { i, label ->
                val tab = EditorContentRenderer(this, label, showBackgrounds.value == (i == 1), { showBackgrounds.value = i == 1 }, {}, Modifier, 0, 0)
                (tab as @Composable () -> Unit)()
            }
        }
        // The selected list, the current profile value and a handler kind (23 or 22) are chosen
        // together, so the rows and writes always refer to the same setting.
        val (choices, current, kind) = if (showBackgrounds.value) Triple(subtitleBackgrounds, profile.subtitleBackgroundColor, 23)
            else Triple(subtitleTextColors, profile.subtitleTextColor, 22)
        val onChange = SettingsValueChangeHandler(viewModel, profile, kind) as (Long) -> Unit
        // A row is marked when its color equals the stored value exactly, so a stored color not in
        // the list leaves no row marked.
        choices.forEach { (label, color) ->
            SettingColorRow(label, color, color == current, LongValueThunk(onChange, color, 0) as () -> Unit, false)
        }
    }
}

// The sub-screens of the settings.

@Composable
private fun SubScreen(title: String, onBack: () -> Unit, backKind: Int, content: @Composable () -> Unit) {
    // The back action is wrapped with backKind and remembered with onBack as its key, so a new
    // wrapper is built only when the callback changes.
    BackHandler(onBack = remember(onBack) { ScreenContentThunk(backKind, onBack) as () -> Unit })
    // Every sub-screen scrolls as one column, so rows past the screen height can still be reached.
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, Modifier.padding(bottom = 8.dp), color = Color.White, style = MaterialTheme.typography.headlineSmall)
        content()
    }
}

/**
 * Each control is built by a helper function and invoked at once, and each label Text is placed
 * right before its control.
 */
@Composable
fun PersonalizationSettings(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit) = SubScreen("Personalization", onBack, 13) {
    Text("Round corners", color = Color.White.copy(alpha = 0.7f))
    PersonalizationRoundCornersSegment(profile.roundCorners, viewModel, profile, onBack)()
    Text("Hub round corners", color = Color.White.copy(alpha = 0.7f))
    PersonalizationHubRoundCornersSegment(profile.hubRoundCorners, viewModel, profile, onBack)()
    Text("Continue watching shape", color = Color.White.copy(alpha = 0.7f))
    PersonalizationContinueWatchingSegment(profile, viewModel, onBack)()
    Text("Navigation position", color = Color.White.copy(alpha = 0.7f))
    (SettingsSubScreensPersonalizationSettings2Lambda4(profile.navPosition, viewModel, profile, onBack) as @Composable () -> Unit)()
    Text("Splash screen", color = Color.White.copy(alpha = 0.7f))
    (SettingsSubScreensPersonalizationSettings2Lambda5(profile, viewModel, onBack) as @Composable () -> Unit)()
}

/**
 * Display name to language code; the names are shown in pickers and the codes are stored on the
 * profile.
 */
private val languages = listOf("Default" to "", "English" to "en", "Spanish" to "es", "French" to "fr", "German" to "de", "Italian" to "it",
    "Portuguese" to "pt", "Japanese" to "ja", "Korean" to "ko", "Chinese" to "zh", "Russian" to "ru", "Arabic" to "ar", "Hindi" to "hi")

/**
 * Codes not in the table are shown as the raw code; for example, "sv" displays as "sv".
 */
private fun languageName(code: String) = languages.firstOrNull { it.second == code }?.first ?: code

/**
 * Hosts the playback rows plus two overlays, a language picker and the subtitle style sidebar, and
 * returns focus to the opening row when they close.
 */
@Composable
fun PlaybackSettings(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit) {
    // Holds which language field has an open picker; null means no picker is shown.
    val activeLanguageField = remember { mutableStateOf<LanguageField?>(null) }
    val showSubtitleStyle = remember { mutableStateOf(false) }
    val languageFocus = remember { FocusRequester() }
    val styleFocus = remember { FocusRequester() }
    // The row that opened a language picker or the style sidebar takes focus back when it closes.
    val rowFocus = remember { LanguageField.entries.associateWith { FocusRequester() } }
    // Focus target for the Subtitle style row, passed to SettingNavRow below.
    val styleRowFocus = remember { FocusRequester() }
    // Remembers the requester of the row that opened the current overlay, so focus can go back
    // there after it closes.
    val opener = remember { mutableStateOf<FocusRequester?>(null) }
    val field = activeLanguageField.value
    // The effect reruns when the field or the sidebar flag changes. While an overlay is open it
    // records the opener, preferring the language row over the style row. Once both are closed it
    // refocuses that row, and runCatching guards against a detached requester.
    LaunchedEffect(field, showSubtitleStyle.value) {
        if (field != null || showSubtitleStyle.value) opener.value = field?.let { rowFocus[it] } ?: styleRowFocus
        else opener.value?.let { runCatching { it.requestFocus() } }
    }
    // Builds a write handler for a given kind number; each row below passes its own kind.
    val onChange = { kind: Int -> SettingsValueChangeHandler(viewModel, profile, kind) as (Any?) -> Unit }
    SubScreen("Playback", onBack, 14) {
        // The Player row is the only one here asking for initial focus (true), so the sub-screen
        // opens focused on it.
        SettingSegmentRow("Player", listOf("ExoPlayer" to "exo", "External" to "external", "Ask" to "ask"), profile.playerPreference, onChange(7), onBack, true, {})
        SettingToggleRow("Tunneling", "Hand video to the TV's decoder directly", profile.tunnelingEnabled, onChange(13), onBack, false, {})
        SettingToggleRow("Dolby Vision profile 7 as HEVC", "Play DV7 files on TVs without Dolby Vision", profile.mapDV7ToHevc, onChange(14), onBack, false, {})
        SettingToggleRow("Match frame rate", "Switch the display to the video's frame rate", profile.frameRateMatching, onChange(15), onBack, false, {})
        SettingSegmentRow("Decoder", listOf("Hardware" to 0, "Prefer software" to 1, "Software" to 2), profile.decoderPriority, onChange(16), onBack, false, {})
        SettingToggleRow("Skip intro", "Skip known intros automatically", profile.skipIntro, onChange(21), onBack, false, {})
        Text("Subtitle offset ${profile.subtitleOffset}", color = Color.White.copy(alpha = 0.8f))
        // The offset slider runs over 0f..100f and writes through kind 12.
        VoidSlider(profile.subtitleOffset.toFloat(), onChange(12), 0f..100f, 19)
        // Each language row shows the friendly name of its stored code and opens the picker
        // through ThemeScreenThunk with its own number; each row also gets its field's requester
        // for focus return.
        SettingOptionRow("Audio language", languageName(profile.preferredAudioLanguage), false, ThemeScreenThunk(activeLanguageField, 1) as () -> Unit, onBack, rowFocus[LanguageField.AUDIO_PRIMARY], {})
        SettingOptionRow("Second audio language", languageName(profile.preferredAudioLanguageSecondary), false, ThemeScreenThunk(activeLanguageField, 2) as () -> Unit, onBack, rowFocus[LanguageField.AUDIO_SECONDARY], {})
        SettingOptionRow("Subtitle language", languageName(profile.preferredSubtitleLanguage), false, ThemeScreenThunk(activeLanguageField, 3) as () -> Unit, onBack, rowFocus[LanguageField.SUBTITLE_PRIMARY], {})
        SettingOptionRow("Second subtitle language", languageName(profile.preferredSubtitleLanguageSecondary), false, ThemeScreenThunk(activeLanguageField, 4) as () -> Unit, onBack, rowFocus[LanguageField.SUBTITLE_SECONDARY], {})
        // The style row's requester is styleRowFocus, which the focus effect records as the opener
        // when the sidebar shows.
        SettingNavRow("Subtitle style", false, ThemeScreenThunk(showSubtitleStyle, 0) as () -> Unit, styleRowFocus)
    }
    // The sidebar composes only while the flag is true, so its state resets each time it opens.
    if (showSubtitleStyle.value) {
        (SettingsSubScreensPlaybackSettings3Lambda4(showSubtitleStyle, profile, viewModel, styleFocus) as @Composable () -> Unit)()
    }
    // The picker composes only while a field is set, and the when over all four entries picks that
    // field's stored code as the current selection.
    activeLanguageField.value?.let { field ->
        val selected = when (field) {
            LanguageField.AUDIO_PRIMARY -> profile.preferredAudioLanguage
            LanguageField.AUDIO_SECONDARY -> profile.preferredAudioLanguageSecondary
            LanguageField.SUBTITLE_PRIMARY -> profile.preferredSubtitleLanguage
            LanguageField.SUBTITLE_SECONDARY -> profile.preferredSubtitleLanguageSecondary
        }
        // The title comes from the enum name; for example, AUDIO_SECONDARY becomes "audio
        // secondary" and then "Audio secondary".
        val title = field.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
        (SettingsSubScreensPlaybackSettings3Lambda6(activeLanguageField, title, languages, selected, languageFocus, viewModel, profile) as @Composable () -> Unit)()
    }
}

/**
 * Settings for going on to the next episode, with one threshold slider chosen by the threshold
 * mode.
 */
@Composable
fun AutoplaySettings(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit) = SubScreen("Autoplay", onBack, 15) {
    // The private SettingRow is used directly here, with the toggle row's up-block and goBack
    // applied by hand.
    SettingRow("Play next episode", "Start the next episode when one ends", if (profile.autoplayNextEpisode) "On" else "Off",
        FlagGatedSupplier(SettingsValueChangeHandler(viewModel, profile, 5) as (Boolean) -> Unit, profile.autoplayNextEpisode, 1) as () -> Unit,
        Modifier.onPreviewKeyEvent(SettingToggleRowUpBlockModifier1Lambda1).goBack(onBack), null)
    SettingSegmentRow("Start next episode at", listOf("Percent watched" to "percent", "Seconds left" to "seconds"), profile.autoplayThresholdMode,
        SettingsValueChangeHandler(viewModel, profile, 6) as (Any?) -> Unit, onBack, false, {})
    // Only "seconds" selects the seconds slider; any other mode, including "percent" or an unknown
    // value, shows the percent slider.
    if (profile.autoplayThresholdMode == "seconds") {
        Text("Seconds before the end: ${profile.autoplayThresholdSeconds}", color = Color.White.copy(alpha = 0.8f))
        // The seconds threshold runs over 10f..300f.
        VoidSlider(profile.autoplayThresholdSeconds.toFloat(), SettingsValueChangeHandler(viewModel, profile, 10) as (Float) -> Unit, 10f..300f, 28)
    } else {
        Text("Percent watched: ${profile.autoplayThresholdPercent}%", color = Color.White.copy(alpha = 0.8f))
        // The percent threshold runs over 80f..100f.
        VoidSlider(profile.autoplayThresholdPercent.toFloat(), SettingsValueChangeHandler(viewModel, profile, 8) as (Float) -> Unit, 80f..100f, 19)
    }
}

/** The comma-separated keys of a profile setting as a set. */
private fun keys(value: String): Set<String> = value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()

/**
 * FlowRow is experimental API, hence the opt-in.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SourcePreferencesSettings(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit) {
    // Tracks whether the exclude-phrases dialog is showing; it is composed only while this is
    // true.
    val showExcludeDialog = remember { mutableStateOf(false) }
    val dialogInput = remember { mutableStateOf("") }
    val inputFocus = remember { FocusRequester() }
    SubScreen("Sources", onBack, 13) {
        // Only the first toggle blocks Up (true), as it is the top row of this screen.
        SettingToggleRow("Pick a source automatically", "Play the best-ranked source", profile.autoSelectSource,
            SettingsValueChangeHandler(viewModel, profile, 18) as (Boolean) -> Unit, onBack, true, {})
        SettingToggleRow("Remember source", "Reuse the source chosen last time", profile.rememberSourceSelection,
            SettingsValueChangeHandler(viewModel, profile, 19) as (Boolean) -> Unit, onBack, false, {})
        Text("Qualities", color = Color.White.copy(alpha = 0.7f))
        // The chips get the parsed set, so their on/off state comes from the stored string on each
        // recomposition.
        FlowRow { SourcePreferenceChipsContent(keys(profile.sourceEnabledQualities), viewModel, profile, onBack) }
        Text("Hidden formats", color = Color.White.copy(alpha = 0.7f))
        FlowRow { SourcePreferenceFormatsContent(keys(profile.sourceExcludedFormats), viewModel, profile, onBack) }
        // An empty phrase string shows "None".
        SettingOptionRow("Exclude phrases", profile.sourceExcludePhrases.ifEmpty { "None" }, false, {
            // The dialog input is seeded with the stored phrases before the dialog opens, so an
            // edit starts from the current value, not from the last unsaved text.
            setDialogInputValue(dialogInput, profile.sourceExcludePhrases)
            setShowExcludeDialog(showExcludeDialog, true)
        }, onBack, null, {})
        // Zero shows "No limit"; any other value shows in GB, for example 25 becomes "25 GB".
        Text("Largest size: ${if (profile.sourceMaxSizeGb == 0) "No limit" else "${profile.sourceMaxSizeGb} GB"}", color = Color.White.copy(alpha = 0.8f))
        VoidSlider(profile.sourceMaxSizeGb.toFloat(), SettingsValueChangeHandler(viewModel, profile, 11) as (Float) -> Unit, 0f..100f, 19)
    }
    if (showExcludeDialog.value) {
        // Dismissing only clears the flag; the content gets the input state and the flag so it can
        // save and close itself.
        VoidDialog({ setShowExcludeDialog(showExcludeDialog, false) }, "Exclude phrases",
            SourcePreferencesDialogContent(viewModel, profile, inputFocus, dialogInput, showExcludeDialog) as @Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit)
    }
}

/**
 * Each quality's handler index is its position in this list.
 */
private val qualityKeys = listOf("4k", "1080p", "720p", "sd", "cam", "unknown")
/**
 * Format handler indices start at 6, the size of qualityKeys, so the two ranges do not overlap.
 */
private val formatKeys = listOf("dv", "hdr", "dts", "dolby", "hevc", "av1", "3d")

/** Flips [key] in the profile's enabled qualities. */
fun toggleQuality(enabled: Set<String>, viewModel: SettingsViewModel, profile: ProfileEntity?, key: String) {
    // A null profile makes the toggle a no-op.
    profile ?: return
    // The flag is true when the key is absent, so a click adds a missing quality and removes a
    // present one.
    SourcePreferenceToggleHandler(enabled, viewModel, profile, qualityKeys.indexOf(key)).invoke(key !in enabled)
}

/** Flips [key] in the profile's excluded formats. */
fun toggleFormat(excluded: Set<String>, viewModel: SettingsViewModel, profile: ProfileEntity?, key: String) {
    // A null profile makes the toggle a no-op, as in toggleQuality.
    profile ?: return
    // For example, "hdr" has index 1 in formatKeys, so its handler index is 7.
    SourcePreferenceToggleHandler(excluded, viewModel, profile, 6 + formatKeys.indexOf(key)).invoke(key !in excluded)
}

/** Stores [set] with [key] added or removed, as the profile's qualities or excluded formats. */
internal fun writeSourceKey(set: Set<*>, viewModel: SettingsViewModel, profile: ProfileEntity, key: String, on: Boolean, formats: Boolean): Unit? {
    // Elements are turned to strings, and then the key is added or removed. The result keeps
    // insertion order, so {"4k"} plus "720p" gives "4k,720p". Removing an absent key leaves the
    // string unchanged.
    val keys = set.map { it.toString() }.toSet().let { if (on) it + key else it - key }.joinToString(",")
    // The formats flag picks the excluded-formats field; otherwise the enabled-qualities field is
    // written.
    if (formats) viewModel.updateSourceExcludedFormats(profile.id, keys) else viewModel.updateSourceEnabledQualities(profile.id, keys)
    return Unit
}

/**
 * Sorting toggle plus primary and secondary keys, with both segment rows offering the same four
 * keys.
 */
@Composable
fun SourceSortingSettings(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit) = SubScreen("Source order", onBack, 14) {
    SettingToggleRow("Sort sources", "Order sources by the two keys below", profile.sourceSortingEnabled,
        SettingsValueChangeHandler(viewModel, profile, 20) as (Boolean) -> Unit, onBack, true, {})
    val sortKeys = listOf("Quality" to "quality", "Size" to "size", "Seeders" to "seeders", "Addon" to "addon")
    // Both rows share sortKeys and differ only in the stored field they show and the handler kind,
    // 9 or 17.
    SettingSegmentRow("Sort by", sortKeys, profile.sourceSortPrimary, SettingsValueChangeHandler(viewModel, profile, 9) as (Any?) -> Unit, onBack, false, {})
    SettingSegmentRow("Then by", sortKeys, profile.sourceSortSecondary, SettingsValueChangeHandler(viewModel, profile, 17) as (Any?) -> Unit, onBack, false, {})
}

/**
 * Profile card, rename and deletion with confirmation; the deleting flag blocks renames once
 * deletion has started.
 */
@Composable
fun ProfileSettings(profile: ProfileEntity, viewModel: SettingsViewModel, onBack: () -> Unit) {
    // ThemeManager is obtained through hiltViewModel, so it is scoped to the current navigation
    // entry or owner.
    val themeManager: ThemeManager = hiltViewModel()
    val showDeleteDialog = remember { mutableStateOf(false) }
    val deleting = remember { mutableStateOf(false) }
    // The edit buffer is keyed by profile id: it resets when another profile is shown, but not
    // when the same profile's name changes elsewhere.
    val name = remember(profile.id) { mutableStateOf(profile.name) }
    SubScreen("Profile", onBack, 15) {
        (ProfileSettingsRenderer(profile, themeManager, {}, true, 0, 0, 0) as @Composable () -> Unit)()
        (ProfileSettingsRenderer(profile, themeManager, {}, false, 0, 0, 1) as @Composable () -> Unit)()
        // Done and Save store the trimmed name; a blank entry falls back to the current name, so "
        // " keeps the old one.
        SettingTextField(name.value, !deleting.value, { name.value = it }, { viewModel.updateProfileName(profile.id, name.value.trim().ifEmpty { profile.name }) })
        // ConditionalInvokeThunk gets !deleting, so the save is gated the same way as typing in
        // the field.
        VoidButton("Save name", ConditionalInvokeThunk(!deleting.value, { viewModel.updateProfileName(profile.id, name.value.trim().ifEmpty { profile.name }) }, 0) as () -> Unit, Modifier.fillMaxWidth())
        // This only opens the confirmation; nothing is deleted until the dialog's Delete button.
        VoidButton("Delete profile", SettingsScreenThunk(showDeleteDialog, 29) as () -> Unit, Modifier.fillMaxWidth(), isDestructive = true)
    }
    if (showDeleteDialog.value) {
        // Dismissing the dialog and Cancel use the same SettingsScreenThunk with 28 on the dialog
        // flag.
        VoidDialog(SettingsScreenThunk(showDeleteDialog, 28) as () -> Unit, "Delete profile") {
            val requester = remember { FocusRequester() }
            // Focus goes to Cancel first, so a stray confirm press does not land on Delete.
            LaunchedEffect(Unit) { runCatching { requester.requestFocus() } }
            Text("\"${profile.name}\" and its settings will be deleted.", color = Color.Gray)
            Spacer(Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                VoidButton("Cancel", SettingsScreenThunk(showDeleteDialog, 28) as () -> Unit, Modifier.weight(1f), focusRequester = requester)
                // Delete gets both the dialog flag and the deleting flag, which lets it close the
                // dialog and lock the rename controls.
                VoidButton("Delete", ThemeApplyThunk(viewModel, profile, showDeleteDialog, deleting, 2) as () -> Unit, Modifier.weight(1f), isDestructive = true)
            }
        }
    }
}

/** Version, update check and install, and the update pop-up setting. */
@Composable
fun AboutSettings(onBack: () -> Unit, updateManager: AppUpdateManager) {
    // The scope is tied to this composable, so a running check or install launched from it is
    // cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The update state is collected as Compose state, so the status text and install button follow
    // each state change.
    val state by updateManager.state.collectAsState()
    // The pop-up flag is read once from the manager and then kept locally; it is not refreshed if
    // the manager's value changes elsewhere.
    val popupEnabled = remember { mutableStateOf(updateManager.isPopupEnabled) }
    SubScreen("About", onBack, 13) {
        Text("Version ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})", color = Color.White)
        // The when covers each UpdateState case; for example, a progress of 0.427 becomes 42.7 and
        // is truncated to "Downloading 42%".
        val status = when (val s = state) {
            UpdateState.Idle -> "Not checked"
            UpdateState.Checking -> "Checking\u2026"
            UpdateState.UpToDate -> "Up to date"
            is UpdateState.UpdateAvailable -> "Version ${s.info.versionName} is available"
            is UpdateState.Downloading -> "Downloading ${(s.progress * 100).toInt()}%"
            is UpdateState.Error -> s.message
        }
        // The Updates row is the top row, so it blocks Up; clicking launches a check in the
        // composable's scope without blocking the UI.
        SettingOptionRow("Updates", status, true, { scope.launch { aboutSettingsCheckUpdate(updateManager) } }, onBack, null, {})
        (state as? UpdateState.UpdateAvailable)?.let { available ->
            Text(available.info.changelog, color = Color.White.copy(alpha = 0.7f))
            // The install button and changelog exist only in the UpdateAvailable state, and the
            // install action receives that state's info.
            VoidButton("Install ${available.info.versionName}", SettingsDispatchLambda(scope, updateManager, available.info, 8) as () -> Unit, Modifier.fillMaxWidth(), true)
        }
        // The toggle shows the local flag, and SettingsScreenFunction gets both the manager and
        // that flag to apply changes.
        SettingToggleRow("Update pop-up", "Tell about new versions at start", popupEnabled.value,
            SettingsScreenFunction(updateManager, popupEnabled, 2) as (Boolean) -> Unit, onBack, false, {})
    }
}

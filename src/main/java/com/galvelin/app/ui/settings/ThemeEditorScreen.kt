/*
 * Runs the custom theme editor: a name field, a choice of which color to edit, three HSL sliders
 * for that color, and a live preview. The two colors are kept as ARGB Longs. The sliders hold hue,
 * saturation and lightness for the selected slot only, and each composition writes them back into
 * that slot's Long. Save goes through saveTheme, which trims the name and skips blank names.
 * themeHubShape turns a name and two colors into a ThemeEntity, deriving the text and surface
 * colors from how dark the background is. The small top-level functions are the state setters and
 * focus moves that the screen's handler objects call.
 */
package com.galvelin.app.ui.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.unit.dp
import com.galvelin.app.data.model.ProfileEntity
import com.galvelin.app.data.model.ThemeEntity
import com.galvelin.app.ui.addons.VoidInput
import com.galvelin.app.ui.theme.ThemeManager
import java.util.UUID

/**
 * Creates or edits a custom theme: a name and two colors (primary and background), each set by
 * hue, saturation and lightness. [onSave] gets the name and both colors as ARGB.
 */
@Composable
fun ThemeEditorScreen(initial: ThemeEntity?, onSave: (String, Long, Long) -> Unit, onBack: () -> Unit) {
    val name = remember { mutableStateOf(initial?.name ?: "") }
    // Without an initial theme, both colors start from fixed defaults; with one, they start from
    // its stored colors.
    val primary = remember { mutableStateOf(initial?.primaryColor ?: 0xFF7C4DFFL) }
    val background = remember { mutableStateOf(initial?.backgroundColor ?: 0xFF101018L) }
    val slot = remember { mutableStateOf(ColorSlot.PRIMARY) }
    // slotColor is one of the two state objects itself, not a copy, so the write below changes
    // primary or background, whichever slot is selected.
    val slotColor = if (slot.value == ColorSlot.PRIMARY) primary else background
    // Keyed on the slot: moving a slider does not re-read the color, but switching slots converts
    // that slot's stored color to HSL and resets all three slider states from it.
    val hsl = remember(slot.value) { toHsl(slotColor.value) }
    val hue = remember(slot.value) { mutableStateOf(hsl[0]) }
    val saturation = remember(slot.value) { mutableStateOf(hsl[1]) }
    val lightness = remember(slot.value) { mutableStateOf(hsl[2]) }
    // toArgb gives an Int whose top bit is set for an opaque color, so toLong alone would be
    // negative. The mask keeps only the low 32 bits, which gives the same non-negative ARGB value
    // as the stored Longs.
    slotColor.value = Color.hsl(hue.value, saturation.value, lightness.value).toArgb().toLong() and 0xFFFFFFFFL
    val nameRequester = remember { FocusRequester() }
    val saveRequester = remember { FocusRequester() }
    val nameFocused = remember { mutableStateOf(false) }
    val saveFocused = remember { mutableStateOf(false) }
    // remember(onBack) rebuilds the back wrapper only when a different onBack is passed in.
    BackHandler(onBack = remember(onBack) { ScreenContentThunk(16, onBack) as () -> Unit })
    // Runs once, when the screen enters composition. runCatching swallows any exception from
    // invoking the action built around nameRequester, so it cannot escape the effect.
    LaunchedEffect(Unit) { runCatching { SettingsInvokeLambda(2, nameRequester).invoke() } }
    Row(Modifier.fillMaxSize().padding(horizontal = 48.dp, vertical = 32.dp), horizontalArrangement = Arrangement.spacedBy(32.dp)) {
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(if (initial == null) "New Theme" else "Edit Theme", color = Color.White, style = MaterialTheme.typography.headlineMedium)
            Box(Modifier.onFocusChanged(SettingsValueHandler(nameFocused, 18) as (FocusState) -> Unit).onPreviewKeyEvent(ThemeEditorUpBlockKeyFilter)) {
                ThemeNameField(name.value, SettingsValueHandler(name, 19) as (String) -> Unit, nameRequester, Modifier.onPreviewKeyEvent(ThemeEditorKeyFilter))
            }
            Row(Modifier.onPreviewKeyEvent(ThemeEditorNestedKeyFilter), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // isSelected is true only for the slot being edited, so exactly one of the two
                // fields is marked at a time.
                ThemeColorField("Primary", ThemeScreenThunk(slot, 5) as () -> Unit, Modifier.weight(1f), slot.value == ColorSlot.PRIMARY)
                ThemeColorField("Background", ThemeScreenThunk(slot, 6) as () -> Unit, Modifier.weight(1f), slot.value == ColorSlot.BACKGROUND)
            }
            Text("Hue ${hue.value.toInt()}", color = Color.White.copy(alpha = 0.8f))
            // The slider ranges match the HSL ranges: 0..360 for hue and 0..1 for saturation and
            // lightness. The labels show the last two as whole percents, so 0.456 reads 45%.
            VoidSlider(hue.value, SettingsValueHandler(hue, 20) as (Float) -> Unit, 0f..360f, 35)
            Text("Saturation ${(saturation.value * 100).toInt()}%", color = Color.White.copy(alpha = 0.8f))
            VoidSlider(saturation.value, SettingsValueHandler(saturation, 21) as (Float) -> Unit, 0f..1f, 19)
            Text("Lightness ${(lightness.value * 100).toInt()}%", color = Color.White.copy(alpha = 0.8f))
            VoidSlider(lightness.value, SettingsValueHandler(lightness, 22) as (Float) -> Unit, 0f..1f, 19)
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                IntegrationButton("Cancel", onBack, Modifier.weight(1f), false, false, true, null)
                // name.value.isNotBlank() is recomputed on each composition, so this argument
                // follows every change to the name.
                IntegrationButton(
                    "Save", ThemeApplyThunk(onSave, name, primary, background) as () -> Unit,
                    Modifier.weight(1f).onFocusChanged(SettingsValueHandler(saveFocused, 23) as (FocusState) -> Unit),
                    true, false, name.value.isNotBlank(), saveRequester,
                )
            }
        }
        // toInt keeps the low 32 bits of the Long, which are the ARGB bits that Color expects.
        Column(Modifier.width(280.dp).clip(RoundedCornerShape(16.dp)).background(Color(background.value.toInt())).padding(20.dp)) {
            Text(name.value.ifBlank { "Preview" }, color = Color.White, style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            Box(Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(8.dp)).background(Color(primary.value.toInt())))
        }
    }
}

/** The theme name input. */
@Composable
fun ThemeNameField(value: String, onValueChange: (String) -> Unit, focusRequester: FocusRequester, modifier: Modifier) {
    VoidInput(value, onValueChange, "Theme name", modifier.focusRequester(focusRequester), {})
}

/** Chooses which color the sliders edit. */
@Composable
fun ThemeColorField(label: String, onClick: () -> Unit, modifier: Modifier, isSelected: Boolean) {
    Text(label, color = Color.White, modifier = modifier.settingsItem(null, onClick, isSelected).padding(horizontal = 16.dp, vertical = 10.dp))
}

/**
 * Converts an ARGB value to hue in degrees (0 up to but not including 360), plus saturation and
 * lightness in 0..1. Alpha is ignored.
 */
private fun toHsl(argb: Long): FloatArray {
    val c = Color(argb.toInt())
    val max = maxOf(c.red, c.green, c.blue)
    val min = minOf(c.red, c.green, c.blue)
    val l = (max + min) / 2f
    // A gray, with all channels equal, returns hue 0 and saturation 0. This also avoids dividing
    // by d, which would be zero.
    if (max == min) return floatArrayOf(0f, 0f, l)
    val d = max - min
    // The denominator depends on the lightness. For example, max 1, min 0.5 gives l 0.75 and d
    // 0.5, so s = 0.5 / (2 - 1.5) = 1.
    val s = if (l > 0.5f) d / (2f - max - min) else d / (max + min)
    val h = when (max) {
        // Adding 6 keeps the hue non-negative when blue exceeds green. For example, red 1, green
        // 0, blue 0.5 gives (0 - 0.5) / 1 + 6 = 5.5, times 60, which is 330 degrees.
        c.red -> ((c.green - c.blue) / d + (if (c.green < c.blue) 6f else 0f))
        c.green -> ((c.blue - c.red) / d + 2f)
        else -> ((c.red - c.green) / d + 4f)
    } * 60f
    return floatArrayOf(h, s, l)
}

/** Builds the custom theme from the editor's colors and hands it to the screen to store and select. */
fun themeHubShape(
    themeManager: ThemeManager,
    profile: ProfileEntity,
    onDone: () -> Unit,
    pendingTheme: MutableState<ThemeEntity?>,
    editing: MutableState<ThemeEntity?>,
    name: String,
    primary: Long,
    background: Long,
): Unit? {
    // The background counts as dark when the mean of its three channels is below 0.5. For example,
    // channels of 0.1 each average 0.1, so it is dark. Channels of 0.9 each are not, which selects
    // the other text color and tint.
    val dark = Color(background.toInt()).let { (it.red + it.green + it.blue) / 3f < 0.5f }
    val text = if (dark) 0xFFFFFFFFL else 0xFF111111L
    // An edited theme keeps its id; a new one gets custom_ followed by a random UUID. The
    // secondary text color is the text color with its alpha byte ANDed with 0x99 and its RGB
    // unchanged.
    pendingTheme.value = ThemeEntity(
        editing.value?.id ?: "custom_${UUID.randomUUID()}", name, primary, background,
        if (dark) 0x14FFFFFFL else 0x14000000L,
        text, text and 0x99FFFFFFL, 0xFFCF6679L, false, "custom",
    )
    // onDone runs only after pendingTheme holds the new entity, so the callback can read it.
    onDone()
    return Unit
}

/** Saves the editor's name and colors through [onSave]; a blank name saves nothing. */
fun saveTheme(onSave: (String, Long, Long) -> Unit, name: MutableState<String>, primary: MutableState<Long>, background: MutableState<Long>): Unit? {
    // The name is trimmed before saving: "  Ocean " is saved as "Ocean". A name of only spaces
    // calls nothing.
    if (name.value.isNotBlank()) onSave(name.value.trim(), primary.value, background.value)
    return Unit
}

/**
 * Creates a new state holding no theme, typed as Any for the caller to cast.
 */
fun createThemeEditor(): Any = mutableStateOf<ThemeEntity?>(null)

/**
 * Clears the field's focus flag, then requests focus on the target. The from argument is not read.
 */
fun moveFocus(from: FocusRequester, to: FocusRequester, fieldFocused: MutableState<Boolean>): Unit? {
    fieldFocused.value = false
    to.requestFocus()
    return Unit
}

/** The keyboard action of the name field: runs [action], then moves on to [next]. */
fun onEditorAction(action: () -> Unit, next: FocusRequester, fieldFocused: MutableState<Boolean>): Unit? {
    // The action runs first; the flag is cleared and focus moved only after it returns without
    // throwing.
    action()
    fieldFocused.value = false
    next.requestFocus()
    return Unit
}

/**
 * requestStartFocus and requestEndFocus have the same body: each requests focus on the requester
 * it is given.
 */
fun requestStartFocus(focusRequester: FocusRequester): Unit? {
    focusRequester.requestFocus()
    return Unit
}

fun requestEndFocus(focusRequester: FocusRequester): Unit? {
    focusRequester.requestFocus()
    return Unit
}

/**
 * themeState5 and themeState6 select which color the sliders edit. Changing the slot re-keys the
 * HSL states in ThemeEditorScreen.
 */
fun themeState5(slot: MutableState<ColorSlot>): Unit? {
    slot.value = ColorSlot.PRIMARY
    return Unit
}

fun themeState6(slot: MutableState<ColorSlot>): Unit? {
    slot.value = ColorSlot.BACKGROUND
    return Unit
}

/**
 * Out-of-range input is clamped, so 400 stores 360 and -5 stores 0.
 */
fun updateHue(state: MutableState<Float>, value: Float): Unit? {
    state.value = value.coerceIn(0f, 360f)
    return Unit
}

/**
 * Clamped to 0..1, so 1.2 stores 1.
 */
fun updateSaturation(state: MutableState<Float>, value: Float): Unit? {
    state.value = value.coerceIn(0f, 1f)
    return Unit
}

fun updateLightness(state: MutableState<Float>, value: Float): Unit? {
    state.value = value.coerceIn(0f, 1f)
    return Unit
}

fun updateThemeName(state: MutableState<String>, value: String): Unit? {
    state.value = value
    return Unit
}

/**
 * Uses hasFocus, so the flag stays true while any child of the observed node holds focus.
 */
fun updateNameFieldFocus(state: MutableState<Boolean>, focusState: FocusState): Unit? {
    state.value = focusState.hasFocus
    return Unit
}

fun updateSaveButtonFocus(state: MutableState<Boolean>, focusState: FocusState): Unit? {
    state.value = focusState.hasFocus
    return Unit
}

/**
 * screenContent17 delegates here, so both just run onBack.
 */
fun screenContent16(onBack: () -> Unit): Unit? {
    onBack()
    return Unit
}

fun screenContent17(onBack: () -> Unit): Unit? = screenContent16(onBack)

// Restart entries.

@Composable
fun themeEditorColorField(label: String, onClick: () -> Unit, modifier: Modifier, isSelected: Boolean, changed: Int, default: Int): Unit? {
    // Passes the four arguments to ThemeColorField; changed and default are not passed on.
    ThemeColorField(label, onClick, modifier, isSelected)
    return Unit
}

/**
 * Passes the four arguments to ThemeNameField; changed and default are not passed on.
 */
@Composable
fun themeEditorField(value: String, onValueChange: (String) -> Unit, focusRequester: FocusRequester, modifier: Modifier, changed: Int, default: Int): Unit? {
    ThemeNameField(value, onValueChange, focusRequester, modifier)
    return Unit
}

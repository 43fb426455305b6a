/*
 * Builds the shared D-pad controls of the settings screens: settingsItem gives rows one focus
 * highlight, selected tint and click handling, and goBack maps Left and Back to a caller's return
 * action. The checkbox row, segmented control, chip and editor rows are built on those two
 * modifiers, while the slider and dialog draw their own. Each control keeps its focus in its own
 * remembered state, so the highlight follows the focus system, not caller state. Key handling uses
 * onPreviewKeyEvent, so a modifier placed earlier in a chain sees a key before those after it. A
 * few helpers at the top adapt callers that pass a Composer and bitmask arguments directly.
 */
package com.galvelin.app.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.galvelin.app.data.model.CatalogConfigEntity
import com.galvelin.app.data.model.HubRowEntity
import com.galvelin.app.ui.details.GlassSidebarScaffold

/**
 * Runs composable content on a composer handed over explicitly, for the compiled-shape callers
 * (Java lambdas and Kotlin content classes that receive the composer as an argument).
 */
@Suppress("UNCHECKED_CAST")
internal fun composeWith(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/**
 * The sidebar scaffold as its compiled-shape callers pass it: visible, dismiss, modifier, width,
 * title, content padding, initial focus, back, content; [default] marks the arguments left out.
 */
internal fun GlassSidebarScaffold___WMjBM(
    visible: Boolean,
    onDismiss: Function0<*>,
    modifier: Modifier?,
    width: Int,
    title: String?,
    contentPadding: Float,
    initialFocusRequester: FocusRequester?,
    onBack: Function0<*>?,
    content: Function3<*, *, *, *>,
    composer: Composer,
    changed: Int,
    default: Int,
) = composeWith(composer) {
    // Bit 0x20 of default marks contentPadding as left out: default = 0x20 gives 24.dp whatever
    // contentPadding holds, while default = 0 with contentPadding 12f gives 12.dp. A null modifier
    // becomes the empty Modifier.
    @Suppress("UNCHECKED_CAST")
    GlassSidebarScaffold(
        visible, onDismiss as () -> Unit, modifier ?: Modifier, width.dp, title,
        if (default and 0x20 != 0) 24.dp else contentPadding.dp, initialFocusRequester, onBack as (() -> Unit)?,
        handOn<@Composable ColumnScope.() -> Unit>(content),
    )
}

/**
 * Hands compiled-shape content on unchecked: an `as` to a function type checks the arity of the
 * first function interface the object has (Function2 for a composable lambda).
 */
@Suppress("UNCHECKED_CAST")
private fun <T> handOn(content: Any): T = content as T

/** The remembered composable lambda of compiled-shape content, keyed like the compiler keys it. */
internal fun composableLambda(key: Int, composer: Composer, block: Any): ComposableLambda =
    androidx.compose.runtime.internal.composableLambda(composer, key, true, block)

/**
 * Fills for settingsItem: focusedFill wins over the selected primary tint, which wins over
 * idleFill.
 */
private val focusedFill = Color.White.copy(alpha = 0.14f)
private val idleFill = Color.White.copy(alpha = 0.05f)

/** Focus-highlighted, clickable row base shared by the settings controls. */
@Composable
internal fun Modifier.settingsItem(
    focusRequester: FocusRequester?,
    onClick: () -> Unit,
    selected: Boolean = false,
    onFocused: (() -> Unit)? = null,
): Modifier {
    // Each row tracks its own focus here, set only by the onFocusChanged below; the requester and
    // the observer come before clickable so both address the focus target that clickable adds.
    val focused = remember { mutableStateOf(false) }
    return this
        .then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
        .onFocusChanged { focused.value = it.isFocused; if (it.isFocused) onFocused?.invoke() }
        .clip(RoundedCornerShape(10.dp))
        .background(if (focused.value) focusedFill else if (selected) MaterialTheme.colorScheme.primary.copy(alpha = 0.18f) else idleFill)
        .border(if (focused.value) 2.dp else 0.dp, if (focused.value) MaterialTheme.colorScheme.primary else Color.Transparent, RoundedCornerShape(10.dp))
        .clickable(onClick = onClick)
}

/** Left and Back keys call [onGoBack] (back to the sidebar); the first row of a list also blocks Up. */
internal fun Modifier.goBack(onGoBack: (() -> Unit)?, blockUp: Boolean = false): Modifier = onPreviewKeyEvent {
    // A true result from UpBlockKeyFilter consumes the key before the back test runs.
    if (blockUp && UpBlockKeyFilter(it)) return@onPreviewKeyEvent true
    val back = it.type == KeyEventType.KeyDown && (it.key == Key.DirectionLeft || it.key == Key.Back)
    if (back && onGoBack != null) onGoBack()
    // The key is consumed only when a callback ran, so with onGoBack null Left still moves focus
    // and Back reaches other handlers; KeyUp is never consumed.
    back && onGoBack != null
}

/** Modal panel of the settings screens: a dark rounded card with an optional title. */
@Composable
fun VoidDialog(onDismissRequest: () -> Unit, title: String? = null, content: @Composable ColumnScope.() -> Unit) {
    // The card is a fixed 480 dp wide, so long content wraps instead of widening it.
    Dialog(onDismissRequest) {
        Column(
            Modifier.width(480.dp).clip(RoundedCornerShape(16.dp)).background(Color(0xFF1B1B22)).padding(24.dp)
        ) {
            if (title != null) {
                Text(title, color = Color.White, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.size(16.dp))
            }
            content()
        }
    }
}

/**
 * Padding comes after settingsItem in the chain, so the highlight covers the padded area.
 */
@Composable
fun VoidSimpleItem(text: String, onClick: () -> Unit, focusRequester: FocusRequester?) {
    Text(
        text,
        color = Color.White,
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.fillMaxWidth().settingsItem(focusRequester, onClick).padding(horizontal = 16.dp, vertical = 12.dp),
    )
}

@Composable
fun VoidCheckboxRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, focusRequester: FocusRequester? = null) {
    // A click anywhere on the row calls onCheckedChange with the inverse of checked, leaving the
    // stored value to the caller; the box is filled when checked and only outlined otherwise.
    Row(
        modifier.fillMaxWidth().settingsItem(focusRequester, { onCheckedChange(!checked) }).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f), color = Color.White)
        Box(
            Modifier.size(20.dp).clip(RoundedCornerShape(4.dp))
                .background(if (checked) MaterialTheme.colorScheme.primary else Color.Transparent)
                .border(2.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
        )
    }
}

/** A D-pad slider: Left and Right move the value one step through [FloatRangeThunk]. */
@Composable
fun VoidSlider(value: Float, onValueChange: (Float) -> Unit, valueRange: ClosedFloatingPointRange<Float>, steps: Int) {
    // steps counts the stops between the ends, so the range splits into steps + 1 intervals: 0..10
    // with steps = 4 gives a step of 2.
    val step = (valueRange.endInclusive - valueRange.start) / (steps + 1)
    val up = FloatRangeThunk(value, step, valueRange, onValueChange, 0)
    val down = FloatRangeThunk(value, -step, valueRange, onValueChange, 1)
    val focused = remember { mutableStateOf(false) }
    // The empty clickable gives the box a focus target, which lets it take focus and receive the
    // D-pad keys.
    Box(
        Modifier.fillMaxWidth().padding(vertical = 8.dp)
            .onFocusChanged { focused.value = it.isFocused }
            .onPreviewKeyEvent {
                // Only KeyDown moves the value, once per press; Up, Down and other keys are not
                // consumed, so focus can leave the slider vertically.
                if (it.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when (it.key) {
                    Key.DirectionRight -> { up.invoke(); true }
                    Key.DirectionLeft -> { down.invoke(); true }
                    else -> false
                }
            }
            .clickable { }
            .clip(RoundedCornerShape(4.dp)).background(Color.White.copy(alpha = if (focused.value) 0.3f else 0.15f))
    ) {
        // value 5 in 0..10 fills half the width; coerceIn turns a value outside the range into an
        // empty or full bar.
        val fraction = ((value - valueRange.start) / (valueRange.endInclusive - valueRange.start)).coerceIn(0f, 1f)
        Box(Modifier.fillMaxWidth(fraction).height(8.dp).background(MaterialTheme.colorScheme.primary))
    }
}

/** A row of choices, one selected; [onGoBack] leaves it to the left from its first choice. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> VoidSegmentedControl(
    options: List<Pair<String, T>>,
    selected: T,
    onSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    onGoBack: (() -> Unit)? = null,
    requestInitialFocus: Boolean = false,
    onFocused: (() -> Unit)? = null,
) {
    // Only the first choice carries this requester, so initial focus lands on the leftmost option,
    // not on the selected one.
    val first = remember { FocusRequester() }
    val sidebarFocused = LocalSidebarFocused.current
    // Runs once on entering composition; focus is taken only when the sidebar does not hold it,
    // and a null LocalSidebarFocused counts as not holding it. runCatching drops the failure when
    // the requester is not attached yet.
    if (requestInitialFocus) LaunchedEffect(Unit) { if (sidebarFocused?.value != true) runCatching { first.requestFocus() } }
    Row(modifier.onPreviewKeyEvent(VoidSegmentedControlUpBlockKeyFilter), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Bold marks each choice equal to selected by ==. Only index 0 gets goBack, so Left on a
        // later choice moves focus to the previous choice.
        options.forEachIndexed { index, (label, value) ->
            Text(
                label,
                color = Color.White,
                fontWeight = if (value == selected) FontWeight.Bold else FontWeight.Normal,
                modifier = Modifier
                    .then(if (index == 0) Modifier.goBack(onGoBack) else Modifier)
                    .settingsItem(if (index == 0) first else null, SettingsSubScreenThunk(0, value, onSelected as (Any?) -> Unit) as () -> Unit, value == selected, onFocused)
                    .padding(horizontal = 18.dp, vertical = 10.dp),
            )
        }
    }
}

/** A chip that is on or off; used for the source quality and format filters. */
@Composable
fun SettingToggleChip(label: String, checked: Boolean, onToggle: () -> Unit, onGoBack: (() -> Unit)? = null) {
    // checked both prefixes a check mark and goes to settingsItem as selected, so an on chip stays
    // tinted when unfocused; goBack comes earlier in the chain, so it sees Left first.
    Text(
        (if (checked) "\u2713 " else "") + label,
        color = Color.White,
        modifier = Modifier.padding(4.dp).goBack(onGoBack).settingsItem(null, onToggle, checked).padding(horizontal = 14.dp, vertical = 8.dp),
    )
}

/** One catalog of the dashboard editor with its move buttons; Up/Down move it while [isSelected]. */
@Composable
fun VoidEditorItem(
    config: CatalogConfigEntity,
    isSelected: Boolean,
    focusRequester: FocusRequester,
    onMenu: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    goBackModifier: Modifier,
) {
    // customTitle null, catalogName "Popular" and catalogType "movie" give "Popular - Movie", with
    // addonName as the subtitle.
    val title = config.customTitle ?: config.catalogName ?: config.addonName
    EditorRow("$title - ${config.catalogType.replaceFirstChar { it.uppercase() }}", config.addonName, isSelected, focusRequester, onMenu, onMoveUp, onMoveDown, goBackModifier)
}

/** One hub row of the dashboard editor; see [VoidEditorItem]. */
@Composable
fun VoidHubEditorItem(
    hub: HubRowEntity,
    itemCount: Int,
    isSelected: Boolean,
    focusRequester: FocusRequester,
    onMenu: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    goBackModifier: Modifier,
) {
    // A hub titled "Genres" with itemCount 3 shows "⬡ Genres" over "Hub row · 3 categories".
    EditorRow("\u2b21 ${hub.title}", "Hub row \u00b7 $itemCount categories", isSelected, focusRequester, onMenu, onMoveUp, onMoveDown, goBackModifier)
}

/**
 * Shared row of both editor items. goBackModifier comes first, so its key handling runs before the
 * mover; while isSelected, Up and Down call the move callbacks and are consumed, so focus stays on
 * the moved row, and unselected rows let them move focus.
 */
@Composable
private fun EditorRow(
    title: String,
    subtitle: String,
    isSelected: Boolean,
    focusRequester: FocusRequester,
    onMenu: () -> Unit,
    onMoveUp: () -> Unit,
    onMoveDown: () -> Unit,
    goBackModifier: Modifier,
) {
    Row(
        goBackModifier.fillMaxWidth()
            .onPreviewKeyEvent {
                if (!isSelected || it.type != KeyEventType.KeyDown) return@onPreviewKeyEvent false
                when (it.key) {
                    Key.DirectionUp -> { onMoveUp(); true }
                    Key.DirectionDown -> { onMoveDown(); true }
                    else -> false
                }
            }
            .settingsItem(focusRequester, onMenu, isSelected).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column takes the remaining width, keeping the arrows of the selected row at the
        // right edge.
        Column(Modifier.weight(1f)) {
            Text(title, color = Color.White, style = MaterialTheme.typography.bodyLarge)
            Text(subtitle, color = Color.White.copy(alpha = 0.5f), style = MaterialTheme.typography.bodySmall)
        }
        if (isSelected) Text("\u25b2\u25bc", color = MaterialTheme.colorScheme.primary)
    }
}

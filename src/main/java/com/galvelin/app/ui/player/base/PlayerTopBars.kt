/*
 * Draws the player's subtitle adjustment bars, which slide down from the top edge. Three stepper
 * bars (offset, size and delay) share one body and differ only by kind and restart key, while a
 * fourth bar offers rows of colour chips. Each bar remembers its focus requesters across
 * recompositions and, whenever its animated content enters, starts an effect that places focus.
 * The caller owns the values and colours; the bars only display them and report presses through
 * callbacks.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A round swatch of one subtitle colour; the transparent choice shows as an outlined ring. */
@Composable
internal fun PlayerSubtitleColorChip(
    color: Color,
    selected: Boolean,
    transparent: Boolean = false,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The chip watches its own interaction source, so focus can change its look without outside
    // state.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Focus grows the chip from 26 to 30 dp. The border is solid white when focused, 85% white
    // when selected and 35% otherwise. Transparent chips always get the 2 dp border so the ring
    // stays visible. The click has no indication, so the size and border changes are the only
    // feedback.
    Box(
        modifier = modifier
            .size(if (focused) 30.dp else 26.dp)
            .clip(CircleShape)
            .background(if (transparent) Color.Transparent else color, CircleShape)
            .border(
                width = if (focused || selected || transparent) 2.dp else 1.dp,
                color = when {
                    focused -> Color.White
                    selected -> Color.White.copy(alpha = 0.85f)
                    else -> Color.White.copy(alpha = 0.35f)
                },
                shape = CircleShape,
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
    )
}

@Composable
private fun BoxScope.TopBarVisibility(visible: Boolean, content: @Composable androidx.compose.animation.AnimatedVisibilityScope.() -> Unit) {
    // Pins the bar to the top centre, 28 dp down. The slide offsets of -it start and end it one
    // full bar height above its place, so it drops in and leaves upward while fading.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.align(Alignment.TopCenter).padding(top = 28.dp),
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it },
        content = content,
    )
}

/**
 * The stepper bars (offset, size, delay by [kind] 0, 1, 2): play/pause, decrement, the value,
 * increment, close; key is the restart group of the bar's own composable.
 */
@Composable
@NonRestartableComposable
private fun BoxScope.SubtitleStepperTopBar(
    key: Int,
    kind: Int,
    visible: Boolean,
    value: Int,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onDecrement: () -> Unit,
    onIncrement: () -> Unit,
    onClose: () -> Unit,
) {
    // key comes from each public wrapper, so the three bars keep separate groups and separate
    // remembered requesters even though they share this body.
    currentComposer.startRestartGroup(key)
    // Remembered so the content and the focus effect below refer to the same requesters.
    val playPauseFocus = remember { FocusRequester() }
    val decrementFocus = remember { FocusRequester() }
    val incrementFocus = remember { FocusRequester() }
    val closeFocus = remember { FocusRequester() }
    TopBarVisibility(visible) {
        // Offset and size pass the raw number. The delay bar gets it as text, so 250 becomes "250
        // ms".
        when (kind) {
            0 -> SubtitleOffsetTopBarContent(
                playPauseFocus, onPlayPause, decrementFocus, onDecrement, value, incrementFocus, onIncrement,
                closeFocus, onClose, isPlaying,
            ).invoke(this)
            1 -> SubtitleSizeTopBarContent(
                playPauseFocus, onPlayPause, decrementFocus, onDecrement, value, incrementFocus, onIncrement,
                closeFocus, onClose, isPlaying,
            ).invoke(this)
            else -> BasePlayerScaffoldKtSubtitleDelayTopBar3(
                playPauseFocus, onPlayPause, decrementFocus, onDecrement, "$value ms", incrementFocus, onIncrement,
                closeFocus, onClose, isPlaying,
            ).invoke(this)
        }
        // Keyed on Unit inside the animated content, so it runs each time the bar enters
        // composition, not on value changes. Every kind hands its routine the decrement requester.
        LaunchedEffect(Unit) {
            when (kind) {
                0 -> decrementAfterDelay(decrementFocus)
                1 -> subtitleSizeTopBarFocusEffect(decrementFocus)
                else -> SubtitleDelayTopBarCoroutine(decrementFocus).invoke(this)
            }
        }
    }
    currentComposer.endRestartGroup()?.updateScope(
        ScaffoldSectionLambda(this, visible, value, isPlaying, onPlayPause, onDecrement, onIncrement, onClose, 0, kind) as (Composer, Int) -> Unit,
    )
}

/** The bar that moves the subtitles up or down, in percent of the screen. */
@Composable
@NonRestartableComposable
fun BoxScope.SubtitleOffsetTopBar(visible: Boolean, offsetPercent: Int, isPlaying: Boolean, onPlayPause: () -> Unit, onDecrement: () -> Unit, onIncrement: () -> Unit, onClose: () -> Unit) =
    SubtitleStepperTopBar(-380944135, 0, visible, offsetPercent, isPlaying, onPlayPause, onDecrement, onIncrement, onClose)

/** The bar that scales the subtitles, in percent of their normal size. */
@Composable
@NonRestartableComposable
fun BoxScope.SubtitleSizeTopBar(visible: Boolean, sizePercent: Int, isPlaying: Boolean, onPlayPause: () -> Unit, onDecrement: () -> Unit, onIncrement: () -> Unit, onClose: () -> Unit) =
    SubtitleStepperTopBar(1412085120, 1, visible, sizePercent, isPlaying, onPlayPause, onDecrement, onIncrement, onClose)

/** The bar that holds the subtitles back by delayMs. */
@Composable
@NonRestartableComposable
fun BoxScope.SubtitleDelayTopBar(visible: Boolean, delayMs: Int, isPlaying: Boolean, onPlayPause: () -> Unit, onDecrement: () -> Unit, onIncrement: () -> Unit, onClose: () -> Unit) =
    SubtitleStepperTopBar(-1196052263, 2, visible, delayMs, isPlaying, onPlayPause, onDecrement, onIncrement, onClose)

/** The bar that picks the subtitle text and background colours. */
@Composable
@NonRestartableComposable
fun BoxScope.SubtitleColorTopBar(
    visible: Boolean,
    textColor: Int,
    backgroundColor: Int,
    isPlaying: Boolean,
    onPlayPause: () -> Unit,
    onSetTextColor: (Int) -> Unit,
    onSetBackgroundColor: (Int) -> Unit,
    onClose: () -> Unit,
) {
    // Same restart-group and requester pattern as the stepper bars. The requesters cover
    // play/pause, close, and the first and last chip of both colour rows.
    currentComposer.startRestartGroup(893147761)
    val playPauseFocus = remember { FocusRequester() }
    val closeFocus = remember { FocusRequester() }
    val firstTextChipFocus = remember { FocusRequester() }
    val lastTextChipFocus = remember { FocusRequester() }
    val firstBgChipFocus = remember { FocusRequester() }
    val lastBgChipFocus = remember { FocusRequester() }
    TopBarVisibility(visible) {
        SubtitleColorTopBarLambda(
            playPauseFocus, onPlayPause, closeFocus, onClose, firstTextChipFocus, isPlaying, lastTextChipFocus,
            textColor, onSetTextColor, firstBgChipFocus, lastBgChipFocus, backgroundColor, onSetBackgroundColor,
        ).invoke(this)
        // Each time the bar enters, focus is sent to the first text-colour chip.
        LaunchedEffect(Unit) { requestFirstChipFocus(firstTextChipFocus) }
    }
    currentComposer.endRestartGroup()?.updateScope(
        ScaffoldPanelLambda(this, visible, textColor, backgroundColor, isPlaying, onPlayPause, onSetTextColor, onSetBackgroundColor, onClose, 0, 0) as (Composer, Int) -> Unit,
    )
}

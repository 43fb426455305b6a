/*
 * Draws the player's subtitle color bar as one translucent row: a play/pause button, a column with
 * a row of text color chips and a row of background color chips, and a close button. The class
 * holds every focus requester, callback and current value as read-only constructor state, and
 * invoke reads them on each composition. Focus moves between the parts through focusProperties
 * rules. The companion functions set left from a first chip to play/pause and right from a last
 * chip to close. Clicking a chip hands that chip's color Int to onSetTextColor or
 * onSetBackgroundColor, and the current color values decide which chip shows as selected.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * All fields are read-only. isPlaying picks the play/pause icon, and currentTextColor and
 * currentBackgroundColor are compared with each chip's color, so new playback or color values need
 * a new instance.
 */
internal class SubtitleColorTopBarLambda(
    private val playPauseFocus: FocusRequester,
    private val onPlayPause: () -> Unit,
    private val closeFocus: FocusRequester,
    private val onClose: () -> Unit,
    private val firstTextChipFocus: FocusRequester,
    private val isPlaying: Boolean,
    private val lastTextChipFocus: FocusRequester,
    private val currentTextColor: Int,
    private val onSetTextColor: (Int) -> Unit,
    private val firstBgChipFocus: FocusRequester,
    private val lastBgChipFocus: FocusRequester,
    private val currentBackgroundColor: Int,
    private val onSetBackgroundColor: (Int) -> Unit,
) {
    /**
     * The edge-chip requesters are attached only inside this body, so they point at nothing until
     * it has composed.
     */
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val contentColor = Color.White
        // Rounded, translucent bar with inner padding
        Row(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(16.dp))
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Play/pause button. Its focus rule is built once and keeps the requesters captured on
            // first composition.
            val playPauseFocusProperties = remember {
                TopBarFunction(playPauseFocus, firstTextChipFocus, 0) as FocusProperties.() -> Unit
            }
            // The container is the white content color at 15% alpha, giving a faint light fill on
            // the black bar. The icon comes from PlayPauseIconContent built from isPlaying, and at
            // 44.dp the button is a little larger than close.
            IconButton(
                onClick = onPlayPause,
                modifier = Modifier.size(44.dp).focusRequester(playPauseFocus).focusProperties(playPauseFocusProperties),
                colors = IconButtonDefaults.colors(containerColor = contentColor.copy(alpha = 0.15f), contentColor = contentColor),
                content = PlayPauseIconContent(isPlaying) as @Composable BoxScope.() -> Unit,
            )
            // Column holding the text and background color rows
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // The counts give the last index for the when below. With one color, index 0 also
                // equals count - 1 but the first branch wins, so that chip gets only the
                // first-chip requester and lastTextChipFocus is never attached. With no colors, no
                // chip or requester is attached.
                val textColorCount = PLAYER_TEXT_COLORS.size
                val backgroundColorCount = PLAYER_BACKGROUND_COLORS.size
                val labelColor = contentColor.copy(alpha = 0.6f)
                // Both labels get this same width, so the first chips of the two rows line up
                // vertically.
                val labelWidth = 32.dp

                // Text color row; an up press is held inside the bar.
                Row(
                    modifier = Modifier.onKeyEvent(BasePlayerKeyMatchE as (KeyEvent) -> Boolean),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text("Text", modifier = Modifier.width(labelWidth), color = labelColor, style = MaterialTheme.typography.labelSmall)
                    PLAYER_TEXT_COLORS.forEachIndexed { index, entry ->
                        // Each entry's second is both the chip color and the value sent on click.
                        val color = entry.second
                        // Only the two edge chips get a focus requester and focus properties.
                        val chipModifier = when (index) {
                            // The numbers 0 to 3 passed to TopBarSlotFunction follow the four edge
                            // chips in order: text first, text last, background first, background
                            // last.
                            0 -> Modifier.focusRequester(firstTextChipFocus)
                                .focusProperties(remember { TopBarSlotFunction(playPauseFocus, 0) as FocusProperties.() -> Unit })
                            textColorCount - 1 -> Modifier.focusRequester(lastTextChipFocus)
                                .focusProperties(remember { TopBarSlotFunction(closeFocus, 1) as FocusProperties.() -> Unit })
                            else -> Modifier
                        }
                        // Keyed on callback and color, so a new onSetTextColor rebuilds the click
                        // lambda instead of keeping the old one, while an unchanged pair reuses it
                        // across recompositions.
                        val onChipClick = remember(onSetTextColor, color) { IntSlotSupplier(onSetTextColor, color, 0) as () -> Unit }
                        // A chip is selected when currentTextColor equals its Int exactly. Two
                        // entries with the same value would both show as selected, and a value not
                        // in the list selects none. Transparent is always false in this row.
                        PlayerSubtitleColorChip(Color(color), currentTextColor == color, false, onChipClick, chipModifier)
                    }
                }

                // Background color row; a down press is held inside the bar.
                Row(
                    modifier = Modifier.onKeyEvent(BasePlayerKeyMatchF as (KeyEvent) -> Boolean),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text("BG", modifier = Modifier.width(labelWidth), color = labelColor, style = MaterialTheme.typography.labelSmall)
                    PLAYER_BACKGROUND_COLORS.forEachIndexed { index, entry ->
                        val color = entry.second
                        // The background edges use slots 2 and 3 but the same playPauseFocus and
                        // closeFocus targets as the text row.
                        val chipModifier = when (index) {
                            0 -> Modifier.focusRequester(firstBgChipFocus)
                                .focusProperties(remember { TopBarSlotFunction(playPauseFocus, 2) as FocusProperties.() -> Unit })
                            backgroundColorCount - 1 -> Modifier.focusRequester(lastBgChipFocus)
                                .focusProperties(remember { TopBarSlotFunction(closeFocus, 3) as FocusProperties.() -> Unit })
                            else -> Modifier
                        }
                        // Same keying as the text row; IntSlotSupplier gets 1 here where the text
                        // row passes 0.
                        val onChipClick = remember(onSetBackgroundColor, color) { IntSlotSupplier(onSetBackgroundColor, color, 1) as () -> Unit }
                        // A color value of 0 marks the transparent option; only this row can pass
                        // transparent as true.
                        PlayerSubtitleColorChip(Color(color), currentBackgroundColor == color, color == 0, onChipClick, chipModifier)
                    }
                }
            }
            // Close button
            val closeFocusProperties = remember {
                // Only lastTextChipFocus and closeFocus are handed over, so this rule cannot
                // target the last background chip. Like the play/pause rule, it is kept without
                // keys.
                TopBarFunction(lastTextChipFocus, closeFocus, 1) as FocusProperties.() -> Unit
            }
            // A transparent container and 40.dp size keep close lighter than play/pause. The icon
            // comes from a shared lambda.
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(40.dp).focusRequester(closeFocus).focusProperties(closeFocusProperties),
                colors = IconButtonDefaults.colors(containerColor = Color.Transparent, contentColor = contentColor),
                content = BasePlayerScaffoldSingletons.lambda_19 as @Composable BoxScope.() -> Unit,
            )
        }
    }

    /**
     * Static helpers that take the captured requesters or callback, plus the receiver, as plain
     * parameters and return Unit typed as Any.
     */
    companion object {
        // Focus links of the play/pause button
        @JvmStatic
        fun configurePlayPauseFocus(playPauseFocus: FocusRequester, firstTextChipFocus: FocusRequester, properties: FocusProperties): Any {
            // Only right leads away, to the first text chip. Left, up and down all name
            // playPauseFocus itself.
            return SubtitleSizeTopBarContent.playPauseFocusProperties(playPauseFocus, firstTextChipFocus, properties)
        }

        /** The first chip of either row leads left back to play/pause. */
        @JvmStatic
        fun configureFirstTextChipFocus(playPauseFocus: FocusRequester, properties: FocusProperties): Any {
            // Only left is set; right, up and down keep whatever the properties already hold.
            properties.left = playPauseFocus
            return Unit
        }

        /** The last chip of either row leads right to close. */
        @JvmStatic
        fun configureLastTextChipFocus(closeFocus: FocusRequester, properties: FocusProperties): Any {
            // Only right is set, and it points at close whichever row this chip belongs to.
            properties.right = closeFocus
            return Unit
        }

        /**
         * Casts the star-projected function back to (Int) -> Unit and calls it once with color.
         * The background path reuses this body.
         */
        @JvmStatic
        fun selectTextColor(color: Int, onSetTextColor: Function1<*, *>): Any {
            (onSetTextColor as (Int) -> Unit).invoke(color)
            return Unit
        }

        /**
         * Delegates, so the first background chip gets the same left link to play/pause as the
         * first text chip.
         */
        @JvmStatic
        fun configureFirstBgChipFocus(playPauseFocus: FocusRequester, properties: FocusProperties): Any =
            configureFirstTextChipFocus(playPauseFocus, properties)

        /**
         * Delegates, so the last background chip also leads right to close.
         */
        @JvmStatic
        fun configureLastBgChipFocus(closeFocus: FocusRequester, properties: FocusProperties): Any =
            configureLastTextChipFocus(closeFocus, properties)

        /**
         * Same call path as the text color; only the callback passed in differs.
         */
        @JvmStatic
        fun selectBackgroundColor(color: Int, onSetBackgroundColor: Function1<*, *>): Any = selectTextColor(color, onSetBackgroundColor)

        // Focus links of the close button
        @JvmStatic
        fun configureCloseFocus(lastTextChipFocus: FocusRequester, closeFocus: FocusRequester, properties: FocusProperties): Any {
            // Left names lastTextChipFocus, never lastBgChipFocus. Right, up and down name
            // closeFocus itself.
            return BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesLastPair(lastTextChipFocus, closeFocus, properties)
        }
    }
}

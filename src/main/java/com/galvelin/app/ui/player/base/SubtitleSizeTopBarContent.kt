/*
 * Draws the subtitle-size bar over the player: play/pause, minus, the size as a percentage, plus
 * and close, each button calling its callback. The owner supplies the size, the playing flag and
 * one FocusRequester per button. The row links these requesters so that D-pad left/right walks the
 * buttons in layout order. The companion applies the same links as standalone functions, three of
 * them through the delay bar's helpers.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Holds no state: sizePercent and isPlaying are shown as given, so a change needs a new instance
 * from the owner. Clicks only report through the callbacks. Each requester is attached to one
 * button and is also named in its neighbours' links.
 */
internal class SubtitleSizeTopBarContent(
    private val playPauseFocus: FocusRequester,
        private val onPlayPause: () -> Unit,
    private val decrementFocus: FocusRequester,
        private val onDecrement: () -> Unit,
    private val sizePercent: Int,
    private val incrementFocus: FocusRequester,
        private val onIncrement: () -> Unit,
    private val closeFocus: FocusRequester,
        private val onClose: () -> Unit,
    private val isPlaying: Boolean,
) {
    /**
     * The controls are laid out left to right in the same order as the left/right links. Moving a
     * control means changing both the layout and its neighbours' links.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Background comes before padding, so the semi-transparent pill also covers the padded
        // area.
        Row(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // D-pad focus stays inside the row: up/down keep the current button,
            // left/right move to the neighbours and stop at both ends.
            IconButton(
                onClick = onPlayPause,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.White.copy(alpha = 0.15f),
                    contentColor = Color.White,
                ),
                modifier = Modifier
                    .size(44.dp)
                    .focusRequester(playPauseFocus)
                    .focusProperties(
                        remember<FocusProperties.() -> Unit> {
                            {
                                // remember has no keys, so this lambda is built once and keeps the
                                // requesters captured in the first composition. Play/pause alone
                                // is 44 dp with a translucent white fill.
                                up = playPauseFocus
                                down = playPauseFocus
                                right = decrementFocus
                                left = playPauseFocus
                            }
                        },
                    ),
                content = SubtitleSizeTopBarIconContent(isPlaying) as @Composable BoxScope.() -> Unit,
            )
            // onDecrement is called as is; no lower size limit is applied in this class.
            IconButton(
                onClick = onDecrement,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                ),
                modifier = Modifier
                    .size(40.dp)
                    .focusRequester(decrementFocus)
                    .focusProperties(
                        remember<FocusProperties.() -> Unit> {
                            {
                                // Left returns to play/pause, skipping nothing, and right goes to
                                // plus, past the percentage text, which is not focusable.
                                up = decrementFocus
                                down = decrementFocus
                                right = incrementFocus
                                left = playPauseFocus
                            }
                        },
                    ),
                content = BasePlayerScaffoldSingletons.lambda_13 as @Composable BoxScope.() -> Unit,
            )
            // For example, sizePercent 120 shows "120%". The fixed 56 dp width keeps plus from
            // shifting as the digit count changes, and a value that is too wide is clipped on one
            // line.
            Text(
                text = "${sizePercent}%",
                modifier = Modifier.width(56.dp),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // As with minus, no upper bound is applied here; onIncrement decides the new size.
            IconButton(
                onClick = onIncrement,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                ),
                modifier = Modifier
                    .size(40.dp)
                    .focusRequester(incrementFocus)
                    .focusProperties(
                        remember<FocusProperties.() -> Unit> {
                            {
                                // Right moves on to close; left goes back to minus.
                                up = incrementFocus
                                down = incrementFocus
                                right = closeFocus
                                left = decrementFocus
                            }
                        },
                    ),
                content = BasePlayerScaffoldSingletons.lambda_14 as @Composable BoxScope.() -> Unit,
            )
            IconButton(
                onClick = onClose,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                ),
                modifier = Modifier
                    .size(40.dp)
                    .focusRequester(closeFocus)
                    .focusProperties(
                        remember<FocusProperties.() -> Unit> {
                            {
                                // Close is the right end, so only left leaves it, returning to
                                // plus.
                                up = closeFocus
                                down = closeFocus
                                right = closeFocus
                                left = incrementFocus
                            }
                        },
                    ),
                content = BasePlayerScaffoldSingletons.lambda_15 as @Composable BoxScope.() -> Unit,
            )
        }
    }

    /**
     * Static helpers that apply the neighbour links to a given FocusProperties without drawing the
     * bar.
     */
    companion object {
        /** Play/pause: the left end, so left and vertical presses stay; right goes to decrement. */
        @JvmStatic
        fun playPauseFocusProperties(self: FocusRequester, next: FocusRequester, properties: FocusProperties): Any {
            // All four directions are assigned on each call, so no link from an earlier setup
            // remains.
            properties.up = self
            properties.down = self
            properties.right = next
            properties.left = self
            return Unit
        }

        /** The other buttons follow the delay bar's rules ([BasePlayerScaffoldKtSubtitleDelayTopBar3]). */
        @JvmStatic
        fun decrementFocusProperties(previous: FocusRequester, next: FocusRequester, self: FocusRequester, properties: FocusProperties): Any =
            BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesPlayPauseTrailing(previous, next, self, properties)

        /**
         * Same delegate as decrement; only the arguments differ, e.g. previous = decrement, next =
         * close, self = increment for the plus button.
         */
        @JvmStatic
        fun incrementFocusProperties(previous: FocusRequester, next: FocusRequester, self: FocusRequester, properties: FocusProperties): Any =
            BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesPlayPauseTrailing(previous, next, self, properties)

        /**
         * Takes no next requester, since close is the last button in the row.
         */
        @JvmStatic
        fun closeFocusProperties(previous: FocusRequester, self: FocusRequester, properties: FocusProperties): Any =
            BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesLastPair(previous, self, properties)
    }
}

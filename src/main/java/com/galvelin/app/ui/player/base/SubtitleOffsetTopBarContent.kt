/*
 * Lays out a rounded, translucent black bar holding play/pause, decrement, a percentage readout,
 * increment and close, with each button calling its matching callback. The four focus requesters
 * link the buttons into a left-right chain whose ends and vertical directions point back at the
 * button itself, so D-pad focus moves only along the bar and never leaves it. The bar keeps no
 * state of its own: offsetPercent and isPlaying are constructor values, so a caller shows a change
 * by building a new instance. The companion helpers pass focus rules on to helpers of the other
 * subtitle bars.
 */
package com.galvelin.app.ui.player.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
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

/** Subtitle offset top bar: Play/Pause, -, %, +, Close */
internal class SubtitleOffsetTopBarContent(
    val playPauseFocus: FocusRequester,
    val onPlayPause: () -> Unit,
    val decrementFocus: FocusRequester,
    val onDecrement: () -> Unit,
    val offsetPercent: Int,
    val incrementFocus: FocusRequester,
    val onIncrement: () -> Unit,
    val closeFocus: FocusRequester,
    val onClose: () -> Unit,
    val isPlaying: Boolean,
) {
    @Composable
    operator fun invoke(animatedVisibility: AnimatedVisibilityScope) {
        // The background is applied before the padding, so the 12dp by 8dp inset stays inside the
        // rounded shape; children are spaced 8dp apart.
        Row(
            Modifier
                .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Play/pause is 44dp, larger than the other 40dp buttons, and is the only one with a
            // faint white container; its icon content is built from isPlaying.
            IconButton(
                onClick = onPlayPause,
                modifier = Modifier
                    .size(44.dp)
                    .focusRequester(playPauseFocus)
                    .focusProperties {
                        // Left and both vertical moves point to the button itself, so play/pause
                        // is the left end of the chain and focus stays put there.
                        left = playPauseFocus
                        right = decrementFocus
                        up = playPauseFocus
                        down = playPauseFocus
                    },
                onLongClick = null,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.White.copy(alpha = 0.15f),
                    contentColor = Color.White,
                ),
                content = BasePlayerScaffoldKtSubtitleOffsetTopBarIconContent(isPlaying) as @Composable BoxScope.() -> Unit,
            )
            IconButton(
                onClick = onDecrement,
                modifier = Modifier
                    .size(40.dp)
                    .focusRequester(decrementFocus)
                    .focusProperties {
                        // Neighbours are play/pause on the left and increment on the right; the
                        // readout Text has no focus requester, so D-pad moves skip it.
                        left = playPauseFocus
                        right = incrementFocus
                        up = decrementFocus
                        down = decrementFocus
                    },
                onLongClick = null,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                ),
                content = BasePlayerScaffoldSingletons.lambda_10 as @Composable BoxScope.() -> Unit,
            )
            // Shows the number with a percent sign, so 15 gives "15%" and -5 gives "-5%"; the
            // fixed 56dp width with one clipped line keeps a long value from pushing the buttons
            // aside.
            Text(
                "$offsetPercent%",
                modifier = Modifier.width(56.dp),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(
                onClick = onIncrement,
                modifier = Modifier
                    .size(40.dp)
                    .focusRequester(incrementFocus)
                    .focusProperties {
                        // Increment sits between decrement and close; up and down keep focus on
                        // it.
                        left = decrementFocus
                        right = closeFocus
                        up = incrementFocus
                        down = incrementFocus
                    },
                onLongClick = null,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                ),
                content = BasePlayerScaffoldSingletons.lambda_11 as @Composable BoxScope.() -> Unit,
            )
            IconButton(
                onClick = onClose,
                modifier = Modifier
                    .size(40.dp)
                    .focusRequester(closeFocus)
                    .focusProperties {
                        // Close is the right end of the chain: right and vertical moves stay on
                        // it, and only left leads back into the bar.
                        left = incrementFocus
                        right = closeFocus
                        up = closeFocus
                        down = closeFocus
                    },
                onLongClick = null,
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White,
                ),
                content = BasePlayerScaffoldSingletons.lambda_12 as @Composable BoxScope.() -> Unit,
            )
        }
    }

    /**
     * Each helper passes its arguments unchanged to another bar's helper and returns that result
     * as Any.
     */
    companion object {
        /** The focus rules of the bar's buttons are those of the delay bar ([BasePlayerScaffoldKtSubtitleDelayTopBar3]). */
        @JvmStatic
        fun focusPropertiesSelfAnchored(self: FocusRequester, next: FocusRequester, properties: FocusProperties): Any =
            SubtitleSizeTopBarContent.playPauseFocusProperties(self, next, properties)

        /**
         * Forwards previous and next, in that order, to the delay bar's first-pair rule.
         */
        @JvmStatic
        fun focusPropertiesForDecrement(previous: FocusRequester, next: FocusRequester, properties: FocusProperties): Any =
            BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesFirstPair(previous, next, properties)

        /**
         * Increment and play/pause share the same delay-bar helper; only the argument roles
         * differ, (previous, next, self) here versus (self, next, anchor) below.
         */
        @JvmStatic
        fun focusPropertiesForIncrement(previous: FocusRequester, next: FocusRequester, self: FocusRequester, properties: FocusProperties): Any =
            BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesPlayPauseTrailing(previous, next, self, properties)

        /** Play/pause given its neighbours: left stays, right to decrement, vertical presses to anchor. */
        @JvmStatic
        fun focusPropertiesForPlayPause(self: FocusRequester, next: FocusRequester, anchor: FocusRequester, properties: FocusProperties): Any =
            BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesPlayPauseTrailing(self, next, anchor, properties)
    }
}

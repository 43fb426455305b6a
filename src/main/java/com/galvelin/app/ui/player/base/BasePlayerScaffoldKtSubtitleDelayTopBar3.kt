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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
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
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

/**
 * Draws the subtitle-delay row in this order: play/pause, decrement, the delay text, increment,
 * close. Each focus requester is attached to its own button and is also passed into its
 * neighbours' property lambdas.
 */
internal class BasePlayerScaffoldKtSubtitleDelayTopBar3(
    private val playPauseFocus: FocusRequester,
    private val onPlayPause: () -> Unit,
    private val decrementFocus: FocusRequester,
    private val onDecrement: () -> Unit,
    private val delayText: String,
    private val incrementFocus: FocusRequester,
    private val onIncrement: () -> Unit,
    private val closeFocus: FocusRequester,
    private val onClose: () -> Unit,
    private val isPlaying: Boolean,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val white = Color.White
        // The backdrop is black at 0.75 alpha with 16dp corners; the 8dp spacing is used both as
        // the vertical padding and as the gap between buttons.
        Row(
            modifier = Modifier
                .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(16.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // In every focus rule the first requester is the previous button and the second the
            // next. The rules are built once and keep the requesters they captured then. Only
            // play/pause gets a white fill at 0.15 alpha and a 44dp size; the other three buttons
            // use a transparent fill at 40dp.
            IconButton(
                onClick = onPlayPause,
                modifier = Modifier.size(44.dp).focusRequester(playPauseFocus)
                    .focusProperties(remember { SubtitleTopBarFunction(playPauseFocus, decrementFocus, playPauseFocus, 0) as FocusProperties.() -> Unit }),
                colors = IconButtonDefaults.colors(containerColor = white.copy(alpha = 0.15f), contentColor = white),
                content = SubtitleDelayTopBarIconButton(isPlaying) as @Composable BoxScope.() -> Unit,
            )
            // Lambdas 16, 17 and 18 supply the content for decrement, increment and close. Only
            // play/pause builds its icon from isPlaying.
            IconButton(
                onClick = onDecrement,
                modifier = Modifier.size(40.dp).focusRequester(decrementFocus)
                    .focusProperties(remember { TopBarFunction(playPauseFocus, incrementFocus, 2) as FocusProperties.() -> Unit }),
                colors = IconButtonDefaults.colors(containerColor = Color.Transparent, contentColor = white),
                content = BasePlayerScaffoldSingletons.lambda_16 as @Composable BoxScope.() -> Unit,
            )
            // The width is fixed at 64dp whatever the length of delayText.
            Text(
                delayText,
                modifier = Modifier.width(64.dp),
                color = white,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            IconButton(
                onClick = onIncrement,
                modifier = Modifier.size(40.dp).focusRequester(incrementFocus)
                    .focusProperties(remember { SubtitleTopBarFunction(decrementFocus, closeFocus, incrementFocus, 1) as FocusProperties.() -> Unit }),
                colors = IconButtonDefaults.colors(containerColor = Color.Transparent, contentColor = white),
                content = BasePlayerScaffoldSingletons.lambda_17 as @Composable BoxScope.() -> Unit,
            )
            // Close is last, so it passes itself where the others pass the next button.
            IconButton(
                onClick = onClose,
                modifier = Modifier.size(40.dp).focusRequester(closeFocus)
                    .focusProperties(remember { TopBarFunction(incrementFocus, closeFocus, 3) as FocusProperties.() -> Unit }),
                colors = IconButtonDefaults.colors(containerColor = Color.Transparent, contentColor = white),
                content = BasePlayerScaffoldSingletons.lambda_18 as @Composable BoxScope.() -> Unit,
            )
        }
    }

    companion object {
        /** A button between two others: left and right to them, vertical presses to self. */
        @JvmStatic
        fun focusPropertiesPlayPauseTrailing(previous: FocusRequester, next: FocusRequester, self: FocusRequester, properties: FocusProperties): Any {
            properties.left = previous
            properties.right = next
            properties.up = self
            properties.down = self
            return Unit
        }

        /** Decrement: back to play/pause, over the text to increment. */
        @JvmStatic
        fun focusPropertiesFirstPair(previous: FocusRequester, next: FocusRequester, properties: FocusProperties): Any {
            properties.left = previous
            properties.right = next
            return Unit
        }

        @JvmStatic
        fun focusPropertiesIncrementTrailing(previous: FocusRequester, next: FocusRequester, self: FocusRequester, properties: FocusProperties): Any =
            focusPropertiesPlayPauseTrailing(previous, next, self, properties)

        /** Close: back to increment; right and vertical presses stay. */
        @JvmStatic
        fun focusPropertiesLastPair(previous: FocusRequester, self: FocusRequester, properties: FocusProperties): Any {
            properties.left = previous
            properties.right = self
            properties.up = self
            properties.down = self
            return Unit
        }
    }
}

/*
 * Draws the portrait poster card and the card face that the landscape card also uses. GalvelinCard
 * sizes a 2:3 box, keeps a remembered focus flag that its focus callback updates, and scales the
 * box up while focused. It hands all drawing to CardFace with that flag. CardFace clips to the
 * card shape and paints a dark fill, then the poster or the title, then the caller's overlay, then
 * a progress bar, with a white border while focused. cardShape chooses between CardShape and a
 * square shape from localRoundCorners.
 */
@file:JvmName("GalvelinCardComposables")

package com.galvelin.app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.galvelin.app.ui.theme.localRoundCorners

/**
 * This is the one rounded shape shared by cardShape and, through it, by every card face, with an
 * 8dp corner radius.
 */
internal val CardShape = RoundedCornerShape(8.dp)

/** A card's shape: rounded unless the profile chose sharp corners (hub tiles pass localHubRoundCorners). */
@Composable
internal fun cardShape(rounded: Boolean = localRoundCorners.current): Shape = if (rounded) CardShape else RectangleShape

/**
 * Poster card (2:3) of one title. The poster fills the card; without one the title is shown. A
 * progress between 0 and 1 draws a bar along the bottom. [onFocused] runs each time the card gains
 * focus; Enter or a click runs [onClick].
 */
@Composable
fun GalvelinCard(
    title: String,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progress: Float? = null,
    onFocused: (() -> Unit)? = null,
) {
    // This is true while the card holds focus. It drives both the grow animation and CardFace's
    // border, and it resets when the card leaves the composition.
    val focused = remember { mutableStateOf(false) }
    // The scale animates between 1 and 1.08 instead of jumping when focus changes.
    val scale by animateFloatAsState(if (focused.value) 1.08f else 1f, label = "cardScale")
    // aspectRatio follows fillMaxWidth, so the height is derived from the width: a 200dp-wide card
    // is 300dp tall. The scale is set in a graphics layer, so growing does not change layout or
    // move the cards next to it. onFocusChanged sits before clickable so that it observes the
    // focus of the clickable node below it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2f / 3f)
            .graphicsLayer(CardCallback(1) as (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit)
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .onFocusChanged(CardClickHandler(onFocused ?: {}, focused, 0) as (androidx.compose.ui.focus.FocusState) -> Unit)
            .clickable(onClick = onClick)
    ) {
        // The flag is passed as a plain value, so CardFace redraws its border whenever the flag
        // changes.
        CardFace(title, imageUrl, focused.value, progress)
    }
}

/** Image, fallback title, progress bar and focus border shared by both card kinds. */
@Composable
internal fun CardFace(title: String, imageUrl: String?, focused: Boolean, progress: Float?, shape: Shape = cardShape(), overlay: @Composable () -> Unit = {}) {
    // The clip comes before the background and the border, so the fill, the image and the focus
    // outline all follow the rounded or square shape. An unfocused card gets a zero-width
    // transparent border.
    Box(
        Modifier
            .fillMaxSize()
            .clip(shape)
            .background(Color(0xFF1E1E1E))
            .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, shape)
    ) {
        // A null or empty URL both fall back to the centred title, which is limited to three lines
        // with an ellipsis.
        if (imageUrl.isNullOrEmpty()) {
            Text(
                title,
                modifier = Modifier.align(Alignment.Center).padding(8.dp),
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
        } else {
            // Crop fills the whole card and cuts the poster's edges instead of leaving bars.
            AsyncImage(
                model = imageUrl,
                contentDescription = title,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // The overlay is drawn above the image or title and below the progress bar.
        overlay()
        // A null, zero or negative progress draws no bar. Any value above 1 is clamped, so the bar
        // never passes the card's width.
        if (progress != null && progress > 0f) {
            Box(Modifier.align(Alignment.BottomStart).fillMaxWidth().height(4.dp).background(Color.Black.copy(alpha = 0.6f))) {
                // The inner box takes the clamped fraction of the track's width: a progress of
                // 0.25 fills a quarter.
                Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).height(4.dp).background(MaterialTheme.colorScheme.primary))
            }
        }
    }
}

/*
 * Draws the 16:9 landscape card on top of the shared CardFace. Its height comes from the parent
 * and its width from the aspect ratio. It keeps the same remembered focus flag and layer scaling
 * as the poster card, growing to 1.06 while focused. The backdrop, or else the poster, is the
 * image. An overlay adds a bottom gradient and a label in the lower left corner: the logo, or the
 * title when there is no logo.
 */
@file:JvmName("GalvelinLandscapeCardComposables")

package com.galvelin.app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * Landscape card (16:9): the backdrop (else the poster) with the logo, or the title when there is
 * no logo, in the lower left corner.
 */
@Composable
fun GalvelinLandscapeCard(
    title: String,
    backgroundUrl: String?,
    logoUrl: String?,
    posterUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    progress: Float? = null,
    onFocused: () -> Unit = {},
) {
    // This flag is set by the focus callback and read both for the scale and for the border that
    // CardFace draws.
    val focused = remember { mutableStateOf(false) }
    val scale by animateFloatAsState(if (focused.value) 1.06f else 1f, label = "landscapeCardScale")
    // fillMaxHeight comes before aspectRatio, so the width is derived from the height: a
    // 180dp-tall row gives a card 320dp wide.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .aspectRatio(16f / 9f)
            .graphicsLayer(CardCallback(2) as (GraphicsLayerScope) -> Unit)
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .onFocusChanged(CardClickHandler(onFocused, focused, 1) as (FocusState) -> Unit)
            .clickable(onClick = onClick)
    ) {
        // Only a null backdrop falls back to the poster, so an empty backdrop string stops the
        // fallback and CardFace shows the centred title instead.
        CardFace(title, backgroundUrl ?: posterUrl, focused.value, progress) {
            // The gradient leaves the top half clear and darkens to 70% black at the bottom edge,
            // so the label in the corner stays readable over bright images.
            Box(
                Modifier.fillMaxSize().background(
                    Brush.verticalGradient(0.5f to Color.Transparent, 1f to Color.Black.copy(alpha = 0.7f))
                )
            ) {
                val labelModifier = Modifier.align(Alignment.BottomStart).padding(10.dp)
                // A non-empty logo takes precedence over the title. It sits in a 3:1 box half the
                // card's width, and Fit keeps its proportions inside that box.
                if (!logoUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = logoUrl,
                        contentDescription = title,
                        modifier = labelModifier.fillMaxWidth(0.5f).aspectRatio(3f),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.BottomStart,
                    )
                } else if (!(backgroundUrl ?: posterUrl).isNullOrEmpty()) {
                    Text(
                        title,
                        modifier = labelModifier,
                        color = Color.White,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}

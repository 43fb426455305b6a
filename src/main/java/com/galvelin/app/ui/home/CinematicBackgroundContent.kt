/*
 * Renders the full-screen backdrop for a MetaItem as a composable function object. For a non-null
 * item it loads the item's background image, falling back to the poster, through a Coil request
 * sized 1920x1080 with crossfade off, and crops it to fill the Box. A Spacer stacked above it gets
 * CinematicBackgroundLambda, built from the two fade brushes, as its cached draw block. A null
 * item composes nothing.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.galvelin.app.data.model.stremio.MetaItem

@Suppress("UNCHECKED_CAST")
internal class CinematicBackgroundContent(
    private val leftFade: Brush,
    private val bottomFade: Brush
) : @Composable (MetaItem?) -> Unit {
    @Composable
    override fun invoke(item: MetaItem?) {
        // A null item emits no layout at all, not an empty Box.
        item?.let { safeItem ->
            val imageUrl = safeItem.background ?: safeItem.poster
            val context = LocalContext.current
            // Keyed on the URL, so the request is rebuilt only when the item's image changes; the
            // context captured on first build is reused for the same URL.
            val previewRequest = remember(imageUrl) {
                ImageRequest.Builder(context)
                    .data(imageUrl)
                    .crossfade(false)
                    .size(1920, 1080)
                    .build()
            }
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Declared first so that the Spacer declared after it in the Box is drawn above
                // it.
                SubcomposeAsyncImage(
                    model = previewRequest,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // Fade overlays drawn on top of the background image
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .drawWithCache(CinematicBackgroundLambda(leftFade, bottomFade, 1) as CacheDrawScope.() -> DrawResult)
                )
            }
        }
    }

}

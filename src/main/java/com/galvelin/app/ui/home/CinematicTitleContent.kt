/*
 * Shows a MetaItem's title in the shape of a Coil subcompose image slot, taking the image scope
 * and painter state. Both arguments are ignored, so every painter state, whether loading, success
 * or error, shows the same white bold name.
 */
package com.galvelin.app.ui.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.galvelin.app.data.model.stremio.MetaItem

internal class CinematicTitleContent(
    private val item: MetaItem
) : @Composable (SubcomposeAsyncImageScope, AsyncImagePainter.State) -> Unit {
    @Composable
    override fun invoke(scope: SubcomposeAsyncImageScope, state: AsyncImagePainter.State) {
        // The text is at most two lines at 32sp with a 1.05em line height, and longer names end in
        // an ellipsis; fillMaxWidth lets wrapping use the full parent width.
        Text(
            text = item.name,
            modifier = Modifier.fillMaxWidth(1f),
            color = Color.White,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 2,
            style = MaterialTheme.typography.displaySmall.copy(
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 1.05.em
            ),
        )
    }
}

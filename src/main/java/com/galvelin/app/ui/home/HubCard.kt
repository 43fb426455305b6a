/*
 * Draws one focusable, clickable hub tile whose size follows the hub's shape. A POSTER tile is
 * ITEM_WIDTH wide at 2:3, so its height is 1.5 × ITEM_WIDTH. Any other shape is ITEM_WIDTH × 16/9
 * wide at 16:9, so its height equals ITEM_WIDTH. Focus changes flip the remembered focused flag,
 * which drives an animated scale of 1.08 and is passed to CardFace. When imageUrl is null or
 * empty, the content slot draws a gradient with the title. The restart, focus and layer helpers
 * cast their untyped arguments back and forward them.
 */
package com.galvelin.app.ui.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galvelin.app.domain.HubItem
import com.galvelin.app.domain.HubShape
import com.galvelin.app.ui.addons.HubContentLambda
import com.galvelin.app.ui.components.CardFace
import com.galvelin.app.ui.components.cardShape
import com.galvelin.app.ui.theme.localHubRoundCorners

/** One hub tile: its image (or title) in the hub's shape. */
@Composable
fun HubCard(hub: HubItem, shape: HubShape, onClick: () -> Unit, modifier: Modifier = Modifier, onFocused: () -> Unit = {}) =
    HubCardEntry(hub, shape, onClick, modifier, onFocused, currentComposer, 0, 0)

/** Compiled-shape form of [HubCard] (bits 3 and 4 of [default]: modifier and onFocused left out). */
@Suppress("UNCHECKED_CAST")
fun HubCardEntry(
    hub: HubItem,
    shape: HubShape,
    onClick: () -> Unit,
    modifier: Modifier,
    onFocused: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) = restartable(
    composer, 0x4b0c2a01,
    {
        // default marks parameters that were left out. Bit value 8 swaps modifier for a plain
        // Modifier and 16 swaps onFocused for a no-op, so default = 24 drops both and default = 8
        // drops only the modifier.
        val tileModifier = if (default and 8 != 0) Modifier else modifier
        val focusCallback = if (default and 16 != 0) ({}) else onFocused
        val focused = remember { mutableStateOf(false) }
        // Animates toward 1.08 when focused becomes true and back to 1 when it becomes false,
        // instead of jumping between the two.
        val scale by animateFloatAsState(if (focused.value) 1.08f else 1f, label = "hubCardScale")
        // Size and aspect ratio are fixed before the graphicsLayer scale, so the scale enlarges
        // only what is drawn and never the space the tile takes in its row. onFocusChanged sits
        // before clickable, which adds the focusable node it observes.
        Box(
            tileModifier
                .width(if (shape == HubShape.POSTER) ITEM_WIDTH else ITEM_WIDTH * 16f / 9f)
                .aspectRatio(if (shape == HubShape.POSTER) 2f / 3f else 16f / 9f)
                .graphicsLayer(HomeDispatchFunction(13) as (GraphicsLayerScope) -> Unit)
                .graphicsLayer { scaleX = scale; scaleY = scale }
                .onFocusChanged(HomeCardFunction(focusCallback, focused, 0) as (FocusState) -> Unit)
                .clickable(onClick = onClick),
        ) {
            CardFace(hub.title, hub.imageUrl, focused.value, null, cardShape(localHubRoundCorners.current)) {
                // Both a null and an empty imageUrl fall back to the gradient and title, so a tile
                // always shows something.
                if (hub.imageUrl.isNullOrEmpty()) {
                    Box(
                        Modifier.fillMaxSize().background(
                            Brush.linearGradient(listOf(MaterialTheme.colorScheme.primary.copy(alpha = 0.5f), Color.Black.copy(alpha = 0.6f)))
                        ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            hub.title,
                            modifier = Modifier.padding(10.dp),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                        )
                    }
                }
            }
        }
    },
    HubContentLambda(hub, shape, onClick, modifier, onFocused, changed, default, 2),
)

/** Restart of [HubCard]. */
@Suppress("UNCHECKED_CAST")
fun hubCardRestart(
    hub: HubItem,
    shape: HubShape,
    onClick: Function0<*>,
    modifier: Modifier,
    onFocused: Function0<*>,
    changed: Int,
    default: Int,
    composer: Composer,
    flags: Int,
): Any {
    // changed or 1 sets the lowest bit before re-entering, so 0 becomes 1; the result is always
    // Unit.
    HubCardEntry(hub, shape, onClick as () -> Unit, modifier, onFocused as () -> Unit, composer, changed or 1, default)
    return Unit
}

/** Focus handler of a hub tile. */
@Suppress("UNCHECKED_CAST")
fun hubCardFocus(onFocused: Function0<*>, focused: MutableState<*>, state: FocusState): Any =
    viewMoreCardAction(onFocused as () -> Unit, focused, state)

/** Hub tiles grow past their bounds when focused. */
fun hubCardContent(layer: GraphicsLayerScope): Any {
    // With clip off, the layer is not cut to the tile's bounds, so the focus scale shows at the
    // edges; for example, a tile 150 wide draws 162 wide at 1.08.
    layer.clip = false
    return Unit
}

/*
 * Draws a poster-shaped "View More" card that grows by 8% while it holds focus and runs `onClick`
 * when chosen. The focus flag lives in a remembered `MutableState` that the focus callback writes;
 * that flag drives both the scale animation and the tint and border drawn by `ViewMoreFace`.
 * `viewMoreCardAction` shows how a `FocusState` is turned into that flag plus a focus-gain report,
 * and `viewMoreContent` turns layer clipping off.
 */
package com.galvelin.app.ui.home

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import com.galvelin.app.ui.components.cardShape

/** Poster-sized card at the end of a row that opens the row's grid. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ViewMoreCard(onClick: () -> Unit, modifier: Modifier = Modifier, onFocused: () -> Unit = {}) {
    // The flag is kept as a `MutableState` object rather than a delegated var so the object itself
    // can be handed to the focus callback below, which writes it.
    val focused = remember { mutableStateOf(false) }
    // Animates between 1 and 1.08; a 200dp-wide card draws at 216dp.
    val scale by animateFloatAsState(if (focused.value) 1.08f else 1f, label = "viewMoreScale")
    // Scaling happens in graphics layers, so the measured 2:3 bounds never change and neighbouring
    // cards do not move.
    Box(
        modifier
            .fillMaxWidth()
            .aspectRatio(2f / 3f)
            .graphicsLayer(HomeDispatchFunction(19) as (GraphicsLayerScope) -> Unit)
            .graphicsLayer { scaleX = scale; scaleY = scale }
            .onFocusChanged(HomeCardFunction(onFocused, focused, 2) as (FocusState) -> Unit)
            .clickable(onClick = onClick),
    ) {
        // The face reads the raw flag, so its colours switch at once while the scale animates.
        ViewMoreFace(focused.value)
    }
}

/** Face of the View More cards. */
@Composable
internal fun ViewMoreFace(focused: Boolean) {
    val shape = cardShape()
    // Clipping before the background makes the fill follow the card shape. Focus raises the fill
    // alpha from 0.1 to 0.25 and shows a 2dp white border instead of a transparent one.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(2f / 3f)
            .clip(shape)
            .background(Color.White.copy(alpha = if (focused) 0.25f else 0.1f))
            .border(if (focused) 2.dp else 0.dp, if (focused) Color.White else Color.Transparent, shape),
        contentAlignment = Alignment.Center,
    ) {
        Text("View More", color = Color.White, style = MaterialTheme.typography.titleMedium)
    }
}

/** Focus handler of a card: keeps its focus flag and reports each focus gain. */
@Suppress("UNCHECKED_CAST")
fun viewMoreCardAction(onFocused: () -> Unit, focused: MutableState<*>, state: FocusState): Any {
    (focused as MutableState<Boolean>).value = state.isFocused
    // `onFocused` runs only on a gain, never on a loss, and after the flag is written.
    if (state.isFocused) onFocused()
    return Unit
}

/** The card grows past its bounds when focused. */
fun viewMoreContent(layer: GraphicsLayerScope): Any {
    // Lets the scaled content draw beyond the layer's bounds instead of being cut at the edge.
    layer.clip = false
    return Unit
}

/*
 * Graphics-layer block that only turns clipping off, so content can draw past its bounds.
 */
package com.galvelin.app.ui.home

import androidx.compose.ui.graphics.GraphicsLayerScope

object GraphicsLayerHiddenBlock : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.clip = false
    }
}

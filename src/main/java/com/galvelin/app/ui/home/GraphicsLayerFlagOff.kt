/*
 * Graphics-layer block that turns off clipping, letting content draw past the layer bounds.
 */
package com.galvelin.app.ui.home

internal object GraphicsLayerFlagOff :
    (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: androidx.compose.ui.graphics.GraphicsLayerScope) {
        graphicsLayer.clip = false
    }
}

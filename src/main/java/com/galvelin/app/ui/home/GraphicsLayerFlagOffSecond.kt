/*
 * Identical to GraphicsLayerFlagOff: turns off layer clipping so content may draw outside its
 * bounds.
 */
package com.galvelin.app.ui.home

internal object GraphicsLayerFlagOffSecond :
    (androidx.compose.ui.graphics.GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: androidx.compose.ui.graphics.GraphicsLayerScope) {
        graphicsLayer.clip = false
    }
}

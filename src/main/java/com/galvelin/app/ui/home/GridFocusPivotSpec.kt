/*
 * Scrolls a lazy layout so a newly focused item's leading edge sits at a fixed pivot offset,
 * animating the move with a non-bouncing spring whose stiffness is read fresh on each access.
 */
package com.galvelin.app.ui.home

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

@OptIn(ExperimentalFoundationApi::class)
internal class GridFocusPivotSpec(
    private val pivotOffset: Float,
    private val stiffnessProvider: (() -> Float)? = null
) : BringIntoViewSpec {

    override fun calculateScrollDistance(
        offset: Float,
        size: Float,
        containerSize: Float
    ): Float {
        val position = offset

        // Item and container sizes are ignored; for example, an offset of 500 with a pivot of 120
        // scrolls forward 380, while an offset of 50 scrolls back 70.
        return position - pivotOffset
    }

    // Stiffness is read on every access so the provider can change it at runtime.
    override val scrollAnimationSpec: AnimationSpec<Float>
        get() {
            val liveStiffness = stiffnessProvider?.invoke() ?: 200f
            return SpringSpec(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = liveStiffness,
                visibilityThreshold = 0.1f
            )
        }
}

/*
 * Makes a focused item in a scrollable container scroll to a fixed pivot offset, using a spring
 * animation that does not overshoot.
 */
package com.galvelin.app.ui.search

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec

/**
 * Size and container size are ignored, so even a fully visible item scrolls; for example, offset
 * 300 with pivot 100 scrolls by 200.
 */
internal class DiscoverPivotSpec(private val pivotOffset: Float) : BringIntoViewSpec {
    // Scrolls so that the focused item lands at the fixed pivot offset.
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float = offset - pivotOffset

    /**
     * A damping ratio of 1 means the spring is critically damped, so it settles without
     * overshooting.
     */
    @ExperimentalFoundationApi
    override val scrollAnimationSpec: AnimationSpec<Float>
        get() = SpringSpec(dampingRatio = 1f, stiffness = 200f, visibilityThreshold = 0.1f)
}

/*
 * Chooses how far a scroll must move so that the item being brought into view sits centred in its
 * container. The scroll animates with a spring.
 */
package com.galvelin.app.ui.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.BringIntoViewSpec

import kotlin.math.abs

/**
 * Scroll spec that brings the focused item to the center of the container.
 */
class CenterPivotSpec : BringIntoViewSpec {

  /**
   * A no-bounce, low-stiffness spring gives a slow glide without overshoot.
   */
  @Deprecated("Overrides a deprecated member of BringIntoViewSpec")
  override val scrollAnimationSpec: AnimationSpec<Float> =
    spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = Spring.StiffnessLow)

  override fun calculateScrollDistance(
    offset: Float,
    size: Float,
    containerSize: Float
  ): Float {
    // With containerSize 1000 and size 200, the locked position is 400; an offset of 650 gives a
    // distance of 250.
    val lockedPosition = containerSize / 2 - size / 2
    val distance = offset - lockedPosition
    // Distances under one pixel count as already centred, which stops endless sub-pixel
    // adjustments.
    return if (abs(distance) < 1f) 0f else distance
  }
}

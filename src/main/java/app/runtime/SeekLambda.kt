/*
 * Runs one of three callback bodies, picked by selector. Body 0 moves a scope value toward a
 * target, pushes each new step through a t0_2 consumer, and tracks the running total in state.d.
 * Body 1 draws an outline with a brush inside a temporary transform and restores the previous draw
 * state afterwards. Body 2 advances a w1_2 animation by one frame and reports the change of value
 * to a callback.
 */
package app.runtime

import A.x0_2
import s.P0_2
import s.w1_2

// Single-argument callback; the selector chooses which of three bodies runs.
class SeekLambda(
    val value: Float,
    val holder: Any?,
    val target: Any?,
    val selector: Int,
) : u3.d_2 {
    /**
     * Reorders its arguments into the primary constructor and always selects the frame-step body.
     */
    constructor(holder: w1_2, value: Float, onDelta: u3.d_2) : this(value, holder, onDelta, 2)

    override fun invoke(arg: Any?): Any? = when (selector) {
        0 -> {
            val scope = arg as o.k_2
            // A positive value goes through r1.a_2.g with the current scope value, a negative one
            // through r1.a_2.e, and zero yields 0.
            val amount = when {
                value > 0f -> r1.a_2.g((scope.e.value as Number).toFloat(), value)
                value < 0f -> r1.a_2.e((scope.e.value as Number).toFloat(), value)
                else -> 0f
            }
            val state = holder as kotlin.jvm.internal.s_2
            // Only the step beyond what state.d already holds is consumed.
            val delta = amount - state.d
            // Cancel when the delta was not fully consumed or the amount differs from the current value
            if (delta != ((target as P0_2).b as s.t0_2).a(delta) || amount != (scope.e.value as Number).toFloat()) {
                scope.a()
            }
            // With d = 3 and amount = 5, delta is 2 and d becomes 5, so the next call measures
            // from 5.
            state.d += delta
            h3.p_2.a
        }
        1 -> {
            val outline = holder as r0.f_2
            val brush = target as r0.k_2
            val drawScope = arg as K0.J_2
            drawScope.b()
            val drawContext = drawScope.d.e
            // Saves the size and calls h before drawing. The finally block calls r and restores
            // the size even if drawing throws.
            val previousSize = drawContext.D()
            drawContext.r().h()
            try {
                val transform = drawContext.e as l0.n_2
                transform.O(value, 0.0f)
                val canvas = (transform.e as x0_2).r()
                // fromBits(0) is 0.0f, so both canvas.p calls translate by zero.
                val offsetBits = 0L.toInt()
                canvas.p(Float.fromBits(offsetBits), Float.fromBits(offsetBits))
                canvas.q()
                canvas.p(-Float.fromBits(offsetBits), -Float.fromBits(offsetBits))
                t0.e_2.B(drawScope, outline, brush)
            } finally {
                drawContext.r().r()
                drawContext.S(previousSize)
            }
            h3.p_2.a
        }
        else -> {
            // Advances the animation to the given frame time and reports the change of value
            val frameTimeNanos = arg as Long
            val state = holder as w1_2
            // Long.MIN_VALUE means no frame has been seen yet, so the first frame starts with zero
            // elapsed time.
            if (state.b == Long.MIN_VALUE) {
                state.b = frameTimeNanos
            }
            val currentValue = state.e
            val valueVector = o.n_2(currentValue)
            val durationScale = value
            val zeroVector = w1_2.f
            val playTimeNanos: Long
            if (durationScale == 0.0f) {
                playTimeNanos = state.a.d(o.n_2(currentValue), zeroVector, state.c)
            } else {
                // With 16,000,000 ns elapsed and a scale of 2, play time is 8,000,000 ns.
                val scaledTime = ((frameTimeNanos - state.b) / durationScale).toDouble()
                if (scaledTime.isNaN()) {
                    throw IllegalArgumentException("Cannot round NaN value.")
                }
                playTimeNanos = Math.round(scaledTime)
            }
            val newValue = (state.a.o(playTimeNanos, valueVector, zeroVector, state.c) as o.n_2).a
            state.c = state.a.h(playTimeNanos, valueVector, zeroVector, state.c) as o.n_2
            // Later frames measure elapsed time from this frame, not from the first one.
            state.b = frameTimeNanos
            // With e = 10 and a new value of 7, the callback receives 3.
            val observedChange = state.e - newValue
            state.e = newValue
            val callback = target as u3.d_2
            callback.invoke(observedChange)
            h3.p_2.a
        }
    }
}

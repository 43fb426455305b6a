package com.galvelin.app.ui.player.base

import K0.G0
import W.h1_2
import W.q0_2
import Z0.k_2
import k0.o_2
import q.v_2
import w.r0_2
import w.s0_2
import w.w0_2

/**
 * Draws the subtitle-delay row in this order: play/pause, decrement, the delay text, increment,
 * close. Each p0.w_2 is attached to its own button and is also passed into its neighbours'
 * property lambdas.
 */
internal class BasePlayerScaffoldKtSubtitleDelayTopBar3(
    private val playPauseFocus: p0.w_2,
    private val onPlayPause: u3.a_2,
    private val decrementFocus: p0.w_2,
    private val onDecrement: u3.a_2,
    private val delayText: String,
    private val incrementFocus: p0.w_2,
    private val onIncrement: u3.a_2,
    private val closeFocus: p0.w_2,
    private val onClose: u3.a_2,
    private val isPlaying: Boolean,
) : u3.g_2<n.x_2, W.m_2, Int, h3.p_2> {

    override fun invoke(animatedVisibilityScope: n.x_2, composer: W.m_2, changed: Int): h3.p_2 {
        val modifier = o_2.a
        // The backdrop is black at 0.75 alpha, with D.f_2.a(16) as the shape.
        val background = v_2.g(modifier, r0.r_2.c(r0.r_2.b, 0.75f), D.f_2.a(16))
        val spacing = 8f
        // spacing (8f) is passed to both w.b_2.u and w.l_2.h, so changing it affects both.
        val rowModifier = w.b_2.u(background, 12f, spacing)
        val verticalAlignment = k0.c_2.n
        val arrangement = w.l_2.h(spacing)
        val rowPolicy: s0_2 = r0_2.a(arrangement, verticalAlignment, composer, 54)
        val composerImpl = composer as W.r_2
        // Folds the Long into an Int as v xor (v ushr 32). For example, 0x1_0000_0002 becomes 1
        // xor 2 = 3.
        val compositeKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val localMap: q0_2 = composerImpl.l()
        val materializedModifier = k0.a_2.d(composer, rowModifier)
        val nodeConstructor = K0.g_2.b
        val applier: G0 = composerImpl.a
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, rowPolicy, K0.g_2.f)
        W.s_2.F(composer, localMap, K0.g_2.e)
        W.s_2.w(composer, compositeKeyHash, K0.g_2.g)
        W.s_2.B(composer, K0.g_2.h)
        W.s_2.F(composer, materializedModifier, K0.g_2.d)

        val white = r0.r_2.f
        // Only play/pause gets a white fill at 0.15 alpha and a 44f size. The other three buttons
        // use a transparent fill at 40f.
        val playPauseColors = e2.q_2.a(r0.r_2.c(white, 0.15f), white, 0L, 0L, composer, 252)
        val playPauseModifier = p0.d_2.k(w0_2.m(modifier, 44f), playPauseFocus)
        // Each button passes its own fixed key to c0, and p(false) follows before the button call.
        composerImpl.c0(967998377)
        var playPauseProperties = composerImpl.Q()
        // The lambda is built only when Q() returns W.l_2.a and is then passed to n0. Otherwise
        // the returned value is used as is, keeping the focus objects it captured when it was
        // built.
        if (playPauseProperties === W.l_2.a) {
            // In every lambda the first argument is the previous button and the second is the
            // next. Play/pause is first, so its first argument is itself.
            playPauseProperties = { properties: p0.p_2 ->
                properties.d(playPauseFocus)
                properties.i(decrementFocus)
                properties.b(playPauseFocus)
                properties.e(playPauseFocus)
            }
            composerImpl.n0(playPauseProperties)
        }
        composerImpl.p(false)
        com.google.common.util.concurrent.F_2.d(
            onPlayPause,
            p0.d_2.i(playPauseModifier, playPauseProperties as u3.d_2),
            null,
            playPauseColors,
            e0.h_2.d(116283684, composer, object : u3.g_2<w.u_2, W.m_2, Int, h3.p_2> {
                // 0x11 keeps bits 0 and 4. A result of 16 means bit 4 is set and bit 0 is clear,
                // and skipping is tried only in that case.
                override fun invoke(scope: w.u_2, iconComposer: W.m_2, iconChanged: Int): h3.p_2 {
                    // Skip when the icon's inputs are unchanged
                    if ((iconChanged and 0x11) == 16) {
                        val iconComposerImpl = iconComposer as W.r_2
                        if (iconComposerImpl.F()) {
                            iconComposerImpl.W()
                            return h3.p_2.a
                        }
                    }
                    e2.s_2.b(
                        if (isPlaying) w3.a_2.A() else a.a_2.v(),
                        if (isPlaying) "Pause" else "Play",
                        w0_2.m(o_2.a, 26f),
                        0L,
                        iconComposer,
                        384,
                        8
                    )
                    return h3.p_2.a
                }
            }),
            composer,
            0,
            892
        )

        val transparent = r0.r_2.i
        val decrementColors = e2.q_2.a(transparent, white, 0L, 0L, composer, 252)
        val buttonSize = 40f
        val decrementModifier = p0.d_2.k(w0_2.m(modifier, buttonSize), decrementFocus)
        composerImpl.c0(968027145)
        var decrementProperties = composerImpl.Q()
        if (decrementProperties === W.l_2.a) {
            decrementProperties = { properties: p0.p_2 ->
                properties.d(playPauseFocus)
                properties.i(incrementFocus)
                properties.b(decrementFocus)
                properties.e(decrementFocus)
            }
            composerImpl.n0(decrementProperties)
        }
        composerImpl.p(false)
        // Lambdas 16, 17 and 18 supply the content for decrement, increment and close. Only
        // play/pause builds its icon inline, because it depends on isPlaying.
        val singletons = `ComposableSingletons$BasePlayerScaffoldKt`.INSTANCE
        com.google.common.util.concurrent.F_2.d(
            onDecrement,
            p0.d_2.i(decrementModifier, decrementProperties as u3.d_2),
            null,
            decrementColors,
            singletons.`getLambda_16$app_release`(),
            composer,
            0,
            892
        )

        val typography: h1_2 = e2.S_2.a
        val textStyle = (composerImpl.j(typography) as e2.Q).h
        // The width is fixed at 64f whatever the length of delayText.
        e2.P_2.b(
            delayText, w0_2.p(modifier, 64f), white, 0L, null, k_2.i, null, 0L, null, g1.k_2(3), 0L, 1, false, 1, 0,
            null, textStyle, composer, 197040, 3120, 54744
        )

        val incrementColors = e2.q_2.a(transparent, white, 0L, 0L, composer, 252)
        val incrementModifier = p0.d_2.k(w0_2.m(modifier, buttonSize), incrementFocus)
        composerImpl.c0(968066245)
        var incrementProperties = composerImpl.Q()
        if (incrementProperties === W.l_2.a) {
            incrementProperties = { properties: p0.p_2 ->
                properties.d(decrementFocus)
                properties.i(closeFocus)
                properties.b(incrementFocus)
                properties.e(incrementFocus)
            }
            composerImpl.n0(incrementProperties)
        }
        composerImpl.p(false)
        com.google.common.util.concurrent.F_2.d(
            onIncrement,
            p0.d_2.i(incrementModifier, incrementProperties as u3.d_2),
            null,
            incrementColors,
            singletons.`getLambda_17$app_release`(),
            composer,
            0,
            892
        )

        val closeColors = e2.q_2.a(transparent, white, 0L, 0L, composer, 252)
        val closeModifier = p0.d_2.k(w0_2.m(modifier, buttonSize), closeFocus)
        composerImpl.c0(968092605)
        var closeProperties = composerImpl.Q()
        if (closeProperties === W.l_2.a) {
            // Close is last, so it passes itself where the others pass the next button.
            closeProperties = { properties: p0.p_2 ->
                properties.d(incrementFocus)
                properties.i(closeFocus)
                properties.b(closeFocus)
                properties.e(closeFocus)
            }
            composerImpl.n0(closeProperties)
        }
        composerImpl.p(false)
        com.google.common.util.concurrent.F_2.d(
            onClose,
            p0.d_2.i(closeModifier, closeProperties as u3.d_2),
            null,
            closeColors,
            singletons.`getLambda_18$app_release`(),
            composer,
            0,
            892
        )
        composerImpl.p(true)
        return h3.p_2.a
    }
}

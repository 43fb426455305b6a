package com.galvelin.app.ui.player.base

import K0.G0
import W.h1_2
import W.q0_2
import k0.o_2
import q.v_2
import w.r0_2
import w.s0_2
import w.w0_2
import w.z_2

/**
 * Content of the subtitle color bar: a play/pause button, a column with the text color row above
 * the background color row, and a close button. Focus requesters are passed in so the buttons and
 * edge chips can be linked to each other.
 */
internal class SubtitleColorTopBarLambda(
    private val playPauseFocus: p0.w_2,
    private val onPlayPause: u3.a_2,
    private val closeFocus: p0.w_2,
    private val onClose: u3.a_2,
    private val firstTextChipFocus: p0.w_2,
    private val isPlaying: Boolean,
    private val lastTextChipFocus: p0.w_2,
    private val currentTextColor: Int,
    private val onSetTextColor: u3.d_2,
    private val firstBgChipFocus: p0.w_2,
    private val lastBgChipFocus: p0.w_2,
    private val currentBackgroundColor: Int,
    private val onSetBackgroundColor: u3.d_2
) : u3.g_2 {

    /**
     * p3 must be a Number. The result is always h3.p_2.a.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as n.x_2, p2 as W.m_2, (p3 as Number).toInt())
        return h3.p_2.a
    }

    fun invoke(animatedVisibilityScope: n.x_2, composer: W.m_2, changed: Int) {
        val baseModifier = o_2.a
        // Rounded, translucent bar with inner padding
        val barModifier: k0.r_2 = w.b_2.u(
            v_2.g(baseModifier, r0.r_2.c(r0.r_2.b, 0.75f), D.f_2.a(16f)),
            14f,
            10f
        )
        val centerVertically: k0.i_2 = k0.c_2.n
        val rowArrangement: w.j_2 = w.l_2.h(12f)
        val rowMeasurePolicy: s0_2 = r0_2.a(rowArrangement, centerVertically, composer, 54)
        val composerImpl = composer as W.r_2
        val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val rowLocals: q0_2 = composerImpl.l()
        val rowModifier: k0.r_2 = k0.a_2.d(composer, barModifier)
        val nodeConstructor: K0.f_2 = K0.g_2.b
        val applier: G0 = composerImpl.a
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy: K0.e_2 = K0.g_2.f
        W.s_2.F(composer, rowMeasurePolicy, setMeasurePolicy)
        val setCompositionLocals: K0.e_2 = K0.g_2.e
        W.s_2.F(composer, rowLocals, setCompositionLocals)
        val setKeyHash: K0.e_2 = K0.g_2.g
        W.s_2.w(composer, rowKeyHash, setKeyHash)
        val applyKeyHash: K0.d_2 = K0.g_2.h
        W.s_2.B(composer, applyKeyHash)
        val setModifier: K0.e_2 = K0.g_2.d
        W.s_2.F(composer, rowModifier, setModifier)

        // Play/pause button
        val iconButtonDefaults: D.e_2 = e2.q_2.a
        // This one base color is used for the icons, for the labels at 0.6 alpha and for the
        // play/pause background at 0.15 alpha.
        val contentColor = r0.r_2.f
        val playPauseColors: e2.c_2 =
            e2.q_2.a(r0.r_2.c(contentColor, 0.15f), contentColor, 0L, 0L, composer, 252)
        val playPauseModifier: k0.r_2 = p0.d_2.k(w0_2.m(baseModifier, 44f), playPauseFocus)
        composerImpl.c0(-1755576915)
        var playPauseFocusAction: Any? = composerImpl.Q()
        val empty: W.e_2 = W.l_2.a
        // This is built only when the slot holds the empty marker. Later passes reuse that first
        // instance, so it keeps the requesters captured on first composition.
        if (playPauseFocusAction === empty) {
            playPauseFocusAction = u3.d_2 { properties ->
                configurePlayPauseFocus(playPauseFocus, firstTextChipFocus, properties as p0.p_2)
            }
            composerImpl.n0(playPauseFocusAction)
        }
        val playPauseFocusProperties = playPauseFocusAction as u3.d_2
        composerImpl.p(false)
        com.google.common.util.concurrent.F_2.d(
            onPlayPause,
            p0.d_2.i(playPauseModifier, playPauseFocusProperties),
            null,
            playPauseColors,
            e0.h_2.d(-353755904, composer, SubtitleColorTopBarIconButton(isPlaying)),
            composer,
            0,
            892
        )

        // Column holding the text and background color rows
        val columnMeasurePolicy: z_2 = w.y_2.a(w.l_2.h(6f), k0.c_2.p, composer, 6)
        val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val columnLocals: q0_2 = composerImpl.l()
        val columnModifier: k0.r_2 = k0.a_2.d(composer, baseModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, columnMeasurePolicy, setMeasurePolicy)
        W.s_2.F(composer, columnLocals, setCompositionLocals)
        C0.a_2.u(columnKeyHash, composer, setKeyHash, composer, applyKeyHash)
        W.s_2.F(composer, columnModifier, setModifier)
        // The counts are read once before the loops and decide which index is treated as the last
        // chip.
        val textColorCount = BasePlayerScaffoldKt.PLAYER_TEXT_COLORS.size
        val backgroundColorCount = BasePlayerScaffoldKt.PLAYER_BACKGROUND_COLORS.size
        val chipSpacing = 4f

        // Text color row
        val textRowArrangement: w.j_2 = w.l_2.h(chipSpacing)
        composerImpl.c0(1597721158)
        var textRowAction: Any? = composerImpl.Q()
        if (textRowAction === empty) {
            textRowAction = SubtitleColorTopBarTextRowLambda.INSTANCE
            composerImpl.n0(textRowAction)
        }
        val textRowModifierAction = textRowAction as u3.d_2
        composerImpl.p(false)
        val textRowModifier: k0.r_2 = C0.d_2.f(baseModifier, textRowModifierAction)
        val textRowMeasurePolicy: s0_2 = r0_2.a(textRowArrangement, centerVertically, composer, 54)
        val textRowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val textRowLocals: q0_2 = composerImpl.l()
        val textRowMaterialized: k0.r_2 = k0.a_2.d(composer, textRowModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, textRowMeasurePolicy, setMeasurePolicy)
        W.s_2.F(composer, textRowLocals, setCompositionLocals)
        C0.a_2.u(textRowKeyHash, composer, setKeyHash, composer, applyKeyHash)
        W.s_2.F(composer, textRowMaterialized, setModifier)
        val labelColor = r0.r_2.c(contentColor, 0.6f)
        val localTypography: h1_2 = e2.S_2.a
        val textLabelStyle: V0.N_2 = (composerImpl.j(localTypography) as e2.Q).o
        // Both row labels use this width, keeping the chips of the two rows lined up.
        val labelWidth = 32f
        e2.P_2.b(
            "Text", w0_2.p(baseModifier, labelWidth), labelColor, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, textLabelStyle, composer, 438, 0, 65528
        )
        composerImpl.c0(1694564350)
        val textColors = BasePlayerScaffoldKt.PLAYER_TEXT_COLORS.iterator()
        var textIndex = 0
        while (textColors.hasNext()) {
            val entry = textColors.next()
            val nextIndex = textIndex + 1
            // The index goes negative only after Int overflow, which this loop treats as an error
            // and throws.
            if (textIndex < 0) {
                i3.m_2.Q()
                throw NullPointerException()
            }
            // Each entry's e must be a Number. Its Int value is both the chip color and the value
            // sent on click.
            val color = ((entry as h3.i_2).e as Number).toInt()
            val chipModifier: k0.r_2
            // Only the two edge chips get a focus requester and focus properties. Middle chips use
            // baseModifier alone.
            if (textIndex == 0) {
                composerImpl.c0(-253554783)
                val focusedModifier: k0.r_2 = p0.d_2.k(baseModifier, firstTextChipFocus)
                composerImpl.c0(-253554287)
                var focusAction: Any? = composerImpl.Q()
                if (focusAction === empty) {
                    focusAction = u3.d_2 { properties ->
                        configureFirstTextChipFocus(playPauseFocus, properties as p0.p_2)
                    }
                    composerImpl.n0(focusAction)
                }
                val focusProperties = focusAction as u3.d_2
                composerImpl.p(false)
                chipModifier = p0.d_2.i(focusedModifier, focusProperties)
                composerImpl.p(false)
            } else if (textIndex == textColorCount - 1) {
                composerImpl.c0(-253548354)
                val focusedModifier: k0.r_2 = p0.d_2.k(baseModifier, lastTextChipFocus)
                composerImpl.c0(-253547858)
                var focusAction: Any? = composerImpl.Q()
                if (focusAction === empty) {
                    focusAction = u3.d_2 { properties ->
                        configureLastTextChipFocus(closeFocus, properties as p0.p_2)
                    }
                    composerImpl.n0(focusAction)
                }
                val focusProperties = focusAction as u3.d_2
                composerImpl.p(false)
                chipModifier = p0.d_2.i(focusedModifier, focusProperties)
                composerImpl.p(false)
            } else {
                composerImpl.c0(-253545984)
                composerImpl.p(false)
                chipModifier = baseModifier
            }
            val chipColor = r0.w_2.c(color)
            // Selection is exact Int equality, so a current color that is not in
            // PLAYER_TEXT_COLORS leaves no chip selected.
            val selected = currentTextColor == color
            composerImpl.c0(-253537962)
            // Using `or` rather than `||` runs both checks on every pass, so the composer sees the
            // same calls whatever the first result is. A new click lambda is built when either
            // check reports true.
            val invalid = composerImpl.f(onSetTextColor) or composerImpl.d(color)
            var clickAction: Any? = composerImpl.Q()
            if (invalid || clickAction === empty) {
                // The lambda captures this chip's own color, so each chip passes its value
                // unchanged to onSetTextColor.
                clickAction = u3.a_2 { selectTextColor(onSetTextColor, color) }
                composerImpl.n0(clickAction)
            }
            val onChipClick = clickAction as u3.a_2
            composerImpl.p(false)
            BasePlayerScaffoldKt.`_access$PlayerSubtitleColorChip_yWKOrZg`(
                chipColor, selected, false, onChipClick, chipModifier, composer, 0, 4
            )
            textIndex = nextIndex
        }
        composerImpl.p(false)
        composerImpl.p(true)

        // Background color row
        val backgroundRowArrangement: w.j_2 = w.l_2.h(chipSpacing)
        composerImpl.c0(1597774152)
        var backgroundRowAction: Any? = composerImpl.Q()
        if (backgroundRowAction === empty) {
            backgroundRowAction = SubtitleColorTopBarBgRowLambda.INSTANCE
            composerImpl.n0(backgroundRowAction)
        }
        val backgroundRowModifierAction = backgroundRowAction as u3.d_2
        composerImpl.p(false)
        val backgroundRowModifier: k0.r_2 = C0.d_2.f(baseModifier, backgroundRowModifierAction)
        val backgroundRowMeasurePolicy: s0_2 = r0_2.a(backgroundRowArrangement, centerVertically, composer, 54)
        val backgroundRowKeyHash = java.lang.Long.hashCode(composerImpl.T)
        val backgroundRowLocals: q0_2 = composerImpl.l()
        val backgroundRowMaterialized: k0.r_2 = k0.a_2.d(composer, backgroundRowModifier)
        val backgroundNodeConstructor: K0.f_2 = K0.g_2.b
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(backgroundNodeConstructor)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, backgroundRowMeasurePolicy, K0.g_2.f)
        W.s_2.F(composer, backgroundRowLocals, K0.g_2.e)
        W.s_2.w(composer, backgroundRowKeyHash, K0.g_2.g)
        W.s_2.B(composer, K0.g_2.h)
        W.s_2.F(composer, backgroundRowMaterialized, K0.g_2.d)
        val backgroundLabelColor = r0.r_2.c(r0.r_2.f, 0.6f)
        val backgroundLabelStyle: V0.N_2 = (composerImpl.j(e2.S_2.a) as e2.Q).o
        e2.P_2.b(
            "BG", w0_2.p(baseModifier, labelWidth), backgroundLabelColor, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, backgroundLabelStyle, composer, 438, 0, 65528
        )
        composerImpl.c0(1694617610)
        val backgroundColors = BasePlayerScaffoldKt.PLAYER_BACKGROUND_COLORS.iterator()
        var backgroundIndex = 0
        while (backgroundColors.hasNext()) {
            val entry = backgroundColors.next()
            val nextIndex = backgroundIndex + 1
            if (backgroundIndex < 0) {
                i3.m_2.Q()
                throw NullPointerException()
            }
            val color = ((entry as h3.i_2).e as Number).toInt()
            val chipModifier: k0.r_2
            if (backgroundIndex == 0) {
                composerImpl.c0(-253501663)
                val focusedModifier: k0.r_2 = p0.d_2.k(baseModifier, firstBgChipFocus)
                composerImpl.c0(-253501167)
                var focusAction: Any? = composerImpl.Q()
                if (focusAction === empty) {
                    focusAction = u3.d_2 { properties ->
                        configureFirstBgChipFocus(playPauseFocus, properties as p0.p_2)
                    }
                    composerImpl.n0(focusAction)
                }
                val focusProperties = focusAction as u3.d_2
                composerImpl.p(false)
                chipModifier = p0.d_2.i(focusedModifier, focusProperties)
                composerImpl.p(false)
            } else if (backgroundIndex == backgroundColorCount - 1) {
                composerImpl.c0(-253495362)
                val focusedModifier: k0.r_2 = p0.d_2.k(baseModifier, lastBgChipFocus)
                composerImpl.c0(-253494866)
                var focusAction: Any? = composerImpl.Q()
                if (focusAction === empty) {
                    focusAction = u3.d_2 { properties ->
                        configureLastBgChipFocus(closeFocus, properties as p0.p_2)
                    }
                    composerImpl.n0(focusAction)
                }
                val focusProperties = focusAction as u3.d_2
                composerImpl.p(false)
                chipModifier = p0.d_2.i(focusedModifier, focusProperties)
                composerImpl.p(false)
            } else {
                composerImpl.c0(-253492992)
                composerImpl.p(false)
                chipModifier = baseModifier
            }
            val chipColor = r0.w_2.c(color)
            // A current background color that is not in PLAYER_BACKGROUND_COLORS leaves no chip
            // selected.
            val selected = currentBackgroundColor == color
            // A color value of 0 marks the transparent option
            val transparent = color == 0
            composerImpl.c0(-253482532)
            val invalid = composerImpl.f(onSetBackgroundColor) or composerImpl.d(color)
            var clickAction: Any? = composerImpl.Q()
            if (invalid || clickAction === empty) {
                clickAction = u3.a_2 { selectBackgroundColor(onSetBackgroundColor, color) }
                composerImpl.n0(clickAction)
            }
            val onChipClick = clickAction as u3.a_2
            composerImpl.p(false)
            // Only this row can pass transparent as true. The text row always passes false.
            // Example: a color of 0 draws as the transparent chip.
            BasePlayerScaffoldKt.`_access$PlayerSubtitleColorChip_yWKOrZg`(
                chipColor, selected, transparent, onChipClick, chipModifier, composer, 0, 0
            )
            backgroundIndex = nextIndex
        }
        // The flags follow the text row's closing calls: false for the chip loop, true for the
        // row, and one more true for the column. The close button therefore follows the column.
        com.galvelin.app.ui.addons.ComposerHelpers.endGroups(composerImpl, false, true, true)

        // Close button
        val closeButtonDefaults: D.e_2 = e2.q_2.a
        val closeColors: e2.c_2 = e2.q_2.a(r0.r_2.i, r0.r_2.f, 0L, 0L, composer, 252)
        val closeModifier: k0.r_2 = p0.d_2.k(w0_2.m(baseModifier, 40f), closeFocus)
        composerImpl.c0(-1755430208)
        var closeFocusAction: Any? = composerImpl.Q()
        if (closeFocusAction === empty) {
            closeFocusAction = u3.d_2 { properties ->
                configureCloseFocus(lastTextChipFocus, closeFocus, properties as p0.p_2)
            }
            composerImpl.n0(closeFocusAction)
        }
        val closeFocusProperties = closeFocusAction as u3.d_2
        composerImpl.p(false)
        com.google.common.util.concurrent.F_2.d(
            onClose,
            p0.d_2.i(closeModifier, closeFocusProperties),
            null,
            closeColors,
            `ComposableSingletons$BasePlayerScaffoldKt`.INSTANCE.`getLambda_19$app_release`(),
            composer,
            0,
            892
        )
        composerImpl.p(true)
    }

    companion object {
        // Focus links of the play/pause button
        private fun configurePlayPauseFocus(
            playPauseFocus: p0.w_2,
            firstTextChipFocus: p0.w_2,
            properties: p0.p_2
        ): h3.p_2 {
            // Only i leads away, to the first text chip. The calls d, b and e all name
            // playPauseFocus itself.
            properties.d(playPauseFocus)
            properties.i(firstTextChipFocus)
            properties.b(playPauseFocus)
            properties.e(playPauseFocus)
            return h3.p_2.a
        }

        /**
         * The first text chip and the first background chip both set d to playPauseFocus, so both
         * rows lead back to the same button.
         */
        private fun configureFirstTextChipFocus(playPauseFocus: p0.w_2, properties: p0.p_2): h3.p_2 {
            properties.d(playPauseFocus)
            return h3.p_2.a
        }

        /**
         * Both last chips set i to closeFocus.
         */
        private fun configureLastTextChipFocus(closeFocus: p0.w_2, properties: p0.p_2): h3.p_2 {
            properties.i(closeFocus)
            return h3.p_2.a
        }

        private fun selectTextColor(onSetTextColor: u3.d_2, color: Int): h3.p_2 {
            onSetTextColor.invoke(color)
            return h3.p_2.a
        }

        private fun configureFirstBgChipFocus(playPauseFocus: p0.w_2, properties: p0.p_2): h3.p_2 {
            properties.d(playPauseFocus)
            return h3.p_2.a
        }

        private fun configureLastBgChipFocus(closeFocus: p0.w_2, properties: p0.p_2): h3.p_2 {
            properties.i(closeFocus)
            return h3.p_2.a
        }

        private fun selectBackgroundColor(onSetBackgroundColor: u3.d_2, color: Int): h3.p_2 {
            onSetBackgroundColor.invoke(color)
            return h3.p_2.a
        }

        // Focus links of the close button
        private fun configureCloseFocus(
            lastTextChipFocus: p0.w_2,
            closeFocus: p0.w_2,
            properties: p0.p_2
        ): h3.p_2 {
            // d names lastTextChipFocus, never lastBgChipFocus. The calls i, b and e name
            // closeFocus itself.
            properties.d(lastTextChipFocus)
            properties.i(closeFocus)
            properties.b(closeFocus)
            properties.e(closeFocus)
            return h3.p_2.a
        }
    }
}

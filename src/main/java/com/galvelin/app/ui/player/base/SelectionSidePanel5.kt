package com.galvelin.app.ui.player.base

import K0.G0
import W.h1_2
import W.q0_2
import Z0.k_2
import k0.o_2
import w.A_2
import w.r0_2
import w.s0_2
import w.w0_2
import w.z_2

/**
 * Three-argument callback that lays out a column: a full-width header row with the title, then a
 * list with one entry per item.
 */
internal class SelectionSidePanel5(
    private val items: List<PanelItem>,
    private val selectedId: String,
    private val onSelect: u3.d_2,
    private val title: String,
    private val firstItemFocusRequester: p0.w_2,
) : u3.g_2 {
    /**
     * Unchecked casts: the arguments must be an A_2, a W.m_2 and a Number, or a ClassCastException
     * is thrown.
     */
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        invoke(o1 as A_2, o2 as W.m_2, (o3 as Number).toInt())
        return h3.p_2.a
    }

    fun invoke(
        glassSidebarScaffold: A_2,
        composer: W.m_2,
        changed: Int
    ) {
        // The mask 0x11 keeps bits 0 and 4. Only when bit 4 alone is set can the body be bypassed,
        // and then only if F() returns true.
        if ((changed and 0x11) == 16) {
            val skippingComposer = composer as W.r_2
            if (skippingComposer.F()) {
                skippingComposer.W()
                return
            }
        }
        val modifier = o_2.a

        // Column: header row above the item list
        val columnSpacing = w.l_2.h(14f)
        val columnPolicy: z_2 = w.y_2.a(columnSpacing, k0.c_2.p, composer, 6)
        val composerImpl = composer as W.r_2
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocalMap: q0_2 = composerImpl.l()
        val columnModifier = k0.a_2.d(composer, modifier)
        val nodeConstructor = K0.g_2.b
        val applier: G0 = composerImpl.a
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        val setMeasurePolicy = K0.g_2.f
        W.s_2.F(composer, columnPolicy, setMeasurePolicy)
        val setLocalMap = K0.g_2.e
        W.s_2.F(composer, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = K0.g_2.g
        W.s_2.w(composer, columnKeyHash, setCompositeKeyHash)
        val applyKeyHash = K0.g_2.h
        W.s_2.B(composer, applyKeyHash)
        val setModifier = K0.g_2.d
        W.s_2.F(composer, columnModifier, setModifier)

        // Header row with the panel title
        val rowModifier = w0_2.f(modifier, 1.0f)
        val verticalCenter = k0.c_2.n
        val rowPolicy: s0_2 = r0_2.a(w.l_2.a, verticalCenter, composer, 48)
        val rowKeyHash = composerImpl.T.hashCode()
        val rowLocalMap: q0_2 = composerImpl.l()
        val rowMaterializedModifier = k0.a_2.d(composer, rowModifier)
        composerImpl.g0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.q0()
        }
        W.s_2.F(composer, rowPolicy, setMeasurePolicy)
        W.s_2.F(composer, rowLocalMap, setLocalMap)
        C0.a_2.u(rowKeyHash, composer, setCompositeKeyHash, composer, applyKeyHash)
        W.s_2.F(composer, rowMaterializedModifier, setModifier)
        val titleColor = r0.r_2.f
        val localTypography: h1_2 = e2.S_2.a
        val titleStyle = (composerImpl.j(localTypography) as e2.Q).f
        e2.P_2.b(
            title, null, titleColor, 0L, null, k_2.i, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, composer, 196992, 0, 65498
        )
        // This closes the header row; the last p(true) below closes the column.
        composerImpl.p(true)

        // Item list
        val listSpacing = w.l_2.h(10f)
        val listModifier = w0_2.c(modifier, 1.0f)
        // The list builder is cached in the composer slot. It is rebuilt only when items,
        // selectedId or onSelect changes, or when the slot holds W.l_2.a.
        composerImpl.c0(66569137)
        val invalid = composerImpl.f(items) or composerImpl.f(selectedId) or composerImpl.f(onSelect)
        // The cached lambda reads these locals, not the properties.
        val list = items
        val currentSelectedId = selectedId
        val focusRequester = firstItemFocusRequester
        val select = onSelect
        var listContent = composerImpl.Q()
        if (invalid || listContent === W.l_2.a) {
            listContent = object : u3.d_2 {
                override fun invoke(o: Any?): Any? =
                    populateItems(list, currentSelectedId, focusRequester, select, o as y.r_2)
            }
            composerImpl.n0(listContent)
        }
        val content = listContent as u3.d_2
        composerImpl.p(false)
        r1.a_2.b(listModifier, null, null, false, listSpacing, null, null, false, null, content, composer, 24582, 494)
        composerImpl.p(true)
    }

    companion object {
        private fun populateItems(
            items: List<PanelItem>,
            selectedId: String,
            firstItemFocusRequester: p0.w_2,
            onSelect: u3.d_2,
            lazyColumn: y.r_2
        ): h3.p_2 {
            // One entry is added per item, with keys from itemKey. An empty list adds no entries,
            // but the b call below still runs.
            val count = items.size
            val itemKey =
                `BasePlayerScaffoldKt$SelectionSidePanel$5$invoke$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$2`(items)
            val itemContent =
                `BasePlayerScaffoldKt$SelectionSidePanel$5$invoke$lambda$5$lambda$4$lambda$3$$inlined$itemsIndexed$default$3`(
                    items,
                    selectedId,
                    firstItemFocusRequester,
                    onSelect
                )
            val composableItem = e0.g_2(2039820996, itemContent, true)
            (lazyColumn as y.h_2).u(count, null, itemKey, composableItem)
            y.r_2.b(
                lazyColumn,
                null,
                `ComposableSingletons$BasePlayerScaffoldKt`.INSTANCE.`getLambda_9$app_release`(),
                3
            )
            return h3.p_2.a
        }
    }
}

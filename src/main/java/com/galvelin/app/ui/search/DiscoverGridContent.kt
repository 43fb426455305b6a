package com.galvelin.app.ui.search

import W.c0_2
import W.g1_2
import android.content.Context
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.home.DpadRepeatGate
import h3.p_2
import u3.d_2
import z.s_2
import z.z_2

/**
 * Content of the discover results grid: a five-column lazy grid of [MetaItem] cards.
 */
internal class DiscoverGridContent(
    private val headerHeight: Float,
    private val modifier: k0.r_2,
    private val gridState: z_2,
    private val items: List<MetaItem>,
    private val lastFocusedId: String?,
    private val discoverRequester: p0.w_2,
    private val onItemClick: d_2,
    private val keyboardRequester: p0.w_2,
    private val context: Context,
    private val imageUrls: List<String>,
    private val onFocusedIdChange: d_2,
    private val gridEntryRequester: p0.w_2,
    private val cardRequesters: Map<Int, p0.w_2>,
    private val firstVisibleFirstColIndex: g1_2,
    private val dpadRepeatGate: DpadRepeatGate,
    private val pendingDirectionalTargetIndex: c0_2,
) : u3.f_2 {

    /**
     * Adapts the generic two-argument call to the typed overload below, which always returns Unit.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        invoke(o as W.m_2, (o1 as Number).toInt())
        return p_2.a
    }

    fun invoke(composer: W.m_2, changed: Int) {
        // A low-bit value of 2 means no input changed; if the composer also allows skipping, the
        // whole grid is skipped.
        if (changed and 3 == 2) {
            val skipping = composer as W.r_2
            if (skipping.F()) {
                skipping.W()
                return
            }
        }
        // Five fixed columns, whatever the screen width.
        val columns = z.a_2(5)
        // Top padding keeps the first row clear of the header, plus 8 (a header height of 100
        // gives 108); the bottom gets 78.
        val contentPadding = w.b_2.f(0.0f, headerHeight + 8, 0.0f, 78f, 5)
        val rowArrangement = w.l_2.h(16f)
        val columnArrangement = w.l_2.h(20f)
        val composerImpl = composer as W.r_2
        composerImpl.c0(1858100079)
        // Only these inputs rebuild the content lambda. cardRequesters, firstVisibleFirstColIndex,
        // dpadRepeatGate and pendingDirectionalTargetIndex are captured but are not keys, so
        // changing only them keeps the first captured instances.
        val keysChanged = composerImpl.f(items) or composerImpl.f(lastFocusedId) or
            composerImpl.f(discoverRequester) or composerImpl.f(onItemClick) or
            composerImpl.f(keyboardRequester) or composerImpl.h(context) or
            composerImpl.f(imageUrls) or composerImpl.f(onFocusedIdChange) or
            composerImpl.f(gridEntryRequester)
        var remembered = composerImpl.Q()
        // Built on first composition, when the slot holds the empty marker, or after any key above
        // changes.
        if (keysChanged || remembered === W.l_2.a) {
            remembered = object : d_2 {
                override fun invoke(o: Any?): Any? = gridContent(
                    items,
                    lastFocusedId,
                    discoverRequester,
                    onItemClick,
                    keyboardRequester,
                    context,
                    imageUrls,
                    onFocusedIdChange,
                    gridEntryRequester,
                    cardRequesters,
                    firstVisibleFirstColIndex,
                    dpadRepeatGate,
                    pendingDirectionalTargetIndex,
                    o as s_2,
                )
            }
            composerImpl.n0(remembered)
        }
        val contentLambda = remembered as d_2
        composerImpl.p(false)
        r3.a_2.b(
            columns,
            modifier,
            gridState,
            contentPadding,
            false,
            columnArrangement,
            rowArrangement,
            null,
            false,
            null,
            contentLambda,
            composerImpl,
            1769472,
            0,
            912
        )
    }

    companion object {
        @JvmStatic
        fun discoverItemKey(index: Int, item: MetaItem): Any = itemKey(index, item)

        private fun gridContent(
            list: List<MetaItem>,
            lastFocusedId: String?,
            discoverRequester: p0.w_2,
            onItemClick: d_2,
            keyboardRequester: p0.w_2,
            context: Context,
            imageUrls: List<String>,
            onFocusedIdChange: d_2,
            gridEntryRequester: p0.w_2,
            cardRequesters: Map<Int, p0.w_2>,
            firstVisibleFirstColIndex: g1_2,
            dpadRepeatGate: DpadRepeatGate,
            pendingDirectionalTargetIndex: c0_2,
            scope: s_2,
        ): p_2 {
            val key = DiscoverItemKey(0)
            val size = list.size
            val keyFactory =
                `SearchScreenKt$DiscoverGrid$7$invoke$lambda$8$lambda$7$$inlined$itemsIndexed$default$1`(key, list)
            val contentType =
                `SearchScreenKt$DiscoverGrid$7$invoke$lambda$8$lambda$7$$inlined$itemsIndexed$default$3`(list)
            val itemContent = DiscoverGridItemContent(
                list,
                lastFocusedId,
                discoverRequester,
                onItemClick,
                list,
                keyboardRequester,
                context,
                imageUrls,
                onFocusedIdChange,
                gridEntryRequester,
                cardRequesters,
                firstVisibleFirstColIndex,
                dpadRepeatGate,
                pendingDirectionalTargetIndex,
            )
            val composable = e0.g_2(-1942245546, itemContent, true)
            (scope as z.g_2).t(size, keyFactory, contentType, composable)
            return p_2.a
        }

        /**
         * The index is appended so that duplicate ids still give unique keys: id "a" at 0 and at 3
         * gives "a_0" and "a_3".
         */
        private fun itemKey(index: Int, item: MetaItem): Any = "${item.id}_$index"
    }
}

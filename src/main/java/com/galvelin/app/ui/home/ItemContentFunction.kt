package com.galvelin.app.ui.home

import android.content.Context
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.GalvelinCard
import com.galvelin.app.ui.components.GalvelinLandscapeCard

internal class ItemContentFunction(private val items: List<Any?>, private val itemsInlined: List<Any?>, private val rowIndex: Int, private val locallyFocusedItemId: String?, private val isGlobalFocusPresent: Boolean, private val isFirstRow: Boolean, private val effectiveItemWidth: Float, private val repeatGate: DpadRepeatGate, private val isTopNav: Boolean, private val leftKeyDebouncer: RowKeyRepeatDebouncer, private val drawerRequester: p0.w_2, private val upKeyDebouncer: UpKeyDebouncer, private val navbarEscapeDebounceMs: Long, private val isLandscapeCards: Boolean, private val enrichedItems: Map<String, MetaItem>, private val entryRequester: p0.w_2, private val pivotFocusRequester: p0.w_2?, private val listState: y.x_2, private val onMovieClick: (MetaItem) -> Unit, private val context: Context, private val imageUrls: List<Any?>?, private val onFocused: (MetaItem, String) -> Unit) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Index and changed arrive boxed and must be Numbers.
        invoke(p1 as y.c_2, (p2 as Number).toInt(), p3 as W.m_2, (p4 as Number).toInt())
    }
    operator fun invoke(itemScope: y.c_2, index: Int, composer: W.m_2, changed: Int) {
        val composerImpl = composer as W.r_2
        var dirty = changed
        // When bits 0-1 of changed are clear, set bit 2 (0x4) or bit 1 (0x2) from the itemScope
        // check.
        if (changed and 6 == 0) dirty = changed or if (composerImpl.f(itemScope)) 4 else 2
        // When bits 4-5 are clear, index gets 0x20 or 0x10 the same way.
        if (changed and 0x30 == 0) dirty = dirty or if (composerImpl.d(index)) 0x20 else 0x10
        // The body runs unless dirty masked by 0x93 reads exactly 0x92. Example: changed 0 with
        // both checks false gives dirty 0x12, and 0x12 ≠ 0x92, so it runs.
        if (composerImpl.T(dirty and 1, dirty and 0x93 != 0x92)) {
            val item = items[index] as MetaItem
            composerImpl.c0(-948848344)
            val isNearLeftEdge = index == 0
            // The bottom edge is measured against itemsInlined, not items.
            val isNearBottomEdge = index == itemsInlined.lastIndex
            // Index is included so repeated ids in one row stay distinct. Example: row 2, id "a",
            // index 5 gives "2_a_5".
            val itemId = "${rowIndex}_${item.id}_$index"
            // With no global focus, the first card of the first row takes entry focus.
            val shouldAutoEntryFocus = itemId == locallyFocusedItemId || (!isGlobalFocusPresent && isFirstRow && isNearLeftEdge)
            val baseModifier = k0.o_2.a
            val sizedModifier = w.w0_2.p(baseModifier, effectiveItemWidth)
            val empty = W.l_2.a

            composerImpl.c0(-1970260082)
            // Built once, when the slot read is the `empty` marker; reused afterwards.
            var layerBlock = composerImpl.Q()
            if (layerBlock === empty) {
                layerBlock = { _: Any? -> }
                composerImpl.n0(layerBlock)
            }
            composerImpl.p(false)
            val rowEdgeKeyHandler = r0.w_2.x(sizedModifier, layerBlock as (Any?) -> Unit)

            // Key handler is recreated whenever one of its inputs changes
            composerImpl.c0(-1970255361)
            // `or` evaluates every input on each pass, while `||` would stop at the first true
            // one.
            val keyHandlerInvalidation =
                composerImpl.f(repeatGate) or composerImpl.g(isTopNav) or composerImpl.g(
                    isNearBottomEdge
                ) or composerImpl.h(leftKeyDebouncer) or composerImpl.g(
                    isNearLeftEdge
                ) or composerImpl.f(drawerRequester) or composerImpl.h(upKeyDebouncer) or composerImpl.g(
                    isFirstRow
                )
            var keyHandler = composerImpl.Q()
            // Rebuilt when any input changed or nothing is cached yet.
            if (keyHandlerInvalidation || keyHandler === empty) {
                keyHandler = { _: Any? -> false }
                composerImpl.n0(keyHandler)
            }
            composerImpl.p(false)
            val movieWithKeyHandler = C0.d_2.f(rowEdgeKeyHandler, keyHandler as (Any?) -> Boolean)

            // Box layout node holding the card
            val measurePolicy = w.r_2.d(k0.c_2.d, false)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materializedModifier = k0.a_2.d(composerImpl, movieWithKeyHandler)
            val nodeFactory = K0.g_2.b
            composerImpl.g0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.q0()
            }
            W.s_2.F(composerImpl, measurePolicy, K0.g_2.f)
            W.s_2.F(composerImpl, localMap, K0.g_2.e)
            W.s_2.w(composerImpl, compositeKeyHash, K0.g_2.g)
            W.s_2.B(composerImpl, K0.g_2.h)
            W.s_2.F(composerImpl, materializedModifier, K0.g_2.d)
            // Each c0 call below is matched by a later p(false), in nested order; reordering
            // breaks that pairing.
            if (isLandscapeCards) {
                composerImpl.c0(-337472499)
                // Type and id joined by a colon. Example: type "t", id "7" gives "t:7".
                val lookupKey = "${item.type}:${item.id}"
                // Only background and logo come from the enriched map; a missing entry leaves both
                // null.
                val enriched = enrichedItems[lookupKey]
                val titleToShow = item.name
                val bgUrl = enriched?.background
                val lgUrl = enriched?.logo
                val posterToUse = item.poster
                val progressToUse = item.progress
                // Entry focus wins over the pivot requester. The pivot goes only to the card whose
                // index matches the one read from listState.
                val landscapeModifier = if (shouldAutoEntryFocus) {
                    p0.d_2.k(baseModifier, entryRequester)
                } else if (pivotFocusRequester != null && index == listState.e.b.f()) {
                    p0.d_2.k(baseModifier, pivotFocusRequester)
                } else {
                    baseModifier
                }
                composerImpl.c0(-1396349197)
                // The click lambda is rebuilt when the callback or the item changes.
                val clickInvalidation = composerImpl.f(onMovieClick) or composerImpl.f(item)
                var clickLambda = composerImpl.Q()
                if (clickInvalidation || clickLambda === empty) {
                    val newClickLambda = { onMovieClick(item) }
                    composerImpl.n0(newClickLambda)
                    clickLambda = newClickLambda
                }
                val onLandscapeClick = clickLambda as () -> Unit
                composerImpl.p(false)
                composerImpl.c0(-1396345522)
                val previewInvalidation = composerImpl.h(context) or
                    composerImpl.f(imageUrls) or
                    ((dirty and 0x70 xor 0x30) > 32 && composerImpl.d(index) || dirty and 0x30 == 32) or
                    composerImpl.f(onFocused) or composerImpl.f(item) or
                    composerImpl.f(itemId)
                var previewLambda = composerImpl.Q()
                if (previewInvalidation || previewLambda === empty) {
                    // Focus reports the row-scoped itemId, not the bare item id.
                    val newPreviewLambda = { onFocused(item, itemId) }
                    composerImpl.n0(newPreviewLambda)
                    previewLambda = newPreviewLambda
                }
                composerImpl.p(false)
                GalvelinLandscapeCard(
                    titleToShow,
                    bgUrl,
                    lgUrl,
                    posterToUse,
                    onLandscapeClick,
                    landscapeModifier,
                    progressToUse,
                    previewLambda as () -> Unit,
                    composerImpl,
                    0,
                    0
                )
                composerImpl.p(false)
            } else {
                // Portrait cards follow the same focus precedence and lambda caching as landscape
                // cards.
                var cardModifier = baseModifier
                composerImpl.c0(-336433255)
                val titleToShow = item.name
                val posterToUse = item.poster
                val progressToUse = item.progress
                if (shouldAutoEntryFocus) {
                    cardModifier = p0.d_2.k(cardModifier, entryRequester)
                } else if (pivotFocusRequester != null && index == listState.e.b.f()) {
                    cardModifier = p0.d_2.k(cardModifier, pivotFocusRequester)
                }
                composerImpl.c0(-1396321709)
                val clickInvalidation2 = composerImpl.f(onMovieClick) or composerImpl.f(item)
                var clickCardLambda = composerImpl.Q()
                if (clickInvalidation2 || clickCardLambda === empty) {
                    val newClickCardLambda = { onMovieClick(item) }
                    composerImpl.n0(newClickCardLambda)
                    clickCardLambda = newClickCardLambda
                }
                val onCardClick = clickCardLambda as () -> Unit
                composerImpl.p(false)
                composerImpl.c0(-1396318043)
                val previewInvalidation2 = composerImpl.h(context) or
                    composerImpl.f(imageUrls) or
                    ((dirty and 0x70 xor 0x30) > 32 && composerImpl.d(index) || dirty and 0x30 == 32) or
                    composerImpl.f(onFocused) or composerImpl.f(item) or
                    composerImpl.f(itemId)
                var previewCardLambda = composerImpl.Q()
                if (previewInvalidation2 || previewCardLambda === empty) {
                    val newPreviewCardLambda = { onFocused(item, itemId) }
                    composerImpl.n0(newPreviewCardLambda)
                    previewCardLambda = newPreviewCardLambda
                }
                composerImpl.p(false)
                GalvelinCard(
                    titleToShow,
                    posterToUse,
                    onCardClick,
                    cardModifier,
                    progressToUse,
                    previewCardLambda as () -> Unit,
                    composerImpl,
                    0,
                    0
                )
                composerImpl.p(false)
            }
            composerImpl.p(true)
            composerImpl.p(false)
        } else {
            composerImpl.W()
        }
    }
}

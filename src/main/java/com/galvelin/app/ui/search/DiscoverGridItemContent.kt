package com.galvelin.app.ui.search

import W.c0_2
import W.g1_2
import W.s_2
import android.content.Context
import com.galvelin.app.data.model.stremio.MetaItem
import com.galvelin.app.ui.components.GalvelinCardKt
import com.galvelin.app.ui.home.DpadRepeatGate
import h3.p_2
import k0.o_2
import u3.d_2
import z.i_2

/**
 * One card of the discover grid, wired to its focus requester, D-pad handling and focus tracking.
 */
class DiscoverGridItemContent(
    private val indexedItems: List<MetaItem>,
    private val lastFocusedId: String?,
    private val discoverRequester: p0.w_2,
    private val onItemClick: d_2,
    private val items: List<MetaItem>,
    private val keyboardRequester: p0.w_2,
    private val context: Context,
    private val imageUrls: List<String>,
    private val onFocusedIdChange: d_2,
    private val gridEntryRequester: p0.w_2,
    private val cardRequesters: Map<Int, p0.w_2>,
    private val firstVisibleFirstColIndex: g1_2,
    private val dpadRepeatGate: DpadRepeatGate,
    private val pendingDirectionalTargetIndex: c0_2,
) : u3.h_2 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        invoke(o1 as i_2, (o2 as Number).toInt(), o3 as W.m_2, (o4 as Number).toInt())
        return p_2.a
    }

    fun invoke(scope: i_2, index: Int, composer: W.m_2, changed: Int) {
        // When the caller gives no state for scope, it is set here: 4 if it changed, 2 if not.
        // Index gets the same treatment in bits 0x30, with 32 for changed and 16 for unchanged.
        val scopeDirty = if (changed and 6 == 0) {
            changed or (if ((composer as W.r_2).f(scope)) 4 else 2)
        } else {
            changed
        }
        val dirty = if (changed and 0x30 == 0) {
            scopeDirty or (if ((composer as W.r_2).d(index)) 32 else 16)
        } else {
            scopeDirty
        }
        // Masked bits equal 146 only when scope and index are both unchanged; then the card may be
        // skipped.
        val notSkipping = dirty and 0x93 != 146
        val composerImpl = composer as W.r_2
        if (composerImpl.T(dirty and 1, notSkipping)) {
            val item = indexedItems[index]
            composerImpl.c0(800045974)
            // The card to restore focus to is the one whose id matches lastFocusedId, or the first
            // card when none was recorded. Every card with a matching id gets discoverRequester.
            val isFocusTarget = if (lastFocusedId != null) item.id == lastFocusedId else index == 0
            composerImpl.c0(-1636758695)
            val indexBits = dirty and 0x70 xor 0x30
            // The card's own requester is created again when its index changes, so a reused slot
            // never keeps the requester made for another index.
            val indexChanged = indexBits > 32 && composerImpl.d(index) || dirty and 0x30 == 32
            val cachedRequester = composerImpl.Q()
            val empty = W.l_2.a
            val ownRequester =
                (if (indexChanged || cachedRequester === empty) C0.a_2.s(composerImpl) else cachedRequester) as p0.w_2
            composerImpl.p(false)
            val requester = if (isFocusTarget) discoverRequester else ownRequester
            composerImpl.c0(-1636752132)
            val effectChanged =
                (indexBits > 32 && composerImpl.d(index) || dirty and 0x30 == 32) or composerImpl.f(requester)
            var effect = composerImpl.Q()
            // Captures cardRequesters, index and the requester chosen above. It is rebuilt when
            // either of the last two changes.
            if (effectChanged || effect === empty) {
                effect = `SearchScreenKt$DiscoverGrid$7$1$1$2$1$1`(cardRequesters, index, requester)
                composerImpl.n0(effect)
            }
            val effectLambda = effect as d_2
            composerImpl.p(false)
            s_2.c(index, requester, effectLambda, composerImpl)
            // Only the card at the first visible first-column index also gets gridEntryRequester.
            // That requester is the one FilterRightInterceptor focuses.
            val isGridEntry = index == SearchScreenKt.`DiscoverGrid_fs30GE4$lambda$47`(firstVisibleFirstColIndex)
            val name = item.name
            val poster = item.poster
            composerImpl.c0(-1636736118)
            val clickChanged = composerImpl.f(onItemClick) or composerImpl.f(item)
            var click = composerImpl.Q()
            if (clickChanged || click === empty) {
                click = `SearchScreenKt$DiscoverGrid$7$1$1$2$2$1`(onItemClick, item)
                composerImpl.n0(click)
            }
            val onClick = click as u3.a_2
            composerImpl.p(false)
            val baseModifier = o_2.a
            val aspectModifier = w.b_2.i(baseModifier, 0.6666667f)
            composerImpl.c0(-1636728016)
            // Rebuilt on index, items or keyboardRequester. The gate, cardRequesters and the
            // pending target index are captured but are not keys.
            val keyChanged = (indexBits > 32 && composerImpl.d(index) || dirty and 0x30 == 32) or
                composerImpl.f(items) or composerImpl.f(keyboardRequester)
            var keyHandler = composerImpl.Q()
            if (keyChanged || keyHandler === empty) {
                val handler = `SearchScreenKt$DiscoverGrid$7$1$1$2$3$1`(
                    dpadRepeatGate,
                    index,
                    cardRequesters,
                    items,
                    keyboardRequester,
                    pendingDirectionalTargetIndex,
                )
                composerImpl.n0(handler)
                keyHandler = handler
            }
            val onKey = keyHandler as d_2
            composerImpl.p(false)
            val keyModifier = C0.d_2.f(aspectModifier, onKey)
            composerImpl.c0(-1636624920)
            // Rebuilt on context, imageUrls, index, the callback or the item.
            val focusChanged = composerImpl.h(context) or composerImpl.f(imageUrls) or
                (indexBits > 32 && composerImpl.d(index) || dirty and 0x30 == 32) or
                composerImpl.f(onFocusedIdChange) or composerImpl.f(item)
            var focusHandler = composerImpl.Q()
            if (focusChanged || focusHandler === empty) {
                val handler = `SearchScreenKt$DiscoverGrid$7$1$1$2$4$1`(
                    context,
                    imageUrls,
                    index,
                    onFocusedIdChange,
                    item,
                    cardRequesters,
                    pendingDirectionalTargetIndex,
                )
                composerImpl.n0(handler)
                focusHandler = handler
            }
            val onFocusChanged = focusHandler as d_2
            composerImpl.p(false)
            GalvelinCardKt.GalvelinCard(
                name,
                poster,
                onClick,
                p0.d_2.k(p0.d_2.u(keyModifier, onFocusChanged), requester)
                    .d(if (isGridEntry) p0.d_2.k(baseModifier, gridEntryRequester) else baseModifier),
                0.0f,
                null,
                composerImpl,
                0,
                48
            )
            composerImpl.p(false)
        } else {
            // Skipped: the card from the last composition is kept.
            composerImpl.W()
        }
    }
}

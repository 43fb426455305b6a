package com.galvelin.app.ui.home;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.domain.CategoryRow;

import app.render.l_2;

/**
 * One single-argument callback class whose target is chosen by switchIndex, fixed at construction.
 * Indices 0 to 18 each map to one target, and any other value falls to the default branch. The
 * argument is cast to that branch's type, so passing the wrong type throws ClassCastException only
 * when the callback runs.
 */
public final class HomeDispatchFunction implements u3.d_2 {
    public final int switchIndex;

    public HomeDispatchFunction(int index) { this.switchIndex = index; }

    @Override
    public Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$CinematicLayout$5$1$2$1$1$1.acceptTick((Long) arg);
            case 1: return HomeScreenKt$SimpleLayout$4$1$1.acceptTick((Long) arg);
            case 2: return HubRowKt$HubRow$3$1.focusRow((r0.x_2) arg);
            case 3: return InfiniteLoopRowKt$FiniteGridContent$1$1.ignoreFrameNanos((Long) arg);
            case 4: return InfiniteLoopRowKt$InfiniteGridContent$1$1.onScrollTick((Long) arg);
            case 5: return InfiniteLoopRowKt$InfiniteGridContent$3$1$3.graphicsLayerBlock((r0.x_2) arg);
            case 6: return InfiniteLoopRowKt$LinearContent$1$1.onDelayElapsed((Long) arg);
            case 7: return HeroCarouselKt.fromMeta((MetaItem) arg);
            case 8: return HeroCarouselKt.slideMeta((l_2) arg);
            case 9: return HeroCarouselKt.slideKey((l_2) arg);
            case 10: return HomeScreenKt.categoryKey((CategoryRow) arg);
            case 11: return HomeScreenKt.heroSlideFocus((l_2) arg);
            case 12: return HubBulkUploadDialogKt.bulkUploadTitle((W.J_2) arg);
            case 13: return HubCardKt.hubCardContent((r0.x_2) arg);
            case 14: return HubRowKt.hubRowContent((r0.x_2) arg);
            case 15: return InfiniteLoopRowKt.infiniteRowGraphics((r0.x_2) arg);
            case 16: return InfiniteLoopRowKt.infiniteRowBounds((r0.x_2) arg);
            case 17: return InfiniteLoopRowKt.infiniteRowFrame((r0.x_2) arg);
            case 18: return InfiniteLoopRowKt.infiniteRowItem((r0.x_2) arg);
            // Reached for 19 and every out-of-range index, negative ones included.
            default: return ViewMoreCardKt.viewMoreContent((r0.x_2) arg);
        }
    }
}

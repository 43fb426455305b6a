/*
 * A one-argument callback with no captured state, only an index. Each invoke casts the argument to
 * the type that its case expects and forwards it to one of twenty functions in HomeScreenKt,
 * HubRowKt, InfiniteLoopRowKt, HeroCarouselKt, HubBulkUploadDialogKt, HubCardKt or ViewMoreCardKt.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.functions.Function1;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.domain.CategoryRow;


public final class HomeDispatchFunction implements Function1 {
    public final int switchIndex;

    /**
     * The index is the only field, so two instances with the same index behave the same and one
     * can serve every caller of that case.
     */
    public HomeDispatchFunction(int index) { this.switchIndex = index; }

    @Override
    public Object invoke(Object arg) {
        // Cases 0, 1, 3, 4 and 6 take a Long. Cases 7 to 11 take a MetaItem, HeroSlide or
        // CategoryRow, and case 12 takes a DisposableEffectScope. All the rest, including the
        // default, take a GraphicsLayerScope. Passing the wrong type throws ClassCastException.
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.cinematicSettleTick((Long) arg);
            case 1: return HomeScreenKt.simpleSettleTick((Long) arg);
            case 2: return HubRowKt.focusRow((GraphicsLayerScope) arg);
            case 3: return InfiniteLoopRowKt.ignoreFrameNanos((Long) arg);
            case 4: return InfiniteLoopRowKt.onScrollTick((Long) arg);
            case 5: return InfiniteLoopRowKt.graphicsLayerBlock((GraphicsLayerScope) arg);
            case 6: return InfiniteLoopRowKt.onDelayElapsed((Long) arg);
            case 7: return HeroCarouselKt.fromMeta((MetaItem) arg);
            case 8: return HeroCarouselKt.slideMeta((HeroSlide) arg);
            case 9: return HeroCarouselKt.slideKey((HeroSlide) arg);
            case 10: return HomeScreenKt.categoryKey((CategoryRow) arg);
            case 11: return HomeScreenKt.heroSlideFocus((HeroSlide) arg);
            case 12: return HubBulkUploadDialogKt.bulkUploadTitle((DisposableEffectScope) arg);
            case 13: return HubCardKt.hubCardContent((GraphicsLayerScope) arg);
            case 14: return HubRowKt.hubRowContent((GraphicsLayerScope) arg);
            case 15: return InfiniteLoopRowKt.infiniteRowGraphics((GraphicsLayerScope) arg);
            case 16: return InfiniteLoopRowKt.infiniteRowBounds((GraphicsLayerScope) arg);
            case 17: return InfiniteLoopRowKt.infiniteRowFrame((GraphicsLayerScope) arg);
            case 18: return InfiniteLoopRowKt.infiniteRowItem((GraphicsLayerScope) arg);
            // Any index above 18, or below 0, reaches viewMoreContent.
            default: return ViewMoreCardKt.viewMoreContent((GraphicsLayerScope) arg);
        }
    }
}

/*
 * Uses one captured int in two ways, depending on kind. For kinds 0 to 4 it takes a Composer and
 * an Integer and passes both, with the index, to a recompose function in DetailsScreenKt,
 * HeroCarouselKt or HomeScreenKt. For kinds 5 and up it takes an Integer position and a list
 * element and returns a key from InfiniteLoopRowKt. The kind decides how both arguments are cast.
 */
package com.galvelin.app.ui.details;

import androidx.compose.runtime.Composer;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.ui.home.GridRowItem;
import com.galvelin.app.ui.home.HeroCarouselKt;
import com.galvelin.app.ui.home.HomeScreenKt;
import com.galvelin.app.ui.home.InfiniteLoopRowKt;

import kotlin.jvm.functions.Function2;

public final class DetailsRowContent implements Function2 {
    public final int kind;
    public final int index;

    /**
     * The first argument is the index and the second the kind, the reverse of the field order.
     */
    public DetailsRowContent(int x, int i) {
        this.kind = i;
        this.index = x;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // Unboxing here and in the other branches throws NullPointerException if the
                    // Integer is null.
                    int changed = (Integer) obj2;
                    return DetailsScreenKt.recomposeIndexedItem(this.index, composer, changed);
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    int changed2 = (Integer) obj2;
                    return HeroCarouselKt.recomposeIndicator(this.index, composer2, changed2);
                }
            case 2:
                {
                    Composer composer3 = (Composer) obj;
                    int changed3 = (Integer) obj2;
                    return HeroCarouselKt.recomposeIndicatorDot(this.index, composer3, changed3);
                }
            case 3:
                {
                    Composer composer4 = (Composer) obj;
                    int changed4 = (Integer) obj2;
                    return HomeScreenKt.recomposeRowPlaceholder(this.index, composer4, changed4);
                }
            case 4:
                {
                    Composer composer5 = (Composer) obj;
                    int changed5 = (Integer) obj2;
                    return HomeScreenKt.recomposeItemPlaceholder(this.index, composer5, changed5);
                }
            // From here on obj is an Integer and obj2 a list element, not a Composer; kind 5
            // expects a MetaItem.
            case 5:
                {
                    int intValue = ((Integer) obj).intValue();
                    return InfiniteLoopRowKt.metaItemKey(this.index, intValue, (MetaItem) obj2);
                }
            // Kind 6 and any higher value expect a GridRowItem as the second argument.
            default:
                {
                    int intValue2 = ((Integer) obj).intValue();
                    return InfiniteLoopRowKt.gridRowItemKey(this.index, intValue2, (GridRowItem) obj2);
                }
        }
    }
}

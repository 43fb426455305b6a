/*
 * Binds one MetaItem and a changed value into a Function2 that forwards them, plus the Composer
 * and flags it receives, to one of three MetaItem renderers.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.stremio.MetaItem;

public final class HomeMetaContent implements Function2 {
    public final int lambdaId;
    public final MetaItem metaItem;
    public final int changed;

    /**
     * Takes changed and lambdaId before metaItem, while the renderers receive metaItem first.
     */
    public HomeMetaContent(int changed, int lambdaId, MetaItem metaItem) {
        this.lambdaId = lambdaId;
        this.metaItem = metaItem;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object flagsValue) {
        int lambdaId = this.lambdaId;
        Composer composer = (Composer) value;
        // Both casts run before the switch, so bad arguments fail the same way for every lambdaId.
        int flags = (Integer) flagsValue;
        switch (lambdaId) {
            case 0:
                return HeroCarouselKt.heroMetaItemContent(this.metaItem, this.changed, composer, flags);
            case 1:
                return HomeScreenKt.homeMetaItemDetails(this.metaItem, this.changed, composer, flags);
            // Ids other than 0 and 1, such as 2, call homeMetaItemContent.
            default:
                return HomeScreenKt.homeMetaItemContent(this.metaItem, this.changed, composer, flags);
        }
    }
}

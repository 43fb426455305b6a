/*
 * A one-argument callback that holds a HomeViewModel. It hands the model and the argument to one
 * of six HomeScreenKt handlers: loading more items, recording the last focused key, or a MetaItem
 * fallback.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function1;

import com.galvelin.app.data.model.stremio.MetaItem;

public final class HomeStringFunction implements Function1 {
    public final int switchIndex;
    public final HomeViewModel model;

    public HomeStringFunction(HomeViewModel model, int index) { this.switchIndex = index; this.model = model; }

    @Override
    public Object invoke(Object arg) {
        int i = this.switchIndex;
        // Indexes 0, 1, 3 and 4 cast the argument to String. Index 2 and any other value cast it
        // to MetaItem, so the caller must pass the type that matches the index.
        switch (i) {
            case 0: return HomeScreenKt.loadMoreItemsForConfig(this.model, (String) arg);
            case 1: return HomeScreenKt.lastFocusedKeyChanged(this.model, (String) arg);
            case 2: return HomeScreenKt.onMetaItemFallbackAction(this.model, (MetaItem) arg);
            case 3: return HomeScreenKt.loadMoreItemsAction(this.model, (String) arg);
            case 4: return HomeScreenKt.lastFocusedKeySet(this.model, (String) arg);
            default: return HomeScreenKt.onMetaItemFallback(this.model, (MetaItem) arg);
        }
    }
}

/*
 * Holds only lambdaId. Each invoke unboxes the first argument to an int index and casts the second
 * to the item type of its branch. It hands both to a key function in CreateHubDialogKt,
 * GridViewScreenKt or HomeScreenKt.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.domain.HomeRowItem;

public final class HomeIndexedCallback implements Function2 {
    public final int lambdaId;

    public HomeIndexedCallback(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object indexValue, Object item) {
        int lambdaId = this.lambdaId;
        // Unboxing runs before the switch, so a null index throws NullPointerException in every
        // branch.
        int index = (Integer) indexValue;
        switch (lambdaId) {
            case 0:
                return CreateHubDialogKt.categoryKey(index, (CatalogConfigEntity) item);
            case 1:
                return GridViewScreenKt.metaItemKey(index, (MetaItem) item);
            case 2:
                return HomeScreenKt.rowKey(index, (HomeRowItem) item);
            case 3:
                return HomeScreenKt.simpleLayoutRowKey(index, (HomeRowItem) item);
            // Ids from 4 up, and negative ids, land here and treat the item as a boxed Integer.
            default:
                return GridViewScreenKt.gridItemKey(index, (Integer) item);
        }
    }
}

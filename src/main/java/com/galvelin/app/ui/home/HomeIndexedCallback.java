package com.galvelin.app.ui.home;

import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.domain.HomeRowItem;

/**
 * Maps an (index, item) pair to a key. lambdaId chooses the key function and decides how item is
 * cast.
 */
public final class HomeIndexedCallback implements u3.f_2 {
    public final int lambdaId;

    public HomeIndexedCallback(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object indexValue, Object item) {
        int lambdaId = this.lambdaId;
        // Unboxing throws NullPointerException on a null index.
        int index = (Integer) indexValue;
        switch (lambdaId) {
            case 0:
                return CreateHubDialogKt$SelectCategoriesDialog$1.categoryKey(index, (CatalogConfigEntity) item);
            case 1:
                return GridViewScreenKt$GridViewScreen$9$1.metaItemKey(index, (MetaItem) item);
            case 2:
                return HomeScreenKt$CinematicLayout$5$1$2$1.rowKey(index, (HomeRowItem) item);
            case 3:
                return HomeScreenKt$SimpleLayout$4.simpleLayoutRowKey(index, (HomeRowItem) item);
            // Ids 4 and above treat item as an Integer.
            default:
                return GridViewScreenKt.gridItemKey(index, (Integer) item);
        }
    }
}

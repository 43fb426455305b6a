package com.galvelin.app.ui.home;

import W.c0_2;

import java.util.List;
import java.util.Set;

/**
 * lambdaId is fixed by whichever constructor runs, not passed in by the caller.
 */
public final class HomeSetCallback implements u3.d_2 {
    public final int lambdaId;
    public final c0_2 state;
    public final List items;
    public final Object otherValue;

    /**
     * The (state, otherValue, items) order selects the selection-confirm branch, id 1.
     */
    public HomeSetCallback(c0_2 state, c0_2 otherValue, List items) {
        this.lambdaId = 1;
        this.state = state;
        this.items = items;
        this.otherValue = otherValue;
    }

    /**
     * The (items, state, p0.w_2) order selects the category-list branch, id 0.
     */
    public HomeSetCallback(List items, c0_2 state, p0.w_2 otherValue) {
        this.lambdaId = 0;
        this.items = items;
        this.state = state;
        this.otherValue = otherValue;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.lambdaId) {
            case 0:
                {
                    y.r_2 listScope = (y.r_2) value;
                    return CreateHubDialogKt$SelectCategoriesDialog$1.categoryItems(this.items, this.state, (p0.w_2) this.otherValue, listScope);
                }
            default:
                {
                    Set selection = (Set) value;
                    return CreateHubDialogKt.onSelectionConfirmed(this.state, this.items, (c0_2) this.otherValue, selection);
                }
        }
    }
}

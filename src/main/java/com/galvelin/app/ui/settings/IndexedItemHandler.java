/*
 * Adapts two indexed-list callbacks to one Function2. Variant 0 derives a key for a
 * HubRowItemEntity via hubRowItemKey, and any other variant renders an EditorListItem via
 * renderEditorItem.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.HubRowItemEntity;

/**
 * Receives (index, item) from indexed list callbacks.
 */
public final class IndexedItemHandler implements Function2 {
    public final int variant;

    public IndexedItemHandler(int variant) {
        this.variant = variant;
    }

    @Override public final Object invoke(Object indexObj, Object item) {
        int variant = this.variant;
        // Unboxing throws NullPointerException on a null index and ClassCastException on a
        // non-Integer.
        int index = (Integer) indexObj;
        switch (variant) {
            case 0:
                return HubCategoryManagerDialogKt.hubRowItemKey(index, (HubRowItemEntity) item);
            default:
                return DashboardEditorScreenKt.renderEditorItem(index, (EditorListItem) item);
        }
    }
}

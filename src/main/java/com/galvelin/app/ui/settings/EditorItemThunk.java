package com.galvelin.app.ui.settings;

import T.C0_2;

import W.c0_2;

import com.galvelin.app.data.model.CatalogConfigEntity;

// Bound callback thunk with one target item - passed to Kotlin editor rows.
public final class EditorItemThunk implements u3.a_2 {

    public final C0_2 onDone;
    public final Object item;
    public final c0_2 scopeA;
    public final D3.B_2 callback;
    public final c0_2 scopeB;
    public final int caseIndex;

    /**
     * The caller picks the index, and it must match the item type. Index 0 needs an
     * EditorListItem.HubRowItem and any other index a CatalogConfigEntity. A mismatch throws only
     * when invoke runs, not here.
     */
    public EditorItemThunk(Object item, c0_2 scopeA, c0_2 scopeB, D3.B_2 callback, C0_2 onDone, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
        this.scopeA = scopeA;
        this.scopeB = scopeB;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$19.startReorderingHub((EditorListItem.HubRowItem) item, scopeA, scopeB, callback, onDone);
            default: return DashboardEditorScreenKt$DashboardEditorScreen$5.startReordering((CatalogConfigEntity) item, scopeA, scopeB, callback, onDone);
        }
    }
}

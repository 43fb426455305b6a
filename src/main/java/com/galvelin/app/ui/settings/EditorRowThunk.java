package com.galvelin.app.ui.settings;

import T.C0_2;

import W.c0_2;

import com.galvelin.app.data.model.CatalogConfigEntity;

import java.util.List;

// Bound callback thunk with one target row item - passed to dashboard editor dialogs.
public final class EditorRowThunk implements u3.a_2 {

    public final C0_2 onDone;
    public final Object item;
    public final c0_2 scopeA;
    public final List list;
    public final c0_2 scopeB;
    public final DashboardViewModel viewModel;
    public final c0_2 scopeC;
    public final String text;
    public final c0_2 scopeD;
    public final D3.B_2 callback;
    public final int caseIndex;

    /**
     * One constructor serves both cases. The item must be a HubRowItem for index 0 and a
     * CatalogConfigEntity for any other index, and this is checked only when invoke runs.
     */
    public EditorRowThunk(Object item, List list, DashboardViewModel viewModel, String text, c0_2 scopeA, c0_2 scopeB, c0_2 scopeC, c0_2 scopeD, D3.B_2 callback, C0_2 onDone, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
        this.list = list;
        this.viewModel = viewModel;
        this.text = text;
        this.scopeA = scopeA;
        this.scopeB = scopeB;
        this.scopeC = scopeC;
        this.scopeD = scopeD;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Both calls take the same ten values in the same order. Only the item type and the target
        // function differ.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$19.hideHubRowFromTab((EditorListItem.HubRowItem) item, list, viewModel, text, scopeA, scopeB, scopeC, scopeD, callback, onDone);
            default: return DashboardEditorScreenKt$DashboardEditorScreen$5.removeCategory((CatalogConfigEntity) item, list, viewModel, text, scopeA, scopeB, scopeC, scopeD, callback, onDone);
        }
    }
}

package com.galvelin.app.ui.settings;

import T.C0_2;

import W.c0_2;

import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.data.model.HubRowEntity;

import java.util.List;

// Bound callback thunk with one row item, the dashboard view model and several states - passed to dashboard editor dialogs.
public final class DashboardRowThunk implements u3.a_2 {

    /**
     * Item and list are typed Object because each case stores different types in them. Case 0
     * holds a CatalogConfigEntity with a W.Z_2, case 1 a HubRowItem with a List, and case 2 a
     * HubRowEntity with a c0_2.
     */
    public final C0_2 onDone;
    public final DashboardViewModel viewModel;
    public final Object item;
    public final c0_2 scopeA;
    public final c0_2 scopeB;
    public final Object list;
    public final c0_2 scopeC;
    public final D3.B_2 callback;
    public final int caseIndex;

    /**
     * Case 1 deletes a hub row. Its scopes are kept in the same order as its arguments.
     */
    public DashboardRowThunk(EditorListItem.HubRowItem item, List list, DashboardViewModel viewModel,
                      c0_2 scopeA, c0_2 scopeB, c0_2 scopeC,
                      D3.B_2 callback, C0_2 onDone) {
        caseIndex = 1;
        this.item = item;
        this.list = list;
        this.viewModel = viewModel;
        this.scopeA = scopeA;
        this.scopeB = scopeB;
        this.scopeC = scopeC;
        this.callback = callback;
        this.onDone = onDone;
    }

    /**
     * Case 0 stores the W.Z_2 argument in the list field.
     */
    public DashboardRowThunk(DashboardViewModel viewModel, CatalogConfigEntity item, c0_2 scopeA, W.Z_2 list,
                      c0_2 scopeB, c0_2 scopeC, D3.B_2 callback, C0_2 onDone) {
        caseIndex = 0;
        this.viewModel = viewModel;
        this.item = item;
        this.scopeA = scopeA;
        this.list = list;
        this.scopeB = scopeB;
        this.scopeC = scopeC;
        this.callback = callback;
        this.onDone = onDone;
    }

    /**
     * Case 2 stores the sixth argument, a c0_2, in list, after the three scopes.
     */
    public DashboardRowThunk(DashboardViewModel viewModel, HubRowEntity item, c0_2 scopeA,
                      c0_2 scopeB, c0_2 scopeC, c0_2 list,
                      D3.B_2 callback, C0_2 onDone) {
        caseIndex = 2;
        this.viewModel = viewModel;
        this.item = item;
        this.scopeA = scopeA;
        this.scopeB = scopeB;
        this.scopeC = scopeC;
        this.list = list;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // The casts hold only because each constructor fixes its own index. Case 1 passes item and
        // list before the view model, while the other two cases pass the view model first.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$11.saveLayoutSettings(viewModel, (CatalogConfigEntity) item, scopeA, (W.Z_2) list, scopeB, scopeC, callback, onDone);
            case 1: return DashboardEditorScreenKt$DashboardEditorScreen$22.deleteHubRow((EditorListItem.HubRowItem) item, (List) list, viewModel, scopeA, scopeB, scopeC, callback, onDone);
            default: return DashboardEditorScreenKt.saveHubRow(viewModel, (HubRowEntity) item, scopeA, scopeB, scopeC, (c0_2) list, callback, onDone);
        }
    }
}

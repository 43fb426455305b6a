package com.galvelin.app.ui.settings;

import W.c0_2;

import com.galvelin.app.data.model.HubRowEntity;

import java.util.List;

// One-arg callback forwarding its argument, with bound values, to the dashboard and category dialog lambdas.
public final class HubRowValueHandler implements u3.d_2 {

    /**
     * These fields are typed Object so that the cases can reuse them. In case 1, list holds a
     * D3.B_2, viewModel a y.x_2, and entity and state each hold a c0_2.
     */
    public final Object list;
    public final Object viewModel;
    public final Object entity;
    public final Object state;
    public final c0_2 scope;
    public final int caseIndex;

    public HubRowValueHandler(List list, DashboardViewModel viewModel, HubRowEntity entity, p0.w_2 state, c0_2 scope) {
        caseIndex = 0;
        this.list = list;
        this.viewModel = viewModel;
        this.entity = entity;
        this.state = state;
        this.scope = scope;
    }

    /**
     * This constructor always sets case 1. Its scope comes first in both the arguments and the
     * call.
     */
    public HubRowValueHandler(c0_2 scope, D3.B_2 list, y.x_2 viewModel, c0_2 entity, c0_2 state) {
        caseIndex = 1;
        this.scope = scope;
        this.list = list;
        this.viewModel = viewModel;
        this.entity = entity;
        this.state = state;
    }

    /**
     * In both cases the argument is cast to y.r_2 and passed as the last parameter.
     */
    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$40.buildCatalogItems((List) list, (DashboardViewModel) viewModel, (HubRowEntity) entity, (p0.w_2) state, scope, (y.r_2) value);
            default: return HubCategoryManagerDialogKt$HubCategoryManagerDialog$2.buildCategoryItems(scope, (D3.B_2) list, (y.x_2) viewModel, (c0_2) entity, (c0_2) state, (y.r_2) value);
        }
    }
}

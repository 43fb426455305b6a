package com.galvelin.app.ui.settings;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;


import com.galvelin.app.data.model.HubRowEntity;

import java.util.List;

// One-arg callback forwarding its argument, with bound values, to the dashboard and category dialog lambdas.
public final class HubRowValueHandler implements Function1 {

    /**
     * These fields are typed Object so that the cases can reuse them. In case 1, list holds a
     * CoroutineScope, viewModel a LazyListState, and entity and state each hold a MutableState.
     */
    public final Object list;
    public final Object viewModel;
    public final Object entity;
    public final Object state;
    public final MutableState scope;
    public final int caseIndex;

    public HubRowValueHandler(List list, DashboardViewModel viewModel, HubRowEntity entity, FocusRequester state, MutableState scope) {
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
    public HubRowValueHandler(MutableState scope, CoroutineScope list, LazyListState viewModel, MutableState entity, MutableState state) {
        caseIndex = 1;
        this.scope = scope;
        this.list = list;
        this.viewModel = viewModel;
        this.entity = entity;
        this.state = state;
    }

    /**
     * In both cases the argument is cast to LazyListScope and passed as the last parameter.
     */
    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0: return AddCategoryDialogContent.buildCatalogItems((List) list, (DashboardViewModel) viewModel, (HubRowEntity) entity, (FocusRequester) state, scope, (LazyListScope) value);
            default: return HubCategoryManagerDialogKt.buildCategoryItems(scope, (CoroutineScope) list, (LazyListState) viewModel, (MutableState) entity, (MutableState) state, (LazyListScope) value);
        }
    }
}

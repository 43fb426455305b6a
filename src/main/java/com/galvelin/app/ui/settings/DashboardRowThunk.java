package com.galvelin.app.ui.settings;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;



import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.data.model.HubRowEntity;

import java.util.List;

// Bound callback thunk with one row item, the dashboard view model and several states - passed to dashboard editor dialogs.
public final class DashboardRowThunk implements Function0 {

    /**
     * Item and list are typed Object because each case stores different types in them. Case 0
     * holds a CatalogConfigEntity with a MutableFloatState, case 1 a HubRowItem with a List, and case 2 a
     * HubRowEntity with a MutableState.
     */
    public final SnackbarHostState onDone;
    public final DashboardViewModel viewModel;
    public final Object item;
    public final MutableState scopeA;
    public final MutableState scopeB;
    public final Object list;
    public final MutableState scopeC;
    public final CoroutineScope callback;
    public final int caseIndex;

    /**
     * Case 1 deletes a hub row. Its scopes are kept in the same order as its arguments.
     */
    public DashboardRowThunk(EditorListItem.HubRowItem item, List list, DashboardViewModel viewModel,
                      MutableState scopeA, MutableState scopeB, MutableState scopeC,
                      CoroutineScope callback, SnackbarHostState onDone) {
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
     * Case 0 stores the MutableFloatState argument in the list field.
     */
    public DashboardRowThunk(DashboardViewModel viewModel, CatalogConfigEntity item, MutableState scopeA, MutableFloatState list,
                      MutableState scopeB, MutableState scopeC, CoroutineScope callback, SnackbarHostState onDone) {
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
     * Case 2 stores the sixth argument, a MutableState, in list, after the three scopes.
     */
    public DashboardRowThunk(DashboardViewModel viewModel, HubRowEntity item, MutableState scopeA,
                      MutableState scopeB, MutableState scopeC, MutableState list,
                      CoroutineScope callback, SnackbarHostState onDone) {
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
            case 0: return DashboardEditorDialogContentKt.saveLayoutSettings(viewModel, (CatalogConfigEntity) item, scopeA, (MutableFloatState) list, scopeB, scopeC, callback, onDone);
            case 1: return DeleteHubDialogContent.deleteHubRow((EditorListItem.HubRowItem) item, (List) list, viewModel, scopeA, scopeB, scopeC, callback, onDone);
            default: return DashboardEditorScreenKt.saveHubRow(viewModel, (HubRowEntity) item, scopeA, scopeB, scopeC, (MutableState) list, callback, onDone);
        }
    }
}

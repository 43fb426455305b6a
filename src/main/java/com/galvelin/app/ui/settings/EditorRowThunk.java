/*
 * Bundles an item, a list, the dashboard view model, a text value, four states, a coroutine scope
 * and a snackbar host so that a removal action can run later as a no-argument Function0. invoke
 * passes all ten values in the same order to one of two targets, and the two cases differ only in
 * how item is cast.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;



import com.galvelin.app.data.model.CatalogConfigEntity;

import java.util.List;

// Bound callback thunk with one target row item - passed to dashboard editor dialogs.
public final class EditorRowThunk implements Function0 {

    public final SnackbarHostState onDone;
    /**
     * Typed Object because the two cases store different item types.
     */
    public final Object item;
    public final MutableState scopeA;
    public final List list;
    public final MutableState scopeB;
    public final DashboardViewModel viewModel;
    public final MutableState scopeC;
    public final String text;
    public final MutableState scopeD;
    public final CoroutineScope callback;
    public final int caseIndex;

    /**
     * caseIndex comes from the caller: 0 needs item to be an EditorListItem.HubRowItem, and every
     * other index needs a CatalogConfigEntity. The four states are passed by position as scopeA to
     * scopeD, so their order here must match the parameter order of both targets.
     */
    public EditorRowThunk(Object item, List list, DashboardViewModel viewModel, String text, MutableState scopeA, MutableState scopeB, MutableState scopeC, MutableState scopeD, CoroutineScope callback, SnackbarHostState onDone, int caseIndex) {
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
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.hideHubRowFromTab((EditorListItem.HubRowItem) item, list, viewModel, text, scopeA, scopeB, scopeC, scopeD, callback, onDone);
            default: return DashboardEditorScreen5Kt.removeCategory((CatalogConfigEntity) item, list, viewModel, text, scopeA, scopeB, scopeC, scopeD, callback, onDone);
        }
    }
}

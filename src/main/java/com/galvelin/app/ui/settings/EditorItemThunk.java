/*
 * Holds an item, two states, a coroutine scope and a snackbar host so that a reorder action can
 * run later as a no-argument Function0. invoke chooses the target by caseIndex and casts item to
 * the type that target takes.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;



import com.galvelin.app.data.model.CatalogConfigEntity;

// Bound callback thunk with one target item - passed to Kotlin editor rows.
public final class EditorItemThunk implements Function0 {

    public final SnackbarHostState onDone;
    public final Object item;
    public final MutableState scopeA;
    public final CoroutineScope callback;
    public final MutableState scopeB;
    public final int caseIndex;

    /**
     * The caller sets caseIndex directly: 0 requires item to be an EditorListItem.HubRowItem, and
     * any other value requires a CatalogConfigEntity, otherwise the cast in invoke fails.
     */
    public EditorItemThunk(Object item, MutableState scopeA, MutableState scopeB, CoroutineScope callback, SnackbarHostState onDone, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = item;
        this.scopeA = scopeA;
        this.scopeB = scopeB;
        this.callback = callback;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        // Both targets get the arguments in the same order, so only item's cast differs between
        // the cases.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.startReorderingHub((EditorListItem.HubRowItem) item, scopeA, scopeB, callback, onDone);
            default: return DashboardEditorScreen5Kt.startReordering((CatalogConfigEntity) item, scopeA, scopeB, callback, onDone);
        }
    }
}

/*
 * Implements Function0 so that a flag, a payload and a state can be bound now and used later with
 * no arguments. The constructor that is called fixes caseIndex, and invoke switches on it to
 * forward the stored values to one of two Kotlin functions.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;


import com.galvelin.app.domain.DashboardTab;

// Bound multi-arg callback thunk with a boolean first argument - passed to Kotlin composables.
public final class BooleanScopedThunk implements Function0 {

    public final boolean flag;
    /**
     * Typed Object because case 0 stores a DashboardTab here and case 1 stores a MutableState.
     */
    public final Object payload;
    public final MutableState scope;
    public final int caseIndex;

    public BooleanScopedThunk(boolean flag, DashboardTab payload, MutableState scope) {
        caseIndex = 0;
        this.flag = flag;
        this.payload = payload;
        this.scope = scope;
    }

    /**
     * The second MutableState argument goes into payload, so invoke's case 1 casts payload back to
     * MutableState; swapping the two state arguments at the call site swaps their roles in
     * toggleIntegration.
     */
    public BooleanScopedThunk(boolean flag, MutableState scope, MutableState payload) {
        caseIndex = 1;
        this.flag = flag;
        this.scope = scope;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // Only the two constructors set caseIndex, to 0 or 1, so default handles exactly the
        // case-1 instances.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.selectTab(flag, (DashboardTab) payload, scope);
            default: return IntegrationsScreenKt.toggleIntegration(flag, scope, (MutableState) payload);
        }
    }
}

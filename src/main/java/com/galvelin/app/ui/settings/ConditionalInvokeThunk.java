package com.galvelin.app.ui.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Zero-arg thunk binding a flag to an action; the last variant runs the action only when the flag is set.
public final class ConditionalInvokeThunk implements Function0 {

    public final boolean flag;
    public final Function0 action;
    public final int caseIndex;

    public ConditionalInvokeThunk(boolean flag, Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.runIfEditable(flag, action);
            case 1: return SettingsSubScreensKt.runIfAllowed(flag, action);
            // Index 2 and above run the action only when the flag is true. The action's own result
            // is discarded and unit is returned instead.
            default:
                if (flag) action.invoke();
                return Unit.INSTANCE;
        }
    }
}

package com.galvelin.app.ui.settings;

// Zero-arg thunk binding a flag to an action; the last variant runs the action only when the flag is set.
public final class ConditionalInvokeThunk implements u3.a_2 {

    public final boolean flag;
    public final u3.a_2 action;
    public final int caseIndex;

    public ConditionalInvokeThunk(boolean flag, u3.a_2 action, int caseIndex) {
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
                return h3.p_2.a;
        }
    }
}

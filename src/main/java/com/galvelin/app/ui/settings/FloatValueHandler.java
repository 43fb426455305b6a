package com.galvelin.app.ui.settings;

// Single-arg callback thunk carrying a live State as its first argument.
public final class FloatValueHandler implements u3.d_2 {

    /**
     * Unlike the other handlers, this one holds a W.Z_2 instead of a c0_2.
     */
    public final W.Z_2 state;
    public final int caseIndex;

    public FloatValueHandler(W.Z_2 state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // The value must be a Float. Index 2 and above set the auto-scroll seconds.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt$DashboardEditorScreen$11.setItemCount(state, (Float) value);
            case 1: return DashboardEditorScreenKt$DashboardEditorScreen$43.setPosterCount(state, (Float) value);
            default: return DashboardEditorScreenKt$DashboardEditorScreen$43.setAutoScrollSeconds(state, (Float) value);
        }
    }
}

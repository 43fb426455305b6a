package com.galvelin.app.ui.settings;

// Zero-arg thunk binding a flag; the last variant completes the host's pending result when the flag is set.
public final class FlagGatedSupplier implements u3.a_2 {

    public final Object target;
    public final boolean flag;
    public final int caseIndex;

    /**
     * The index must be 0, 1 or 2. Index 3 is reserved for the N.e_2 constructor, and its branch
     * would cast this target to N.e_2.
     */
    public FlagGatedSupplier(u3.d_2 target, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    public FlagGatedSupplier(boolean flag, N.e_2 target) {
        caseIndex = 3;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.toggleTabSetting((u3.d_2) target, flag);
            case 1: return SettingsSubScreensKt.toggleAutoPlay((u3.d_2) target, flag);
            case 2: return SettingsSubScreensKt.toggleSubtitles((u3.d_2) target, flag);
            // The pending result is completed with the unit value only when the flag is set and
            // the handle is not null. Unit is returned in every case.
            default:
                h3.p_2 unit = h3.p_2.a;
                if (flag) {
                    G3.x_2 handle = ((N.e_2) target).i();
                    if (handle != null) ((G3.D_2) handle).p(unit);
                }
                return unit;
        }
    }
}

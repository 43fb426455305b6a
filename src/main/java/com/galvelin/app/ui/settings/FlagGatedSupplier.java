package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Zero-arg thunk binding a flag to a toggle callback of the settings screens.
public final class FlagGatedSupplier implements Function0 {

    public final Object target;
    public final boolean flag;
    public final int caseIndex;

    /**
     * The index must be 0, 1 or 2; any other index toggles subtitles.
     */
    public FlagGatedSupplier(Function1 target, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.toggleTabSetting((Function1) target, flag);
            case 1: return SettingsSubScreensKt.toggleAutoPlay((Function1) target, flag);
            default: return SettingsSubScreensKt.toggleSubtitles((Function1) target, flag);
        }
    }
}

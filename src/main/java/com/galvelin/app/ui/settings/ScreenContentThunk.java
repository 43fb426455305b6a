/*
 * Binds one back callback to one of twenty screen-content functions spread over six Kotlin files
 * and exposes it as a zero-argument Kotlin function. invoke looks only at kind and forwards onBack
 * unchanged, returning what the chosen function returns.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function0;


public final class ScreenContentThunk implements Function0 {

    // Selects which screen callback this instance runs.
    public final int kind;
    /**
     * Not called in this class; it is only handed to the selected function.
     */
    public final Function0 onBack;

    public ScreenContentThunk(int kind, Function0 onBack) {
        this.kind = kind;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 7 go to DashboardEditorScreenKt, 8 to HubEditorContentKt, 9 to 11 to
        // IntegrationsScreenKt, and 12 to SettingsScreenKt. Cases 13 to 15 go to
        // SettingsSubScreensKt, 16 and 17 to ThemeEditorScreenKt, and 18 to ThemeScreenKt.
        switch (this.kind) {
            case 0:
                return DashboardEditorScreenKt.screenContent0(this.onBack);
            case 1:
                return DashboardEditorScreenKt.screenContent1(this.onBack);
            case 2:
                return DashboardEditorScreenKt.screenContent2(this.onBack);
            case 3:
                return DashboardEditorScreenKt.screenContent3(this.onBack);
            case 4:
                return DashboardEditorScreenKt.screenContent4(this.onBack);
            case 5:
                return DashboardEditorScreenKt.screenContent5(this.onBack);
            case 6:
                return DashboardEditorScreenKt.screenContent6(this.onBack);
            case 7:
                return DashboardEditorScreenKt.screenContent7(this.onBack);
            case 8:
                return HubEditorContentKt.screenContent8(this.onBack);
            case 9:
                return IntegrationsScreenKt.screenContent9(this.onBack);
            case 10:
                return IntegrationsScreenKt.screenContent10(this.onBack);
            case 11:
                return IntegrationsScreenKt.screenContent11(this.onBack);
            case 12:
                return SettingsScreenKt.screenContent12(this.onBack);
            case 13:
                return SettingsSubScreensKt.screenContent13(this.onBack);
            case 14:
                return SettingsSubScreensKt.screenContent14(this.onBack);
            case 15:
                return SettingsSubScreensKt.screenContent15(this.onBack);
            case 16:
                return ThemeEditorScreenKt.screenContent16(this.onBack);
            case 17:
                return ThemeEditorScreenKt.screenContent17(this.onBack);
            case 18:
                return ThemeScreenKt.screenContent18(this.onBack);
            // Any kind above 18 or below 0 lands here and runs screenContent19, so an out-of-range
            // value does not throw.
            default:
                return ThemeScreenKt.screenContent19(this.onBack);
        }
    }
}

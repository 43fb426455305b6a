/*
 * Delays one of two calls until invoke(composer, int) runs. Each call takes text, a flag, an
 * action and a FocusRequester. Kind 0 calls the add-ons screen's section header, and any other
 * kind calls the settings sub-screen row.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.ui.settings.SettingsSubScreensKt;

public final class AddonScreenLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final String text;
    public final boolean flag;
    public final Function0 action;
    public final FocusRequester argument;
    public final int changed;
    public final int changed1;

    /**
     * kind comes straight from the caller, so 1 and any other non-zero value, negative ones
     * included, select settingsSubScreenRow. changed and changed1 pass through unchanged as the
     * ints before the Composer.
     */
    public AddonScreenLambda(String text, boolean flag, Function0 action, FocusRequester argument, int changed, int changed1, int kind) {
        this.kind = kind;
        this.text = text;
        this.flag = flag;
        this.action = action;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to Composer; p2 is unboxed from Integer, so it must be non-null.
        switch (this.kind) {
            case 0:
                return AddonsScreenKt.addonsSectionHeader(this.text, this.flag, this.action, this.argument, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SettingsSubScreensKt.settingsSubScreenRow(this.text, this.flag, this.action, this.argument, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}

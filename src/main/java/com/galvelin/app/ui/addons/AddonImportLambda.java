/*
 * Defers a call to one of three row or field functions until invoke(composer, int) runs. Each
 * function takes text, an action, a Modifier and a flag. Kind 0 targets the import dialog, kind 1
 * the dashboard editor, and any other kind the theme editor's color field.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import com.galvelin.app.ui.settings.ThemeEditorScreenKt;

public final class AddonImportLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final String text;
    public final boolean flag;
    public final Function0 action;
    public final Modifier argument;
    public final int changed;
    public final int changed1;

    /**
     * Fixes kind at 0. Here flag comes last, while the other constructor takes it second and
     * accepts any kind.
     */
    public AddonImportLambda(String text, Function0 action, Modifier argument, boolean flag, int changed, int changed1) {
        this.kind = 0;
        this.text = text;
        this.action = action;
        this.argument = argument;
        this.flag = flag;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Takes kind from the caller. Passing 0 behaves like the first constructor, and any value
     * above 1 or below 0 selects the theme editor call.
     */
    public AddonImportLambda(String text, boolean flag, Function0 action, Modifier argument, int changed, int changed1, int kind) {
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
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt.importFieldRow(this.text, this.action, this.argument, this.flag, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return DashboardEditorScreenKt.dashboardEditorRow(this.text, this.action, this.argument, this.flag, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ThemeEditorScreenKt.themeEditorColorField(this.text, this.action, this.argument, this.flag, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}

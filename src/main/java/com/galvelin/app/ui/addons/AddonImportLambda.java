package com.galvelin.app.ui.addons;

import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import com.galvelin.app.ui.settings.ThemeEditorScreenKt;

import u3.f_2;
import u3.a_2;
import k0.r_2;
import W.m_2;

/**
 * Three rows with identical parameter lists share one field layout; only kind changes the target.
 */
public final class AddonImportLambda implements f_2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final String text;
    public final boolean flag;
    public final a_2 action;
    public final r_2 argument;
    public final int changed;
    public final int changed1;

    /**
     * Always kind 0; it differs from the other constructor only in parameter order.
     */
    public AddonImportLambda(String text, a_2 action, r_2 argument, boolean flag, int changed, int changed1) {
        this.kind = 0;
        this.text = text;
        this.action = action;
        this.argument = argument;
        this.flag = flag;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1 reaches dashboardEditorRow; any value other than 0 or 1 reaches
     * themeEditorColorField.
     */
    public AddonImportLambda(String text, boolean flag, a_2 action, r_2 argument, int changed, int changed1, int kind) {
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
                return AddonImportDialogKt.importFieldRow(this.text, this.action, this.argument, this.flag, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            case 1:
                return DashboardEditorScreenKt.dashboardEditorRow(this.text, this.action, this.argument, this.flag, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            default:
                return ThemeEditorScreenKt.themeEditorColorField(this.text, this.action, this.argument, this.flag, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
        }
    }
}

package com.galvelin.app.ui.settings;

import com.galvelin.app.data.model.HubRowEntity;

import callbacks.Callback;
import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import runtime.Composer;
import snapshot.ItemSnapshot;
import text.TextStyle;

/**
 * Two composable rows share this class. Each constructor fixes kind and decides what item, label
 * and extra hold, so invoke can cast them back.
 */
public final class HubRowEditorFunction implements TwoArgFunction {

    // 0 for a dashboard hub row, otherwise an integration row.
    public final int kind;
    public final Object item;
    public final int position;
    public final boolean enabled;
    public final ItemSnapshot style;
    public final NoArgFunction onClick;
    public final Callback label;
    public final Object extra;
    public final TextStyle theme;
    public final int widthDp;
    public final int heightDp;

    /**
     * Dashboard row: item is a HubRowEntity, and label and extra are both NoArgFunction callbacks.
     */
    public HubRowEditorFunction(HubRowEntity hubRowEntity, int position, boolean enabled, ItemSnapshot style, NoArgFunction onClick, NoArgFunction label, NoArgFunction extra, TextStyle theme, int widthDp, int heightDp) {
        this.kind = 0;
        this.item = hubRowEntity;
        this.position = position;
        this.enabled = enabled;
        this.style = style;
        this.onClick = onClick;
        this.label = label;
        this.extra = extra;
        this.theme = theme;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /**
     * Integration row: item is the text, label is a OneArgFunction and extra is a String. The
     * argument order differs from the other constructor.
     */
    public HubRowEditorFunction(String text, OneArgFunction label, String extra, TextStyle theme, boolean enabled, int position, ItemSnapshot style, NoArgFunction onClick, int widthDp, int heightDp) {
        this.kind = 1;
        this.item = text;
        this.label = label;
        this.extra = extra;
        this.theme = theme;
        this.enabled = enabled;
        this.position = position;
        this.style = style;
        this.onClick = onClick;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    // These casts hold only because kind is final and set solely by the
                    // constructor that stored the matching types.
                    return DashboardEditorScreenKt.dashboardHubRow((HubRowEntity) this.item, this.position, this.enabled, this.style, this.onClick, (NoArgFunction) this.label, (NoArgFunction) this.extra, this.theme, this.widthDp, this.heightDp, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return IntegrationsScreenKt.integrationRow((String) this.item, (OneArgFunction) this.label, (String) this.extra, this.theme, this.enabled, this.position, this.style, this.onClick, this.widthDp, this.heightDp, composer, changed);
                }
        }
    }
}

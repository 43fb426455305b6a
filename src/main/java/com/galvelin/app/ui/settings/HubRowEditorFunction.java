/*
 * Holds the arguments of a row composable so it can run later as a two-argument Kotlin function of
 * a Composer and an int change mask. The two constructors fix kind to 0 or 1 and fill the same
 * untyped fields with different types. invoke casts those fields back and forwards every captured
 * value, plus the composer and mask, to dashboardHubRow or integrationRow. The casts in invoke
 * depend on the field types each constructor set, so kind and field contents must stay paired.
 */
package com.galvelin.app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.data.model.HubRowEntity;


public final class HubRowEditorFunction implements Function2 {

    // 0 for a dashboard hub row, otherwise an integration row.
    public final int kind;
    /**
     * Holds a HubRowEntity when kind is 0 and a String otherwise; it is typed as Object so both
     * constructors can share it.
     */
    public final Object item;
    public final int position;
    public final boolean enabled;
    public final FocusRequester style;
    public final Function0 onClick;
    /**
     * Function0 for kind 0 and Function1 for kind 1; invoke casts it according to kind.
     */
    public final Function label;
    /**
     * Function0 for kind 0 and String for kind 1.
     */
    public final Object extra;
    public final Modifier theme;
    public final int widthDp;
    public final int heightDp;

    /**
     * Dashboard row: item is a HubRowEntity, and label and extra are both Function0 callbacks.
     */
    public HubRowEditorFunction(HubRowEntity hubRowEntity, int position, boolean enabled, FocusRequester style, Function0 onClick, Function0 label, Function0 extra, Modifier theme, int widthDp, int heightDp) {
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
     * Integration row: item is the text, label is a Function1 and extra is a String. The
     * argument order differs from the other constructor.
     */
    public HubRowEditorFunction(String text, Function1 label, String extra, Modifier theme, boolean enabled, int position, FocusRequester style, Function0 onClick, int widthDp, int heightDp) {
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
                    // The change mask arrives boxed through the generic Function2 signature and is
                    // unboxed here, so a null argument throws NullPointerException.
                    int changed = ((Integer) changedArg).intValue();
                    return DashboardEditorScreenKt.dashboardHubRow((HubRowEntity) this.item, this.position, this.enabled, this.style, this.onClick, (Function0) this.label, (Function0) this.extra, this.theme, this.widthDp, this.heightDp, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = ((Integer) changedArg).intValue();
                    return IntegrationsScreenKt.integrationRow((String) this.item, (Function1) this.label, (String) this.extra, this.theme, this.enabled, this.position, this.style, this.onClick, this.widthDp, this.heightDp, composer, changed);
                }
        }
    }
}

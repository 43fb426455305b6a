/*
 * Holds two composable callbacks in one class. invoke takes a Composer and an Integer and calls
 * DetailsScreenKt.recomposeOptionRow for kind 0 or SettingsSubScreensKt.recomposeSettingToggle
 * otherwise. Each call gets the captured strings, booleans and callbacks, then the stored flags,
 * then the composer and the incoming int. The value, callback and target fields have loose types
 * because each kind stores different types in them, and each branch casts them back.
 */
package com.galvelin.app.ui.details;

import kotlin.jvm.functions.Function10;

import androidx.compose.runtime.Composer;

import com.galvelin.app.ui.settings.SettingsSubScreensKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DetailsScreenContent implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final String label;
    public final String description;
    /**
     * Kind 0 stores the default String here; kind 1 stores the Function1 callback.
     */
    public final Object value;
    public final boolean selected;
    /**
     * Kind 0 stores the Function10 here; kind 1 stores the trailing Function0.
     */
    public final Function callback;
    /**
     * Kind 0 stores the DetailsViewModel here; kind 1 stores the setting Function0.
     */
    public final Object target;
    public final int changedFlags;
    public final int defaultFlags;

    public DetailsScreenContent(
            String label, String description,
            String defaultValue, boolean enabled, boolean selected,
            Function10 callback,
            DetailsViewModel viewModel,
            int changed, int defaults) {
        this.kind = 0;
        this.label = label;
        this.description = description;
        this.value = defaultValue;
        this.enabled = enabled;
        this.selected = selected;
        this.callback = callback;
        this.target = viewModel;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * The field names do not match the parameter names here: the Function1 goes into value,
     * trailing into callback and setting into target.
     */
    public DetailsScreenContent(
            String label, String description,
            boolean enabled,
            Function1 callback,
            Function0 trailing, boolean selected,
            Function0 setting,
            int changed, int defaults) {
        this.kind = 1;
        this.label = label;
        this.description = description;
        this.enabled = enabled;
        this.value = callback;
        this.callback = trailing;
        this.selected = selected;
        this.target = setting;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    int changedFlags = this.changedFlags;
                    int defaultFlags = this.defaultFlags;
                    return DetailsScreenKt.recomposeOptionRow(this.label, this.description, (String) this.value, this.enabled, this.selected, (Function10) this.callback, (DetailsViewModel) this.target, changedFlags, defaultFlags, composer, changed);
                }
            // Any kind other than 0 lands here, and the casts assume the kind 1 layout; a mismatch
            // throws ClassCastException.
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int changed2 = (Integer) obj2;
                    int changedFlags2 = this.changedFlags;
                    int defaultFlags2 = this.defaultFlags;
                    return SettingsSubScreensKt.recomposeSettingToggle(this.label, this.description, this.enabled, (Function1) this.value, (Function0) this.callback, this.selected, (Function0) this.target, changedFlags2, defaultFlags2, composer2, changed2);
                }
        }
    }
}

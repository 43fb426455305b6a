/*
 * Carries the arguments of five section or row functions from the add-ons screen, dashboard editor
 * and settings sub-screens, and forwards them by kind on invoke(composer, int). Each of the five
 * constructors fixes its own kind, from 0 to 4. They reuse the same untyped slots subject, extra,
 * argument and value for different types, so a slot's meaning must be read from the constructor
 * that filled it. The casts in invoke reverse this, and each target gets changed and changed1 just
 * before the Composer.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.data.model.AddonEntity;
import com.galvelin.app.data.model.CatalogConfigEntity;
import com.galvelin.app.ui.settings.DashboardEditorScreenKt;
import com.galvelin.app.ui.settings.SettingsSubScreensKt;

import java.util.List;

public final class AddonDialogLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final int changed;
    public final int changed1;
    /**
     * subject is an AddonEntity for kind 0, a CatalogConfigEntity for kind 1, a List for kind 2
     * and a String for kinds 3 and 4.
     */
    public final Object subject;
    public final Function0 action;
    /**
     * extra is a Modifier for kinds 0, 1 and 2, a String for kind 3, and is passed on uncast for
     * kind 4.
     */
    public final Object extra;
    public final boolean flag;
    /**
     * argument is a FocusRequester for kinds 0, 1 and 3 and a Function1 for kinds 2 and 4.
     */
    public final Object argument;
    public final Function0 secondAction;
    /**
     * value is a Function0 for kinds 0, 1 and 3 and a List for kind 4.
     */
    public final Object value;

    /**
     * Kind 2. subject holds the list and value stays untyped. argument is a Function1, unlike kinds 0, 1
     * and 3.
     */
    public AddonDialogLambda(List subject, Object value, Function1 argument, Modifier extra, Function0 action, boolean flag, Function0 secondAction, int changed, int changed1) {
        this.kind = 2;
        this.subject = subject;
        this.value = value;
        this.argument = argument;
        this.extra = extra;
        this.action = action;
        this.flag = flag;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Example: a kind 3 instance built as ("Title", "Hint", true, a, b, fr, v, 0, 0) calls
        // settingsTextSection("Title", "Hint", true, a, b, fr, v, 0, 0, composer, p2). Each case
        // lists the fields in its target's parameter order, and that order differs from kind to
        // kind, so change a case and its constructor together.
        switch (this.kind) {
            case 0:
                return AddonsScreenKt.addonsItemRow((AddonEntity) this.subject, this.action, (Modifier) this.extra, this.flag, (FocusRequester) this.argument, this.secondAction, (Function0) this.value, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return DashboardEditorScreenKt.dashboardEditorCatalog((CatalogConfigEntity) this.subject, this.flag, (FocusRequester) this.argument, this.action, this.secondAction, (Function0) this.value, (Modifier) this.extra, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return SettingsSubScreensKt.settingsListSection((List) this.subject, this.value, (Function1) this.argument, (Modifier) this.extra, this.action, this.flag, this.secondAction, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return SettingsSubScreensKt.settingsTextSection((String) this.subject, (String) this.extra, this.flag, this.action, this.secondAction, (FocusRequester) this.argument, (Function0) this.value, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            // Kind 4 and any unmatched kind end up here, with extra passed as a plain Object.
            default:
                return SettingsSubScreensKt.settingsSelectSection((String) this.subject, (List) this.value, this.extra, (Function1) this.argument, this.action, this.flag, this.secondAction, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Kind 3. subject and extra are both Strings, and value carries an Function0.
     */
    public AddonDialogLambda(String subject, String extra, boolean flag, Function0 action, Function0 secondAction, FocusRequester argument, Function0 value, int changed, int changed1) {
        this.kind = 3;
        this.subject = subject;
        this.extra = extra;
        this.flag = flag;
        this.action = action;
        this.secondAction = secondAction;
        this.argument = argument;
        this.value = value;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 4. value holds the List, extra stays an Object, and argument is a Function1.
     */
    public AddonDialogLambda(String subject, List value, Object extra, Function1 argument, Function0 action, boolean flag, Function0 secondAction, int changed, int changed1) {
        this.kind = 4;
        this.subject = subject;
        this.value = value;
        this.extra = extra;
        this.argument = argument;
        this.action = action;
        this.flag = flag;
        this.secondAction = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 0. value is a third Function0 alongside action and secondAction.
     */
    public AddonDialogLambda(AddonEntity subject, Function0 action, Modifier extra, boolean flag, FocusRequester argument, Function0 secondAction, Function0 value, int changed, int changed1) {
        this.kind = 0;
        this.subject = subject;
        this.action = action;
        this.extra = extra;
        this.flag = flag;
        this.argument = argument;
        this.secondAction = secondAction;
        this.value = value;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1. flag and argument come right after the CatalogConfigEntity, and the Modifier for
     * extra comes last.
     */
    public AddonDialogLambda(CatalogConfigEntity subject, boolean flag, FocusRequester argument, Function0 action, Function0 secondAction, Function0 value, Modifier extra, int changed, int changed1) {
        this.kind = 1;
        this.subject = subject;
        this.flag = flag;
        this.argument = argument;
        this.action = action;
        this.secondAction = secondAction;
        this.value = value;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }
}

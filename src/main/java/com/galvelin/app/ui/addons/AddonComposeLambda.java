/*
 * Stores the arguments of six functions that take a Composer and calls one of them by kind when
 * invoke(composer, int) runs. The targets are in the add-on import dialog, add-ons screen, player
 * scaffold, profile screen and theme editor. All kinds share the same broadly typed fields, and
 * invoke casts each field back to the type its target needs. A field of the wrong type therefore
 * throws ClassCastException only at call time, not at construction.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.data.model.StremioAddonItem;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.ui.player.base.BasePlayerScaffoldKt;
import com.galvelin.app.ui.profiles.ProfileScreenKt;
import com.galvelin.app.ui.settings.ThemeEditorScreenKt;

public final class AddonComposeLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    /**
     * Both ints reach every target unchanged, as the two int arguments placed just before the
     * Composer.
     */
    public final int changed;
    public final int changed1;
    public final Object target;
    public final Function callback;
    public final Object argument;
    public final Object extra;

    /**
     * Kinds 0, 4 and 5 have no dedicated constructor and come through here. Kind 0 expects a
     * StremioAddonItem target and FocusRequesters in argument and extra. Kind 4 expects a
     * ThemeEntity target and a Function0 extra. Kind 5 expects a String target, a Function1
     * callback and a Modifier extra.
     */
    public AddonComposeLambda(Object target, Function callback, FocusRequester argument, Object extra, int changed, int changed1, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.argument = argument;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1: target is the String, argument is a Modifier and extra is a Function3, which is the
     * layout addonsTitleField takes.
     */
    public AddonComposeLambda(Function0 callback, String target, Modifier argument, Function3 extra, int changed, int changed1) {
        this.kind = 1;
        this.callback = callback;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 3. Here extra carries a second Function0 rather than data.
     */
    public AddonComposeLambda(ProfileEntity target, Function0 callback, Function0 extra, FocusRequester argument, int changed, int changed1) {
        this.kind = 3;
        this.target = target;
        this.callback = callback;
        this.extra = extra;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 2. Here extra holds the String and target the ImageVector value.
     */
    public AddonComposeLambda(ImageVector target, String extra, Function0 callback, FocusRequester argument, int changed, int changed1) {
        this.kind = 2;
        this.target = target;
        this.extra = extra;
        this.callback = callback;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Example: with kind 2, invoke(composer, 5) calls playerScaffoldRow with target as
        // ImageVector, extra as String, then callback, argument, changed, changed1, composer and
        // 5. A null p2 throws NullPointerException when it is unboxed.
        switch (this.kind) {
            case 0:
                return AddonImportDialogKt.importItemDialog((StremioAddonItem) this.target, (Function0) this.callback, (FocusRequester) this.argument, (FocusRequester) this.extra, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return AddonsScreenKt.addonsTitleField((Function0) this.callback, (String) this.target, (Modifier) this.argument, (Function3) this.extra, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return BasePlayerScaffoldKt.playerScaffoldRow((ImageVector) this.target, (String) this.extra, (Function0) this.callback, (FocusRequester) this.argument, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return ProfileScreenKt.profileCard((ProfileEntity) this.target, (Function0) this.callback, (Function0) this.extra, (FocusRequester) this.argument, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return ProfileScreenKt.themePickItem((ThemeEntity) this.target, (Function0) this.callback, (FocusRequester) this.argument, (Function0) this.extra, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            // Reached for kind 5 and for every kind outside 0 to 4.
            default:
                return ThemeEditorScreenKt.themeEditorField((String) this.target, (Function1) this.callback, (FocusRequester) this.argument, (Modifier) this.extra, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}

package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.ui.details.GlassSidebarKt;

/**
 * The two constructors fix kind, and overload resolution picks between them by argument types. A
 * Modifier target gives the glass sidebar, and an AddonsViewModel target gives the addons content.
 */
public final class AddonsSidebarLambda implements Function2 {
    // Selects which composable is restarted: 0 addons content, otherwise glass sidebar
    public final int kind;
    public final int position;
    public final boolean flag;
    public final Object target;
    public final Function0 action;
    public final int changed;

    public AddonsSidebarLambda(int position, boolean flag, Modifier target, Function0 action, int changed) {
        kind = 1;
        this.position = position;
        this.flag = flag;
        this.target = target;
        this.action = action;
        this.changed = changed;
    }

    public AddonsSidebarLambda(Function0 action, boolean flag, AddonsViewModel target, int position, int changed) {
        kind = 0;
        this.action = action;
        this.flag = flag;
        this.target = target;
        this.position = position;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int position = this.position;
                    int changed = this.changed;
                    // position goes in after the view model here. In the sidebar call it is the
                    // first argument.
                    return AddonsScreenKt.addonsContentRestart(this.action, flag, (AddonsViewModel) target, position, changed, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    Function0 action = this.action;
                    int changed = this.changed;
                    // Every kind other than 0 comes here, and target must then be a Modifier.
                    return GlassSidebarKt.glassSidebarRestart(this.position, flag, (Modifier) target, action, changed, composer, intValue);
                }
        }
    }
}

/*
 * Stores the arguments of one of three composables so that it can be invoked again as a Function2
 * given a Composer and an int of flags. Kind picks the target: the addons action row (0), the
 * integrations row (1) or the navigation drawer item (any other value). The first constructor
 * fixes kind to 2 and fills the drawer's types. The second takes kind as a parameter and fills the
 * row types, so it needs 0 or 1.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.ui.navigation.NavDestination;
import com.galvelin.app.ui.navigation.NavDrawerKt;
import com.galvelin.app.ui.settings.IntegrationsScreenKt;

/**
 * One class serves three restart targets. The fields are shared, and what they hold depends on
 * kind: a NavDestination and Function1 for the drawer, a Function0 and FocusRequester for the two rows.
 */
public final class ComposeScreenLambda implements Function2 {
    // Selects which composable is restarted: 0 addons row, 1 integrations row, otherwise drawer item
    public final int kind;
    /**
     * Holds a Function0 for the two row kinds and a NavDestination for the drawer, so it is
     * declared as Object and each branch casts it.
     */
    public final Object screen;
    public final String title;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    /**
     * Holds a FocusRequester for the row kinds and a Function1 for the drawer, so despite its name
     * it is not always a callback.
     */
    public final Object onAction;
    public final Modifier modifier;
    /**
     * Passed through unchanged to whichever function kind selects, along with the flags int given
     * to invoke.
     */
    public final int changed;
    public final int defaults;

    public ComposeScreenLambda(NavDestination screen, String title, boolean firstFlag, boolean secondFlag, boolean thirdFlag, Function1 onAction, Modifier modifier, int changed, int defaults) {
        kind = 2;
        this.screen = screen;
        this.title = title;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Used for kinds 0 and 1; title leads here, while screen leads in the drawer constructor.
     */
    public ComposeScreenLambda(String title, Function0 screen, Modifier modifier, boolean firstFlag, boolean secondFlag, boolean thirdFlag, FocusRequester onAction, int changed, int defaults, int kind) {
        this.kind = kind;
        this.title = title;
        this.screen = screen;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Unboxing needs a non-null Integer, so a null flags argument throws a
                    // NullPointerException.
                    int intValue = (Integer) flagsArg;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // The row branches cast screen to Function0 and onAction to FocusRequester,
                    // which matches what the second constructor stored.
                    return AddonsScreenKt.actionRowRestart(title, (Function0) screen, modifier, firstFlag, secondFlag, thirdFlag, (FocusRequester) onAction, changed, defaults, composer, intValue);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // Uses the same argument layout as the addons row but routes it to the
                    // integrations screen's function.
                    return IntegrationsScreenKt.integrationRowRestart(title, (Function0) screen, modifier, firstFlag, secondFlag, thirdFlag, (FocusRequester) onAction, changed, defaults, composer, intValue);
                }
            // Kind 2 from the first constructor ends up here, as does any other value that is not
            // 0 or 1.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // Puts the fields back into the drawer's parameter order, with screen before
                    // title and onAction cast to Function1.
                    return NavDrawerKt.drawerItemRestart((NavDestination) screen, title, firstFlag, secondFlag, thirdFlag, (Function1) onAction, modifier, changed, defaults, composer, intValue);
                }
        }
    }
}

/*
 * Re-runs one of three screens from stored arguments when called with a Composer and a boxed
 * Integer. Each constructor fixes kind: 0 restarts the nav drawer, 1 calls the profile selector,
 * and 2 restarts the settings option list. All three share onAction, onChange and a single
 * changedFlags int. The other slots are typed Object and hold different types per kind, so invoke
 * casts them back according to kind.
 */
package com.galvelin.app.ui.navigation;

import androidx.compose.runtime.Composer;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.profiles.ProfileScreenKt;
import com.galvelin.app.ui.profiles.ProfileViewModel;
import com.galvelin.app.ui.settings.SettingsSubScreensKt;

import java.util.List;
import java.util.Map;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationScreenLambda implements Function2 {
    // 0: nav drawer, 1: profile screen, 2: settings sub screen
    public final int kind;
    /**
     * primary, secondary, tertiary and extra change meaning with kind, as each constructor's note
     * describes. Values that don't match the kind throw ClassCastException in invoke.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Function1 onAction;
    public final Function0 onChange;
    public final Object extra;
    /**
     * Unlike the other restart wrappers, this one keeps a single flag int, which is forwarded just
     * before the Composer.
     */
    public final int changedFlags;

    /**
     * Kind 0 stores primary as a NavDestination, secondary as a ProfileEntity, tertiary as a Map
     * and extra as a Function2.
     */
    public NavigationScreenLambda(NavDestination primary, ProfileEntity secondary, Map tertiary, Function1 onAction, Function0 onChange, Function2 extra, int changedFlags) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onAction = onAction;
        this.onChange = onChange;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1 stores primary as a List, secondary and tertiary as Function1, and extra as a
     * ProfileViewModel.
     */
    public NavigationScreenLambda(List primary, Function1 onAction, Function0 onChange, Function1 secondary, Function1 tertiary, ProfileViewModel extra, int changedFlags) {
        // Parameter order differs from field order here: onAction and onChange come right after
        // primary, and secondary and tertiary come after them.
        this.kind = 1;
        this.primary = primary;
        this.onAction = onAction;
        this.onChange = onChange;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 2 stores primary and tertiary as Strings, secondary as a List and extra as a
     * FocusRequester.
     */
    public NavigationScreenLambda(String primary, List secondary, String tertiary, FocusRequester extra, Function1 onAction, Function0 onChange, int changedFlags) {
        this.kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.extra = extra;
        this.onAction = onAction;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer it = (Composer) p1;
        // p2 must be a non-null Integer, since it is unboxed before the switch.
        int p2Int = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                return NavDrawerKt.restartNavDrawer((NavDestination) this.primary, (ProfileEntity) this.secondary, (Map) this.tertiary, this.onAction, this.onChange, (Function2) this.extra, this.changedFlags, it, p2Int);
            case 1:
                // This call takes its arguments in the same order as the kind 1 constructor: the
                // list, onAction, onChange, the two Function1 values and the view model, then
                // changedFlags, the Composer and the int.
                return ProfileScreenKt.profileSelectorView((List) this.primary, this.onAction, this.onChange, (Function1) this.secondary, (Function1) this.tertiary, (ProfileViewModel) this.extra, this.changedFlags, it, p2Int);
            // Only the three constructors set kind, so this branch is reached only by kind 2.
            default:
                return SettingsSubScreensKt.restartSettingsOptionList((String) this.primary, (List) this.secondary, (String) this.tertiary, (FocusRequester) this.extra, this.onAction, this.onChange, this.changedFlags, it, p2Int);
        }
    }
}

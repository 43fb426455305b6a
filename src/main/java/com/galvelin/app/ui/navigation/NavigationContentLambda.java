/*
 * Re-runs one of three item composables with a shared shape: a subject, selected and enabled
 * flags, a click callback, a Modifier and two flag ints. Kind 0 restarts the drawer profile item,
 * kind 1 the top nav item, and any other value the dashboard editor item. The Composer and the
 * unboxed Integer from invoke are appended after the stored values.
 */
package com.galvelin.app.ui.navigation;

import androidx.compose.runtime.Composer;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.settings.DashboardEditorScreenKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationContentLambda implements Function2 {
    // 0: drawer profile item, 1: top nav item, anything else: dashboard editor item
    public final int kind;
    /**
     * subject is typed Object because its type follows kind: a ProfileEntity for 0, a
     * NavDestination for 1, and a String otherwise. A mismatch throws ClassCastException in
     * invoke.
     */
    public final Object subject;
    public final boolean isSelected;
    public final boolean isEnabled;
    public final Function0 onClick;
    public final Modifier style;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Any int is accepted as kind. Values other than 0 and 1, including negatives, all reach the
     * dashboard editor branch.
     */
    public NavigationContentLambda(Object subject, boolean isSelected, boolean isEnabled, Function0 onClick, Modifier style, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.isSelected = isSelected;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
        this.style = style;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer it = (Composer) p1;
        // p2 must be a non-null Integer, since it is unboxed before the switch.
        int p2Int = ((Integer) p2).intValue();
        int flagsVal = this.changedFlags;
        int pVal = this.defaultFlags;
        switch (i) {
            case 0:
                return NavDrawerKt.restartProfileAvatarItem((ProfileEntity) this.subject, this.isSelected, this.isEnabled, this.onClick, this.style, flagsVal, pVal, it, p2Int);
            case 1:
                return TopNavigationBarKt.restartTopNavItem((NavDestination) this.subject, this.isSelected, this.isEnabled, this.onClick, this.style, flagsVal, pVal, it, p2Int);
            default:
                return DashboardEditorScreenKt.restartDashboardEditorItem((String) this.subject, this.isSelected, this.isEnabled, this.onClick, this.style, flagsVal, pVal, it, p2Int);
        }
    }
}

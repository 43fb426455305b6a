package com.galvelin.app.ui.navigation;

import W.m_2;

import com.galvelin.app.data.model.ProfileEntity;
import com.galvelin.app.ui.profiles.ProfileScreenKt;
import com.galvelin.app.ui.profiles.ProfileViewModel;
import com.galvelin.app.ui.settings.SettingsSubScreensKt;

import java.util.List;
import java.util.Map;

import p0.w_2;

/**
 * Three constructors set kind to 0, 1 and 2. The Object fields take a different type under each,
 * and invoke casts them back according to kind.
 */
public final class NavigationScreenLambda implements u3.f_2 {
    // 0: nav drawer, 1: profile screen, 2: settings sub screen
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final u3.d_2 onAction;
    public final u3.a_2 onChange;
    public final Object extra;
    public final int changedFlags;

    /**
     * Kind 0 stores primary as a NavDestination, secondary as a ProfileEntity, tertiary as a Map
     * and extra as a u3.f_2.
     */
    public NavigationScreenLambda(NavDestination primary, ProfileEntity secondary, Map tertiary, u3.d_2 onAction, u3.a_2 onChange, u3.f_2 extra, int changedFlags) {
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
     * Kind 1 stores primary as a List, secondary and tertiary as u3.d_2, and extra as a
     * ProfileViewModel.
     */
    public NavigationScreenLambda(List primary, u3.d_2 onAction, u3.a_2 onChange, u3.d_2 secondary, u3.d_2 tertiary, ProfileViewModel extra, int changedFlags) {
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
     * Kind 2 stores primary and tertiary as Strings, secondary as a List and extra as a w_2.
     */
    public NavigationScreenLambda(String primary, List secondary, String tertiary, w_2 extra, u3.d_2 onAction, u3.a_2 onChange, int changedFlags) {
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
        m_2 it = (m_2) p1;
        int p2Int = ((Integer) p2).intValue();
        // Only changedFlags is forwarded, since this class keeps no second flags value. Kind 1
        // calls profileSelectorView rather than a restart function.
        switch (i) {
            case 0:
                return NavDrawerKt.restartNavDrawer((NavDestination) this.primary, (ProfileEntity) this.secondary, (Map) this.tertiary, this.onAction, this.onChange, (u3.f_2) this.extra, this.changedFlags, it, p2Int);
            case 1:
                return ProfileScreenKt.profileSelectorView((List) this.primary, this.onAction, this.onChange, (u3.d_2) this.secondary, (u3.d_2) this.tertiary, (ProfileViewModel) this.extra, this.changedFlags, it, p2Int);
            default:
                return SettingsSubScreensKt.restartSettingsOptionList((String) this.primary, (List) this.secondary, (String) this.tertiary, (w_2) this.extra, this.onAction, this.onChange, this.changedFlags, it, p2Int);
        }
    }
}

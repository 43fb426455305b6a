package com.galvelin.app.ui.player.base;

import A.I_2;
import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.data.update.AppUpdateManager;
import com.galvelin.app.ui.settings.IntegrationsScreenKt;
import com.galvelin.app.ui.settings.IntegrationsViewModel;
import com.galvelin.app.ui.settings.SettingsSubScreensKt;
import com.galvelin.app.ui.settings.ThemeScreenKt;
import com.galvelin.app.ui.theme.ThemeKt;
import h3.p_2;
import k0.r_2;
import u3.a_2;
import u3.f_2;
import W.m_2;
import W.s_2;
import y.i_2;
import z.h_2;

/**
 * Two constructors set the same fields but take changed and arg in opposite positions, and the
 * first one types target as I_2. Kinds 0 to 4 forward changed and mask to a screen entry point
 * along with the caller's flags. Kind 5 and above call e on target instead.
 */
public final class ComposeScreenFunction implements f_2 {
    public final int kind;
    public final Object target;
    public final int changed;
    public final Object arg;
    public final int mask;

    public ComposeScreenFunction(I_2 target, int changed, Object arg, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
        this.arg = arg;
        this.mask = mask;
    }

    public ComposeScreenFunction(Object target, Object arg, int changed, int mask, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        switch (kind) {
            // Arg must be an r_2 for kinds 0 and 3, an IntegrationsViewModel for 1, an
            // AppUpdateManager for 2 and an f_2 for 4. Target must be a PlayerRenderSurface for 0,
            // an a_2 for 1 to 3, and a ThemeEntity for 4.
            case 0: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return ComposePlayerSurfaceKt.invokeComposePlayerSurface((PlayerRenderSurface) target, (r_2) arg, changed, mask, composer, changedFlags);
            }
            case 1: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return IntegrationsScreenKt.IntegrationsScreen((a_2) target, (IntegrationsViewModel) arg, changed, mask, composer, changedFlags);
            }
            case 2: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return SettingsSubScreensKt.SettingsSubScreen((a_2) target, (AppUpdateManager) arg, changed, mask, composer, changedFlags);
            }
            case 3: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return ThemeScreenKt.ThemeScreen((a_2) target, (r_2) arg, changed, mask, composer, changedFlags);
            }
            case 4: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return ThemeKt.AppTheme((ThemeEntity) target, (f_2) arg, changed, mask, composer, changedFlags);
            }
            case 5: {
                // The incoming flags are unboxed but not used, so a null or non-Integer argument
                // still throws here.
                m_2 composer = (m_2) composerObj;
                ((Integer) flagsObj).intValue();
                // Re-invokes the item content with the low bit of the flags set.
                int updated = s_2.I(this.mask | 1);
                ((i_2) target).e(this.changed, arg, composer, updated);
                return p_2.a;
            }
            default: {
                m_2 composer = (m_2) composerObj;
                ((Integer) flagsObj).intValue();
                // This works like kind 5, but target must be an h_2 rather than an i_2.
                int updated = s_2.I(this.mask | 1);
                ((h_2) target).e(this.changed, arg, composer, updated);
                return p_2.a;
            }
        }
    }
}

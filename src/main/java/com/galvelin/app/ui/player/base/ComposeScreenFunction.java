package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.data.model.ThemeEntity;
import com.galvelin.app.data.update.AppUpdateManager;
import com.galvelin.app.ui.settings.IntegrationsScreenKt;
import com.galvelin.app.ui.settings.IntegrationsViewModel;
import com.galvelin.app.ui.settings.SettingsSubScreensKt;
import com.galvelin.app.ui.settings.ThemeScreenKt;
import com.galvelin.app.ui.theme.ThemeKt;

/**
 * Kinds 0 to 4 forward changed and mask to a screen entry point along with the caller's flags.
 * The lazy-list and lazy-grid item restart kinds of the same merged class called library
 * internals (the item providers' Item) that have no public form; nothing builds them, so they are
 * left out.
 */
public final class ComposeScreenFunction implements Function2 {
    public final int kind;
    public final Object target;
    public final int changed;
    public final Object arg;
    public final int mask;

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
            // Arg must be a Modifier for kinds 0 and 3, an IntegrationsViewModel for 1, an
            // AppUpdateManager for 2 and an Function2 for 4. Target must be a PlayerRenderSurface for 0,
            // an Function0 for 1 to 3, and a ThemeEntity for 4.
            case 0: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return ComposePlayerSurfaceKt.invokeComposePlayerSurface((PlayerRenderSurface) target, (Modifier) arg, changed, mask, composer, changedFlags);
            }
            case 1: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return IntegrationsScreenKt.IntegrationsScreen((Function0) target, (IntegrationsViewModel) arg, changed, mask, composer, changedFlags);
            }
            case 2: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return SettingsSubScreensKt.SettingsSubScreen((Function0) target, (AppUpdateManager) arg, changed, mask, composer, changedFlags);
            }
            case 3: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return ThemeScreenKt.ThemeScreen((Function0) target, (Modifier) arg, changed, mask, composer, changedFlags);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                int changed = this.changed;
                int mask = this.mask;
                return ThemeKt.AppTheme((ThemeEntity) target, (Function2) arg, changed, mask, composer, changedFlags);
            }
        }
    }
}

/*
 * Packs the arguments for one settings row into a two-argument function object, so the row can be
 * passed around and drawn later by a single invoke call. Kind 0 draws through the player
 * scaffold's settings row, and kind 1 through the settings sub-screen row. Every other field is
 * forwarded unchanged to whichever target runs.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

import com.galvelin.app.ui.settings.SettingsSubScreensKt;

/**
 * Each constructor fixes the kind, which decides whether name holds a Modifier or a String; invoke
 * casts it back to match.
 */
public final class IdSettingsLambda implements Function2 {
    public final long id;
    public final Object name;
    public final boolean flag;
    public final Function0 action;
    public final boolean enabled;
    public final int columnIndex;
    public final int rowIndex;
    /**
     * Only the constructors set this, to 0 or 1. Invoke treats any value other than 0 the same as
     * 1.
     */
    public final int kind;

    public IdSettingsLambda(long id, boolean flag, boolean enabled, Function0 action, Modifier name, int rowIndex,
            int columnIndex) {
        this.kind = 0;
        this.id = id;
        this.flag = flag;
        this.enabled = enabled;
        this.action = action;
        this.name = name;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public IdSettingsLambda(String name, long id, boolean flag, Function0 action, boolean enabled, int rowIndex,
            int columnIndex) {
        this.kind = 1;
        this.name = name;
        this.id = id;
        this.flag = flag;
        this.action = action;
        this.enabled = enabled;
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            // p0 must be a Composer and p1 a boxed Integer. A null p1 throws NullPointerException
            // when it is unboxed with intValue.
            case 0: return BasePlayerScaffoldKt.settingsRow(id, flag, enabled, action, (Modifier) name, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
            default: return SettingsSubScreensKt.settingsSubRow$lambda((String) name, id, flag, action, enabled, rowIndex, columnIndex, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}

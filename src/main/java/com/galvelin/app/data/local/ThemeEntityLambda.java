/*
 * Binds an AddonDao_Impl and one ThemeEntity and, given a SQLiteConnection, deletes that theme for
 * mode 0 or inserts it for any other mode.
 */
package com.galvelin.app.data.local;

import com.galvelin.app.data.model.ThemeEntity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ThemeEntityLambda implements Function1 {
    public final AddonDao_Impl dao;
    public final ThemeEntity themeEntity;
    public final int mode;

    public ThemeEntityLambda(AddonDao_Impl addonDao_Impl, ThemeEntity themeEntity, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.themeEntity = themeEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // Because the default branch inserts, any mode other than 0 writes the theme
                // instead of deleting it.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AddonDao_Impl.runDeleteTheme(this.dao, this.themeEntity, connection);
            default:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                return AddonDao_Impl.runInsertTheme(this.dao, this.themeEntity, connection2);
        }
    }
}

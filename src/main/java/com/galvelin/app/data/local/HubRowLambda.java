/*
 * Binds an AddonDao_Impl and one HubRowEntity and, when invoked with a SQLiteConnection, inserts
 * the row for mode 0 or updates it for every other mode.
 */
package com.galvelin.app.data.local;

import com.galvelin.app.data.model.HubRowEntity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class HubRowLambda implements Function1 {
    public final AddonDao_Impl dao;
    public final HubRowEntity hubRowEntity;
    public final int mode;

    public HubRowLambda(AddonDao_Impl addonDao_Impl, HubRowEntity hubRowEntity, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.hubRowEntity = hubRowEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // A non-SQLiteConnection argument throws ClassCastException before the DAO is
                // reached.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AddonDao_Impl.runInsertHubRow(this.dao, this.hubRowEntity, connection);
            default:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                return AddonDao_Impl.runUpdateHubRow(this.dao, this.hubRowEntity, connection2);
        }
    }
}

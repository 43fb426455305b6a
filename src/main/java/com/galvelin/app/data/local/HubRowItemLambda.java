/*
 * Binds an AddonDao_Impl and one HubRowItemEntity and, given a SQLiteConnection, inserts that item
 * for mode 0 or updates it for any other mode, returning the DAO call's result.
 */
package com.galvelin.app.data.local;

import com.galvelin.app.data.model.HubRowItemEntity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class HubRowItemLambda implements Function1 {
    public final AddonDao_Impl dao;
    public final HubRowItemEntity hubRowItemEntity;
    public final int mode;

    public HubRowItemLambda(AddonDao_Impl addonDao_Impl, HubRowItemEntity hubRowItemEntity, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.hubRowItemEntity = hubRowItemEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // The item is fixed at construction, so writing a different item needs a new
                // instance.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AddonDao_Impl.runInsertHubRowItem(this.dao, this.hubRowItemEntity, connection);
            default:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                return AddonDao_Impl.runUpdateHubRowItem(this.dao, this.hubRowItemEntity, connection2);
        }
    }
}

/*
 * Binds an AddonDao_Impl and a List and, given a SQLiteConnection, runs one bulk operation chosen
 * by mode. 0 saves catalog configs, 1 inserts hub row items, 2 updates hub rows, 3 upserts history
 * items, 4 inserts addons, 5 inserts hub rows, and any other value updates hub row items.
 */
package com.galvelin.app.data.local;

import java.util.List;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class AddonListLambda implements Function1 {
    public final AddonDao_Impl dao;
    /**
     * Stored by reference, so changes made to the list before invoke are what the DAO call sees.
     */
    public final List items;
    public final int mode;

    public AddonListLambda(AddonDao_Impl addonDao_Impl, List list, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Exactly one branch assigns result; each break stops control from falling into the next
        // operation.
        Object result;
        switch (mode) {
            case 0:
                SQLiteConnection connection = (SQLiteConnection) obj;
                result = AddonDao_Impl.runSaveCatalogConfigs(this.dao, this.items, connection);
                break;
            case 1:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                result = AddonDao_Impl.runInsertHubRowItems(this.dao, this.items, connection2);
                break;
            case 2:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                result = AddonDao_Impl.runUpdateHubRows(this.dao, this.items, connection3);
                break;
            case 3:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                result = AddonDao_Impl.runUpsertHistoryItems(this.dao, this.items, connection4);
                break;
            case 4:
                SQLiteConnection connection5 = (SQLiteConnection) obj;
                result = AddonDao_Impl.runInsertAddons(this.dao, this.items, connection5);
                break;
            case 5:
                SQLiteConnection connection6 = (SQLiteConnection) obj;
                result = AddonDao_Impl.runInsertHubRows(this.dao, this.items, connection6);
                break;
            // Covers 6 and every out-of-range mode, so a mistaken mode runs runUpdateHubRowItems
            // instead of throwing.
            default:
                SQLiteConnection connection7 = (SQLiteConnection) obj;
                result = AddonDao_Impl.runUpdateHubRowItems(this.dao, this.items, connection7);
                break;
        }
        return result;
    }
}

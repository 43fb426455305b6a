/*
 * Pairs an AddonDao_Impl with one ProfileEntity and, when invoked with a SQLiteConnection, writes
 * that profile on it: mode 0 runs runUpdateProfile and any other mode runs runInsertProfile.
 */
package com.galvelin.app.data.local;

import com.galvelin.app.data.model.ProfileEntity;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class AddonEntityLambda implements Function1 {
    public final AddonDao_Impl dao;
    public final ProfileEntity entity;
    public final int mode;

    public AddonEntityLambda(AddonDao_Impl addonDao_Impl, ProfileEntity profileEntity, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.entity = profileEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // The entity is fixed at construction, so repeated invokes write the same profile
                // each time.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return AddonDao_Impl.runUpdateProfile(this.dao, this.entity, connection);
            default:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                return AddonDao_Impl.runInsertProfile(this.dao, this.entity, connection2);
        }
    }
}

package com.galvelin.app.data.local;

import com.galvelin.app.data.model.ProfileEntity;

import u3.d_2;

import Y1.a_2;

/**
 * Binds one profile to the DAO for a given connection. Mode 0 updates it and any other value
 * inserts it.
 */
public final class AddonEntityLambda implements d_2 {
    public final AddonDao_Impl dao;
    public final ProfileEntity entity;
    public final int mode;

    public AddonEntityLambda(AddonDao_Impl addonDao_Impl, ProfileEntity profileEntity, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.entity = profileEntity;
    }

    @Override // u3.d_2
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                a_2 connection = (a_2) obj;
                return AddonDao_Impl.runUpdateProfile(this.dao, this.entity, connection);
            default:
                a_2 connection2 = (a_2) obj;
                return AddonDao_Impl.runInsertProfile(this.dao, this.entity, connection2);
        }
    }
}

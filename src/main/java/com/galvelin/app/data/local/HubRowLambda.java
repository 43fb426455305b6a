package com.galvelin.app.data.local;

import com.galvelin.app.data.model.HubRowEntity;

import Y1.a_2;

import u3.d_2;

/**
 * Binds one hub row to the DAO. Mode 0 inserts it and any other value updates it, using the
 * connection passed to invoke.
 */
public final class HubRowLambda implements d_2 {
    public final AddonDao_Impl dao;
    public final HubRowEntity hubRowEntity;
    public final int mode;

    public HubRowLambda(AddonDao_Impl addonDao_Impl, HubRowEntity hubRowEntity, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.hubRowEntity = hubRowEntity;
    }

    @Override // u3.d_2
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                a_2 connection = (a_2) obj;
                return AddonDao_Impl.runInsertHubRow(this.dao, this.hubRowEntity, connection);
            default:
                a_2 connection2 = (a_2) obj;
                return AddonDao_Impl.runUpdateHubRow(this.dao, this.hubRowEntity, connection2);
        }
    }
}

package com.galvelin.app.data.local;

import com.galvelin.app.data.model.HubRowItemEntity;

import Y1.a_2;

import u3.d_2;

/**
 * Binds one hub row item to the DAO. Mode 0 inserts it and any other value updates it, on the
 * connection given to invoke.
 */
public final class HubRowItemLambda implements d_2 {
    public final AddonDao_Impl dao;
    public final HubRowItemEntity hubRowItemEntity;
    public final int mode;

    public HubRowItemLambda(AddonDao_Impl addonDao_Impl, HubRowItemEntity hubRowItemEntity, int i) {
        this.mode = i;
        this.dao = addonDao_Impl;
        this.hubRowItemEntity = hubRowItemEntity;
    }

    @Override // u3.d_2
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                a_2 connection = (a_2) obj;
                return AddonDao_Impl.runInsertHubRowItem(this.dao, this.hubRowItemEntity, connection);
            default:
                a_2 connection2 = (a_2) obj;
                return AddonDao_Impl.runUpdateHubRowItem(this.dao, this.hubRowItemEntity, connection2);
        }
    }
}

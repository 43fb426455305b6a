/*
 * Holds an int and a mode. Modes 0 to 2 pass the int and a SQLiteConnection to runDeleteProfile,
 * runGetProfileById or runGetProfileFlow in AddonDao_Impl; any other mode throws.
 */
package com.galvelin.app.data.local;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class IndexedElementLambda implements Function1 {
    public final int index;
    public final int mode;

    /**
     * The arguments come as (value, mode), the reverse of the order in which the fields are
     * assigned.
     */
    public IndexedElementLambda(int i, int i2) {
        this.mode = i2;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                SQLiteConnection _connection = (SQLiteConnection) obj;
                return AddonDao_Impl.runDeleteProfile(this.index, _connection);
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                return AddonDao_Impl.runGetProfileById(this.index, _connection2);
            case 2:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                return AddonDao_Impl.runGetProfileFlow(this.index, _connection3);
            default:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + '.');
        }
    }
}

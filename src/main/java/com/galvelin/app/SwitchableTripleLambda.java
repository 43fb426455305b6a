/*
 * Takes a String, a List and a second String, and forwards them after four captured c0_2 values,
 * in the order sourceA to sourceD, to a handleListResult method. Mode 0 targets
 * MainActivity$onCreate$2$6$1$1$6$1$3 and every other mode targets the $4 version.
 */
package com.galvelin.app;

import W.c0_2;

import java.util.List;

import u3.g_2;

public final class SwitchableTripleLambda implements g_2 {
    public final c0_2 sourceA;
    public final c0_2 sourceB;
    public final c0_2 sourceC;
    public final c0_2 sourceD;
    public final int mode;

    public SwitchableTripleLambda(c0_2 navState, c0_2 navState2, c0_2 navState3, c0_2 navState4, int i) {
        this.mode = i;
        this.sourceA = navState;
        this.sourceB = navState2;
        this.sourceC = navState3;
        this.sourceD = navState4;
    }

    @Override // u3.g_2
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0: {
                String it = (String) obj;
                List favoriteItems = (List) obj2;
                // Despite its name, this third argument is cast to String, so callers must pass a
                // String or null, not a collection.
                String watchedKeys = (String) obj3;
                c0_2 first = this.sourceA;
                c0_2 second = this.sourceB;
                c0_2 third = this.sourceC;
                c0_2 fourth = this.sourceD;
                return MainActivity$onCreate$2$6$1$1$6$1$3.handleListResult(first, second, third, fourth, it, favoriteItems, watchedKeys);
            }
            // Mirrors case 0 exactly except for the target class; both branches must keep the same
            // argument order.
            default: {
                String it = (String) obj;
                List favoriteItems = (List) obj2;
                String watchedKeys = (String) obj3;
                c0_2 first = this.sourceA;
                c0_2 second = this.sourceB;
                c0_2 third = this.sourceC;
                c0_2 fourth = this.sourceD;
                return MainActivity$onCreate$2$6$1$1$6$1$4.handleListResult(first, second, third, fourth, it, favoriteItems, watchedKeys);
            }
        }
    }
}

/*
 * Takes a String key and a List and forwards them, after five captured c0_2 values in the order
 * sourceA to sourceE, to a handleListUpdate method. Mode 0 calls the
 * MainActivity$onCreate$2$6$1$1$6$1$3 version; any other mode calls the $4 version.
 */
package com.galvelin.app;

import W.c0_2;

import java.util.List;

import u3.f_2;

public final class SwitchableBiLambda implements f_2 {
    public final c0_2 sourceA;
    public final c0_2 sourceB;
    public final c0_2 sourceC;
    public final c0_2 sourceD;
    public final c0_2 sourceE;
    public final int mode;

    public SwitchableBiLambda(c0_2 navState, c0_2 navState2, c0_2 navState3, c0_2 navState4, c0_2 navState5, int i) {
        this.mode = i;
        this.sourceA = navState;
        this.sourceB = navState2;
        this.sourceC = navState3;
        this.sourceD = navState4;
        this.sourceE = navState5;
    }

    @Override // u3.f_2
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                // Both casts run before the handler, so a wrong argument type throws
                // ClassCastException before any update happens; null values pass the casts.
                String key = (String) obj;
                List items = (List) obj2;
                c0_2 first = this.sourceA;
                c0_2 second = this.sourceB;
                c0_2 third = this.sourceC;
                c0_2 fourth = this.sourceD;
                c0_2 fifth = this.sourceE;
                return MainActivity$onCreate$2$6$1$1$6$1$3.handleListUpdate(first, second, third, fourth, fifth, key, items);
            }
            // Identical to case 0 apart from the target class, so a change to the argument order
            // must be made in both branches.
            default: {
                String key = (String) obj;
                List items = (List) obj2;
                c0_2 first = this.sourceA;
                c0_2 second = this.sourceB;
                c0_2 third = this.sourceC;
                c0_2 fourth = this.sourceD;
                c0_2 fifth = this.sourceE;
                return MainActivity$onCreate$2$6$1$1$6$1$4.handleListUpdate(first, second, third, fourth, fifth, key, items);
            }
        }
    }
}

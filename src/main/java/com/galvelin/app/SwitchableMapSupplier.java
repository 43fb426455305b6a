/*
 * Captures a Map and one c0_2 value and, on each no-argument invoke, passes both to resolveFromMap
 * in MainActivity$onCreate$2$6$1$1$6$1$3 for mode 0 or in the $4 class for any other mode.
 */
package com.galvelin.app;

import W.c0_2;

import java.util.Map;

import u3.a_2;

public final class SwitchableMapSupplier implements a_2 {
    public final Map values;
    public final c0_2 source;
    public final int mode;

    public SwitchableMapSupplier(Map map, c0_2 navState, int i) {
        this.mode = i;
        this.values = map;
        this.source = navState;
    }

    @Override // u3.a_2
    public final Object invoke() {
        switch (mode) {
            case 0:
                return MainActivity$onCreate$2$6$1$1$6$1$3.resolveFromMap(this.values, this.source);
            default:
                return MainActivity$onCreate$2$6$1$1$6$1$4.resolveFromMap(this.values, this.source);
        }
    }
}

/*
 * Holds thirteen c0_2 values and a mode, and turns a one-argument invoke into a call to one of
 * four MetaItem handlers in MainActivity$onCreate$2$6$1$1$6$1$3 or
 * MainActivity$onCreate$2$6$1$1$6$1$4. Each handler receives all thirteen values in the order
 * flow1 to flow13, followed by the MetaItem passed to invoke.
 */
package com.galvelin.app;

import W.c0_2;

import com.galvelin.app.data.model.stremio.MetaItem;

import u3.d_2;

public final class MetaItemLambda implements d_2 {
    /**
     * Fields are declared out of numeric order, but the constructor maps navState to flow1 up to
     * navState13 to flow13, so the argument position decides what each handler sees.
     */
    public final c0_2 flow1;
    public final c0_2 flow10;
    public final c0_2 flow11;
    public final c0_2 flow12;
    public final c0_2 flow13;
    public final c0_2 flow2;
    public final c0_2 flow3;
    public final c0_2 flow4;
    public final c0_2 flow5;
    public final c0_2 flow6;
    public final c0_2 flow7;
    public final c0_2 flow8;
    public final c0_2 flow9;
    /**
     * 0 selects click and 1 long click on the $3 handlers, 2 selects click on the $4 handlers, and
     * every other value selects long click on $4.
     */
    public final int mode;

    public MetaItemLambda(c0_2 navState, c0_2 navState2, c0_2 navState3, c0_2 navState4, c0_2 navState5, c0_2 navState6, c0_2 navState7, c0_2 navState8, c0_2 navState9, c0_2 navState10, c0_2 navState11, c0_2 navState12, c0_2 navState13, int i) {
        this.mode = i;
        this.flow1 = navState;
        this.flow2 = navState2;
        this.flow3 = navState3;
        this.flow4 = navState4;
        this.flow5 = navState5;
        this.flow6 = navState6;
        this.flow7 = navState7;
        this.flow8 = navState8;
        this.flow9 = navState9;
        this.flow10 = navState10;
        this.flow11 = navState11;
        this.flow12 = navState12;
        this.flow13 = navState13;
    }

    @Override // u3.d_2
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The cast runs before the switch, so in every mode a non-MetaItem argument throws
        // ClassCastException; null passes through to the handler.
        MetaItem metaItem = (MetaItem) obj;
        return switch (i) {
            case 0 -> {
                MetaItem selected = metaItem;
                yield MainActivity$onCreate$2$6$1$1$6$1$3.onMetaItemClick(this.flow1, this.flow2, this.flow3, this.flow4, this.flow5, this.flow6, this.flow7, this.flow8, this.flow9, this.flow10, this.flow11, this.flow12, this.flow13, selected);
            }
            case 1 -> {
                MetaItem selected2 = (MetaItem) obj;
                yield MainActivity$onCreate$2$6$1$1$6$1$3.onMetaItemLongClick(this.flow1, this.flow2, this.flow3, this.flow4, this.flow5, this.flow6, this.flow7, this.flow8, this.flow9, this.flow10, this.flow11, this.flow12, this.flow13, selected2);
            }
            case 2 -> MainActivity$onCreate$2$6$1$1$6$1$4.onMetaItemClick(this.flow1, this.flow2, this.flow3, this.flow4, this.flow5, this.flow6, this.flow7, this.flow8, this.flow9, this.flow10, this.flow11, this.flow12, this.flow13, metaItem);
            // Catches 3 and above and all negatives, so an unexpected mode still runs a long-click
            // handler rather than failing.
            default -> {
                MetaItem it = metaItem;
                yield MainActivity$onCreate$2$6$1$1$6$1$4.onMetaItemLongClick(this.flow1, this.flow2, this.flow3, this.flow4, this.flow5, this.flow6, this.flow7, this.flow8, this.flow9, this.flow10, this.flow11, this.flow12, this.flow13, it);
            }
        };
    }
}

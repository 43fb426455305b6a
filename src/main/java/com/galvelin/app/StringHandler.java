/*
 * Forwards a String argument to one of five stream-URL handlers picked by kind, together with a
 * captured c0_2 state and a second captured value. handler is a c0_2 for kinds 0 to 3 and a
 * Function1 for kind 4, which the second constructor sets.
 */
package com.galvelin.app;

import W.c0_2;

import kotlin.jvm.functions.Function1;

public final class StringHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final c0_2 state;
    public final Object handler;

    public StringHandler(c0_2 state, c0_2 handler, int kind) {
        this.kind = kind;
        this.state = state;
        this.handler = handler;
    }

    public StringHandler(Function1 handler, c0_2 state) {
        kind = 4;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        // The cast runs before the switch, so every kind needs a String or null argument; any
        // other type throws ClassCastException.
        String value = (String) argument;
        switch (kind) {
            case 0:
                return MainActivity$onCreate$2$6$1$1.playStreamUrl(state, (c0_2) handler, value);
            case 1:
                return MainActivity$onCreate$2$6$1$1$14$1$1.playSourceUrl(state, (c0_2) handler, value);
            case 2:
                return MainActivity$onCreate$2$6$1$1$20$1$3.playEpisodeUrl(state, (c0_2) handler, value);
            case 3:
                return MainActivity$onCreate$2$6$1$1$21$1$1.playNextStreamUrl(state, (c0_2) handler, value);
            default:
                return MainActivity$onCreate$2$6$1$1.forwardStreamUrl((Function1) handler, state, value);
        }
    }
}

/*
 * Passes one update value into the c0_2 state it captured by calling the setter that kind selects.
 * The value can be a status or error string, a TorrentProgress or a Boolean. Kinds 0 to 6 call
 * setters on MainActivity$onCreate$2$6$1$1; 7 and 8, 9 and 10, and 11 to 13 each call their own
 * nested class; 14 to 17 call two further classes. The argument type depends on kind, so a caller
 * must pass what the chosen setter expects.
 */
package com.galvelin.app;

import W.c0_2;

import com.galvelin.app.data.torrent.TorrentProgress;

import kotlin.jvm.functions.Function1;

public final class TorrentProgressHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final c0_2 state;

    public TorrentProgressHandler(c0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        // Casts happen inside each case, so only the chosen case checks the type. Kinds 1, 5, 8,
        // 10 and 13 need a TorrentProgress, 15 and the default need a Boolean, and the rest need a
        // String.
        switch (kind) {
            case 0:
                return MainActivity$onCreate$2$6$1$1.setStreamStatus(state, (String) argument);
            case 1:
                return MainActivity$onCreate$2$6$1$1.setTorrentProgress(state, (TorrentProgress) argument);
            case 2:
                return MainActivity$onCreate$2$6$1$1.setStreamError(state, (String) argument);
            case 3:
                return MainActivity$onCreate$2$6$1$1.setSubtitleUrl(state, (String) argument);
            case 4:
                return MainActivity$onCreate$2$6$1$1.setSourceName(state, (String) argument);
            case 5:
                return MainActivity$onCreate$2$6$1$1.setPreloadProgress(state, (TorrentProgress) argument);
            case 6:
                return MainActivity$onCreate$2$6$1$1.setPlaybackTitle(state, (String) argument);
            case 7:
                return MainActivity$onCreate$2$6$1$1$14$1$1.setSourceStatus(state, (String) argument);
            case 8:
                return MainActivity$onCreate$2$6$1$1$14$1$1.setSourceProgress(state, (TorrentProgress) argument);
            case 9:
                return MainActivity$onCreate$2$6$1$1$20$1$3.setEpisodeStatus(state, (String) argument);
            case 10:
                return MainActivity$onCreate$2$6$1$1$20$1$3.setEpisodeProgress(state, (TorrentProgress) argument);
            case 11:
                return MainActivity$onCreate$2$6$1$1$21$1$1.setNextStreamStatus(state, (String) argument);
            case 12:
                return MainActivity$onCreate$2$6$1$1$21$1$1.setNextStreamError(state, (String) argument);
            case 13:
                return MainActivity$onCreate$2$6$1$1$21$1$1.setNextStreamProgress(state, (TorrentProgress) argument);
            case 14:
                return MainActivity$onCreate$2$6$1$1$6$1$3.forwardSearchQuery(state, (String) argument);
            case 15:
                {
                    // Unboxing a null Boolean throws NullPointerException, while the String and
                    // TorrentProgress casts let null pass through.
                    boolean focused = (Boolean) argument;
                    return MainActivity$onCreate$2$6$1$1$6$1$3.updateFocusState(state, focused);
                }
            case 16:
                return MainActivity$onCreate$2$6$1$1$6$1$4.forwardTitleFilter(state, (String) argument);
            default:
                {
                    // Kind 17 and every kind above it or below 0 end here, so they also need a
                    // non-null Boolean.
                    boolean focused = (Boolean) argument;
                    return MainActivity$onCreate$2$6$1$1$6$1$4.forwardFocusState(state, focused);
                }
        }
    }
}

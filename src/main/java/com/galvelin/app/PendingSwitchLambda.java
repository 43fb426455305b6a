package com.galvelin.app;

import W.c0_2;
import W.g1_2;

import u3.d_2;

/**
 * Captures the player, the activity and seven state holders so that a stream URL given later can
 * be passed to switchEpisodeStream.
 */
public final class PendingSwitchLambda implements d_2 {
    public final c0_2 favoritesFlow;
    public final c0_2 historyFlow;
    public final c0_2 libraryFlow;
    public final MainActivity mainActivity;
    public final PendingEpisodeSwitch pendingEpisodeSwitch;
    public final PlayerState playerState;
    public final c0_2 profileFlow;
    public final c0_2 searchFlow;
    public final c0_2 settingsFlow;
    public final g1_2 syncClient;

    /**
     * Parameters map in order: navState to settingsFlow, navState2 to profileFlow, navState3 to
     * libraryFlow, navState4 to searchFlow, navState5 to historyFlow and navState6 to
     * favoritesFlow.
     */
    public PendingSwitchLambda(PendingEpisodeSwitch pendingEpisodeSwitch, PlayerState playerState, MainActivity mainActivity, c0_2 navState, c0_2 navState2, c0_2 navState3, g1_2 itemState, c0_2 navState4, c0_2 navState5, c0_2 navState6) {
        this.pendingEpisodeSwitch = pendingEpisodeSwitch;
        this.playerState = playerState;
        this.mainActivity = mainActivity;
        this.settingsFlow = navState;
        this.profileFlow = navState2;
        this.libraryFlow = navState3;
        this.syncClient = itemState;
        this.searchFlow = navState4;
        this.historyFlow = navState5;
        this.favoritesFlow = navState6;
    }

    @Override // u3.d_2
    public final Object invoke(Object obj) {
        String url = (String) obj;
        PendingEpisodeSwitch pe = this.pendingEpisodeSwitch;
        // Despite their names, these locals hold searchFlow, historyFlow and favoritesFlow. Only
        // their position in the call matters.
        c0_2 profileFlow = this.searchFlow;
        c0_2 libraryFlow = this.historyFlow;
        c0_2 sessionFlow = this.favoritesFlow;
        return MainActivity$onCreate$2$6$1$1.switchEpisodeStream(pe, this.playerState, this.mainActivity, this.settingsFlow, this.profileFlow, this.libraryFlow, this.syncClient, profileFlow, libraryFlow, sessionFlow, url);
    }
}

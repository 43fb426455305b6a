/*
 * Captures an episode switch, the player state, the activity and seven state holders, and when
 * invoked with a URL string hands all of them to MainContent.switchEpisodeStream. The result of
 * that call is returned unchanged.
 */
package com.galvelin.app;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

public final class PendingSwitchLambda implements Function1 {
    public final MutableState favoritesFlow;
    public final MutableState historyFlow;
    public final MutableState libraryFlow;
    public final MainActivity mainActivity;
    public final PendingEpisodeSwitch pendingEpisodeSwitch;
    public final PlayerState playerState;
    public final MutableState profileFlow;
    public final MutableState searchFlow;
    public final MutableState settingsFlow;
    public final State syncClient;

    /**
     * Mapping is navState to settingsFlow, navState2 to profileFlow, navState3 to libraryFlow,
     * itemState to syncClient, then navState4 to searchFlow, navState5 to historyFlow and
     * navState6 to favoritesFlow.
     */
    public PendingSwitchLambda(PendingEpisodeSwitch pendingEpisodeSwitch, PlayerState playerState, MainActivity mainActivity, MutableState navState, MutableState navState2, MutableState navState3, State itemState, MutableState navState4, MutableState navState5, MutableState navState6) {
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

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument throws ClassCastException here; null is passed on as the URL.
        String url = (String) obj;
        PendingEpisodeSwitch pe = this.pendingEpisodeSwitch;
        // The local names do not match the fields they read: profileFlow holds searchFlow,
        // libraryFlow holds historyFlow and sessionFlow holds favoritesFlow. The call therefore
        // passes the holders in the same order the constructor received them, with url last.
        MutableState profileFlow = this.searchFlow;
        MutableState libraryFlow = this.historyFlow;
        MutableState sessionFlow = this.favoritesFlow;
        return MainContent.switchEpisodeStream(pe, this.playerState, this.mainActivity, this.settingsFlow, this.profileFlow, this.libraryFlow, this.syncClient, profileFlow, libraryFlow, sessionFlow, url);
    }
}

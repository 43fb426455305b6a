/*
 * Binds a PlayerState to one of six playback actions, such as retry, skip intro or next episode.
 * The action is picked by kind and runs on every invoke with that state as its only input.
 */
package com.galvelin.app;

import kotlin.jvm.functions.Function0;

public final class PlayerStateFunction implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final PlayerState playerState;

    public PlayerStateFunction(PlayerState playerState, int kind) {
        this.kind = kind;
        this.playerState = playerState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MainActivity$onCreate$2$6$1$1.dismissPlayerError(playerState);
            case 1:
                return MainActivity$onCreate$2$6$1$1.retryPlayback(playerState);
            case 2:
                return MainActivity$onCreate$2$6$1$1.playNextEpisode(playerState);
            case 3:
                return MainActivity$onCreate$2$6$1$1.skipIntro(playerState);
            case 4:
                return MainActivity$onCreate$2$6$1$1.stopPlayback(playerState);
            // Kind 5 and any kind outside 0 to 4 call closeNextEpisodePrompt.
            default:
                return MainActivity$onCreate$2$6$1$1$21$1$1.closeNextEpisodePrompt(playerState);
        }
    }
}

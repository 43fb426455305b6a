package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import androidx.media3.ui.PlayerView;

/**
 * Kind 0 binds a PlayerView using two MutableState states. Any other kind resolves a source from a String
 * input, and needs first to be a PlayerSourceOption and second a String.
 */
public final class SurfaceFunction implements Function1 {
    public final int kind;
    public final ExoPlayerBackend backend;
    public final Object first;
    public final Object second;

    public SurfaceFunction(ExoPlayerBackend backend, Object first, Object second, int kind) {
        this.kind = kind;
        this.backend = backend;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0: {
                PlayerView view = (PlayerView) input;
                return ExoPlayerBackend.bindPlayerView(backend, (MutableState) this.first, (MutableState) second, view);
            }
            default: {
                String value = (String) input;
                PlayerSourceOption option = (PlayerSourceOption) this.first;
                return ExoPlayerBackend.resolveSource(backend, option, (String) second, value);
            }
        }
    }
}

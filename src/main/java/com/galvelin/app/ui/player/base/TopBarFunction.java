package com.galvelin.app.ui.player.base;

import W.c0_2;
import android.content.Context;
import p0.p_2;
import p0.w_2;
import u3.d_2;

/**
 * Kinds 0 to 8 cast both captured values to w_2 and the input to p_2, and each picks one top bar's
 * focus rule. Any other kind is a view factory instead: first must be an ExoPlayerBackend, second
 * a c0_2, and the input a Context.
 */
public final class TopBarFunction implements d_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public TopBarFunction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        switch (kind) {
            case 0: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.applyPairFocus((w_2) first, (w_2) second, scope);
            }
            case 1: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.applyCrossChipFocus((w_2) first, (w_2) second, scope);
            }
            case 2: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleDelayTopBar$3.focusPropertiesFirstPair((w_2) first, (w_2) second, scope);
            }
            case 3: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleDelayTopBar$3.focusPropertiesLastPair((w_2) first, (w_2) second, scope);
            }
            case 4: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleOffsetTopBar$3.focusPropertiesSelfAnchored((w_2) first, (w_2) second, scope);
            }
            case 5: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleOffsetTopBar$3.focusPropertiesForDecrement((w_2) first, (w_2) second, scope);
            }
            case 6: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleSizeTopBar$3.playPauseFocusProperties((w_2) first, (w_2) second, scope);
            }
            case 7: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt$SubtitleSizeTopBar$3.closeFocusProperties((w_2) first, (w_2) second, scope);
            }
            case 8: {
                p_2 scope = (p_2) scopeObj;
                return BasePlayerScaffoldKt.subtitleFocusProperties((w_2) first, (w_2) second, scope);
            }
            default: {
                // Only this branch takes a Context. Passing a focus scope here, or a Context to
                // kinds 0 to 8, throws ClassCastException.
                Context context = (Context) scopeObj;
                return ExoPlayerBackend.createPlayerView((ExoPlayerBackend) first, (c0_2) second, context);
            }
        }
    }
}

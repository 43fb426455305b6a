/*
 * A one-argument callback that either sets focus rules for one top-bar control or creates a
 * PlayerView, depending on kind. Focus kinds pass the two captured FocusRequester values and the
 * FocusProperties input to a helper: kinds 0 and 1 go to SubtitleColorTopBarLambda, 2 and 3 to
 * BasePlayerScaffoldKtSubtitleDelayTopBar3, 4 and 5 to SubtitleOffsetTopBarContent, 6 and 7 to
 * SubtitleSizeTopBarContent, and 8 to BasePlayerScaffoldKt. The view kind hands the captured
 * backend and state to ExoPlayerBackend.createPlayerView along with the incoming Context.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

import android.content.Context;

/**
 * Kinds 0 to 8 cast both captured values to FocusRequester and the input to FocusProperties, and each picks one top bar's
 * focus rule. Any other kind is a view factory instead: first must be an ExoPlayerBackend, second
 * a MutableState, and the input a Context.
 */
public final class TopBarFunction implements Function1 {
    public final int kind;
    /**
     * Object because its type depends on kind: a FocusRequester for kinds 0 to 8 and an
     * ExoPlayerBackend for any other kind.
     */
    public final Object first;
    /**
     * A FocusRequester for kinds 0 to 8 and a MutableState for the view kind.
     */
    public final Object second;

    public TopBarFunction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object scopeObj) {
        // Each branch does its own casts, so a value of the wrong type is caught only when invoke
        // runs, never at construction.
        switch (kind) {
            // first and second reach every focus helper in the order they were captured. Both are
            // FocusRequester, so swapping them at construction compiles but hands them to the
            // helper reversed.
            case 0: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return SubtitleColorTopBarLambda.configurePlayPauseFocus((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 1: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return SubtitleColorTopBarLambda.configureCloseFocus((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 2: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesFirstPair((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 3: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return BasePlayerScaffoldKtSubtitleDelayTopBar3.focusPropertiesLastPair((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 4: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return SubtitleOffsetTopBarContent.focusPropertiesSelfAnchored((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 5: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return SubtitleOffsetTopBarContent.focusPropertiesForDecrement((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 6: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return SubtitleSizeTopBarContent.playPauseFocusProperties((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 7: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return SubtitleSizeTopBarContent.closeFocusProperties((FocusRequester) first, (FocusRequester) second, scope);
            }
            case 8: {
                FocusProperties scope = (FocusProperties) scopeObj;
                return BasePlayerScaffoldKt.subtitleFocusProperties((FocusRequester) first, (FocusRequester) second, scope);
            }
            // Every kind outside 0 to 8, such as 9 or -1, ends up here. An out-of-range focus kind
            // therefore casts its FocusRequester to ExoPlayerBackend and throws
            // ClassCastException.
            default: {
                Context context = (Context) scopeObj;
                return ExoPlayerBackend.createPlayerView((ExoPlayerBackend) first, (MutableState) second, context);
            }
        }
    }
}

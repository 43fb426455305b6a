/*
 * Bundles up to twelve captured values so a single Function1 can reach one of four handlers. Kinds
 * 0 to 2 read the argument as a MetaItem and pass it to an item-opening handler with every
 * captured value cast to c0_2. Any other kind, which the second constructor always sets, reads the
 * argument as a String stream URL and calls playSelectedStream with typed values. Fields typed
 * Object hold different types depending on the constructor, so the casts in invoke are the only
 * type check.
 */
package com.galvelin.app;

import D3.B_2;

import W.c0_2;
import W.g1_2;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.data.model.stremio.MetaVideo;

import kotlin.jvm.functions.Function1;

public final class MetaItemHandler implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final c0_2 screenState;
    public final c0_2 itemState;
    public final c0_2 videoState;
    public final c0_2 streamState;
    public final c0_2 titleState;
    public final c0_2 progressState;
    public final c0_2 messageState;
    public final Object owner;
    public final Object subject;
    public final Object detail;
    public final Object scope;
    /**
     * The first constructor stores a c0_2 in this g1_2 field, so c0_2 must be assignable to g1_2
     * for that assignment to compile; cases 0 to 2 cast it back.
     */
    public final g1_2 observed;

    /**
     * Takes kind as its last parameter. owner, subject, detail and scope arrive as c0_2 but are
     * stored as Object.
     */
    public MetaItemHandler(c0_2 screenState, c0_2 itemState, c0_2 videoState, c0_2 streamState, c0_2 titleState,
            c0_2 progressState, c0_2 messageState, c0_2 owner, c0_2 subject, c0_2 detail, c0_2 scope,
            c0_2 observed, int kind) {
        this.kind = kind;
        this.screenState = screenState;
        this.itemState = itemState;
        this.videoState = videoState;
        this.streamState = streamState;
        this.titleState = titleState;
        this.progressState = progressState;
        this.messageState = messageState;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.scope = scope;
        this.observed = observed;
    }

    /**
     * Fixes kind at 3, the default branch. The parameter order differs from the first constructor,
     * and owner, subject, detail and scope keep the concrete types that branch casts to.
     */
    public MetaItemHandler(MainActivity owner, PlayerState subject, MetaVideo detail, B_2 scope, c0_2 screenState,
            c0_2 itemState, c0_2 videoState, g1_2 observed, c0_2 streamState, c0_2 titleState,
            c0_2 progressState, c0_2 messageState) {
        kind = 3;
        this.owner = owner;
        this.subject = subject;
        this.detail = detail;
        this.scope = scope;
        this.screenState = screenState;
        this.itemState = itemState;
        this.videoState = videoState;
        this.observed = observed;
        this.streamState = streamState;
        this.titleState = titleState;
        this.progressState = progressState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                {
                    // For kinds 0 to 2 the argument must be a MetaItem; any other non-null type
                    // throws ClassCastException.
                    MetaItem item = (MetaItem) argument;
                    return MainActivity$onCreate$2$6$1$1.openItemDetails(screenState, itemState, videoState,
                            streamState, titleState, progressState, messageState, (c0_2) owner, (c0_2) subject,
                            (c0_2) detail, (c0_2) scope, (c0_2) observed, item);
                }
            case 1:
                {
                    MetaItem item = (MetaItem) argument;
                    return MainActivity$onCreate$2$6$1$1$6$1$3.openSearchResult(screenState, itemState, videoState,
                            streamState, titleState, progressState, messageState, (c0_2) owner, (c0_2) subject,
                            (c0_2) detail, (c0_2) scope, (c0_2) observed, item);
                }
            case 2:
                {
                    MetaItem item = (MetaItem) argument;
                    return MainActivity$onCreate$2$6$1$1$6$1$4.openMovieDetails(screenState, itemState, videoState,
                            streamState, titleState, progressState, messageState, (c0_2) owner, (c0_2) subject,
                            (c0_2) detail, (c0_2) scope, (c0_2) observed, item);
                }
            default:
                {
                    // This branch needs the objects the second constructor stores: scope a B_2,
                    // subject a PlayerState, owner a MainActivity and detail a MetaVideo, with a
                    // String URL as the argument.
                    String streamUrl = (String) argument;
                    return MainActivity$onCreate$2$6$1$1.playSelectedStream((B_2) scope, screenState,
                            (PlayerState) subject, (MainActivity) owner, observed, itemState, videoState,
                            streamState, titleState, progressState, messageState, (MetaVideo) detail, streamUrl);
                }
        }
    }
}

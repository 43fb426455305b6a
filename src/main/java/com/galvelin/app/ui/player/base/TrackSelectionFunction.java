/*
 * A two-argument key function that takes an index and an item and returns the key from an audio or
 * subtitle helper chosen by kind. Kinds 0 and 2 produce track keys; kind 1 and every other kind
 * produce language group keys.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function2;


public final class TrackSelectionFunction implements Function2 {
    public final int kind;

    public TrackSelectionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object indexObj, Object itemObj) {
        int kind = this.kind;
        // The index is unboxed before dispatch, so a null or non-Integer index fails for every
        // kind.
        int index = (Integer) indexObj;
        switch (kind) {
            case 0:
                return AudioSelectionSidePanelContent.trackItemKey(index, (PlayerTrackOption) itemObj);
            case 1:
                return AudioSelectionSidePanelContent.languageGroupKey(index, (AudioLanguageGroup) itemObj);
            case 2:
                return SubtitleSelectionLists.trackKey(index, (PlayerTrackOption) itemObj);
            default:
                return SubtitleSelectionLists.languageKey(index, (SubtitleLanguageGroup) itemObj);
        }
    }
}

/*
 * Fills a LazyListScope with a language list. invoke receives the scope and forwards it, with nine
 * captured values, to the audio builder when kind is 0 and to the subtitle builder otherwise. The
 * captured values are final and set once, so every call on one instance passes the same groups,
 * options and callbacks, and only the scope varies.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;


import java.util.List;

public final class LanguageGroupFunction implements Function1 {
    public final int kind;
    public final List groups;
    /**
     * Declared as Object because its type depends on kind: it must be an AudioLanguageGroup for
     * kind 0 and a SubtitleLanguageGroup for any other kind, or a non-null value throws
     * ClassCastException in invoke.
     */
    public final Object selectedGroup;
    public final List options;
    public final MutableState colors;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final FocusRequester style;
    public final MutableIntState state;
    public final String title;

    public LanguageGroupFunction(List groups, Object selectedGroup, List options, MutableState colors,
            Function1 onSelect, Function0 onDismiss, FocusRequester style, MutableIntState state, String title, int kind) {
        this.kind = kind;
        this.groups = groups;
        this.selectedGroup = selectedGroup;
        this.options = options;
        this.colors = colors;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.style = style;
        this.state = state;
        this.title = title;
    }

    @Override
    public final Object invoke(Object eventObj) {
        // Both branches pass the same arguments in the same order; they differ only in the builder
        // called and the cast applied to selectedGroup.
        switch (kind) {
            case 0: {
                // The input must be a LazyListScope; it goes last to the builder, after the nine
                // captured values.
                LazyListScope event = (LazyListScope) eventObj;
                FocusRequester style = this.style;
                MutableIntState state = this.state;
                return AudioSelectionSidePanelContent.buildLanguageList(groups, (AudioLanguageGroup) selectedGroup, options, colors, onSelect, onDismiss, style, state, title, event);
            }
            default: {
                LazyListScope event = (LazyListScope) eventObj;
                FocusRequester style = this.style;
                MutableIntState state = this.state;
                return SubtitleSelectionLists.buildLanguageList(groups, (SubtitleLanguageGroup) selectedGroup, options, colors, onSelect, onDismiss, style, state, title, event);
            }
        }
    }
}

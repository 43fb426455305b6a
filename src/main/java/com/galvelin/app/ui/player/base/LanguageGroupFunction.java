package com.galvelin.app.ui.player.base;

import W.a0_2;
import W.c0_2;
import p0.w_2;
import u3.a_2;
import u3.d_2;
import y.r_2;

import java.util.List;

/**
 * Kind 0 builds the audio language list and every other kind builds the subtitle one.
 * selectedGroup must be an AudioLanguageGroup or a SubtitleLanguageGroup to match, or the cast
 * throws.
 */
public final class LanguageGroupFunction implements d_2 {
    public final int kind;
    public final List groups;
    public final Object selectedGroup;
    public final List options;
    public final c0_2 colors;
    public final d_2 onSelect;
    public final a_2 onDismiss;
    public final w_2 style;
    public final a0_2 state;
    public final String title;

    /**
     * Parameters are in a different order from the field declarations, with kind last. Both
     * branches forward the same captured values unchanged, adding only the event.
     */
    public LanguageGroupFunction(List groups, Object selectedGroup, List options, c0_2 colors,
            d_2 onSelect, a_2 onDismiss, w_2 style, a0_2 state, String title, int kind) {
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
        switch (kind) {
            case 0: {
                r_2 event = (r_2) eventObj;
                w_2 style = this.style;
                a0_2 state = this.state;
                return BasePlayerScaffoldKt$AudioSelectionSidePanel$6.buildLanguageList(groups, (AudioLanguageGroup) selectedGroup, options, colors, onSelect, onDismiss, style, state, title, event);
            }
            default: {
                r_2 event = (r_2) eventObj;
                w_2 style = this.style;
                a0_2 state = this.state;
                return BasePlayerScaffoldKt$SubtitleSelectionSidePanel$10.buildLanguageList(groups, (SubtitleLanguageGroup) selectedGroup, options, colors, onSelect, onDismiss, style, state, title, event);
            }
        }
    }
}

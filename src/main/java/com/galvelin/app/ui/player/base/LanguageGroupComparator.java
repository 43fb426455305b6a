/*
 * Compares two language groups using a shared Collator, and is the Function2 that
 * ComparatorAdapter casts and calls. Kind 0 treats both arguments as AudioLanguageGroup, and any
 * other kind treats them as SubtitleLanguageGroup. The pair is then passed, together with the
 * collator, to the matching group comparison in the player scaffold.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function2;

import java.text.Collator;

public final class LanguageGroupComparator implements Function2 {
    public final Collator collator;
    public final int kind;

    public LanguageGroupComparator(Collator collator, int kind) {
        this.kind = kind;
        this.collator = collator;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                // Both arguments must be of the group type that matches kind, or these casts throw
                // ClassCastException.
                AudioLanguageGroup group = (AudioLanguageGroup) p0;
                AudioLanguageGroup other = (AudioLanguageGroup) p1;
                return BasePlayerScaffoldKt.compareAudioGroups$lambda(collator, group, other);
            }
            default: {
                SubtitleLanguageGroup group = (SubtitleLanguageGroup) p0;
                SubtitleLanguageGroup other = (SubtitleLanguageGroup) p1;
                return BasePlayerScaffoldKt.compareSubtitleGroups$lambda(collator, group, other);
            }
        }
    }
}

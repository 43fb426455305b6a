/*
 * Adapts a language-group comparison into a java.util.Comparator so sorting APIs can use it. Kind
 * 0 uses the audio comparison, and any other value uses the subtitle comparison.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final Function2 comparator;
    public final int kind;

    public ComparatorAdapter(int kind, Function2 comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override public final int compare(Object p0, Object p1) {
        switch (kind) {
            // Both branches cast comparator to LanguageGroupComparator, so passing any other
            // Function2 compiles but fails when compare runs.
            case 0: return BasePlayerScaffoldKt.compareAudioLanguage((LanguageGroupComparator) comparator, p0, p1);
            default: return BasePlayerScaffoldKt.compareSubtitleLanguage((LanguageGroupComparator) comparator, p0, p1);
        }
    }
}

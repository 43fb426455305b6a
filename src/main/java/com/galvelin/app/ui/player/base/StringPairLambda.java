/*
 * Keeps two strings and an index for a row that is drawn later. Invoke forwards them, with the
 * Composer and int, to the scaffold's string-pair row when kind is 0, or to the fallback variant
 * for any other kind. The caller supplies kind and nothing checks its range.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StringPairLambda implements Function2 {
    public final String first;
    public final String second;
    public final int index;
    public final int kind;

    public StringPairLambda(String first, String second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.stringPairRow$lambda(first, second, index, (Composer) p0, ((Integer) p1).intValue());
            default: return BasePlayerScaffoldKt.stringPairFallback$lambda(first, second, index, (Composer) p0, ((Integer) p1).intValue());
        }
    }
}

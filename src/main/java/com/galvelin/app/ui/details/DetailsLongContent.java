/*
 * Takes a Composer and an Integer and forwards them, with a captured long and int, to
 * recomposeColorItem or ThemeScreenKt.recomposeColorSwatch depending on kind.
 */
package com.galvelin.app.ui.details;

import androidx.compose.runtime.Composer;

import com.galvelin.app.ui.settings.ThemeScreenKt;

import kotlin.jvm.functions.Function2;

public final class DetailsLongContent implements Function2 {
    public final int kind;
    public final long seed;
    public final int flags;

    /**
     * The third argument is the kind and the first is the long, so the parameter order differs
     * from the field order.
     */
    public DetailsLongContent(long y, int leakCount, int returnType) {
        this.kind = returnType;
        this.seed = y;
        this.flags = leakCount;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        // Kind 0 calls the DetailsScreenKt version and any other kind the ThemeScreenKt one; the
        // Integer is unboxed, so a null changed throws NullPointerException.
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed2 = (Integer) changed;
                    return DetailsScreenKt.recomposeColorItem(this.seed, this.flags, composer, changed2);
                }
            default:
                {
                    Composer composer2 = (Composer) obj;
                    int changed3 = (Integer) changed;
                    return ThemeScreenKt.recomposeColorSwatch(this.seed, this.flags, composer2, changed3);
                }
        }
    }
}

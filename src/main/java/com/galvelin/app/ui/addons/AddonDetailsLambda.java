/*
 * Holds the six arguments of one row function and calls that function on invoke(composer, int).
 * Kind 0 goes to the add-ons screen's details row and kind 1 to the details screen's row. Both
 * targets take the same fields in the same order, so only kind differs between them.
 */
package com.galvelin.app.ui.addons;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

import com.galvelin.app.ui.details.DetailsScreenKt;

public final class AddonDetailsLambda implements Function2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final String text;
    public final ImageVector target;
    public final Function0 action;
    public final Modifier argument;
    public final int changed;
    public final int changed1;

    /**
     * The constructor chosen sets kind: passing the text first gives kind 1, and passing the
     * ImageVector first gives kind 0. The stored fields are otherwise the same.
     */
    public AddonDetailsLambda(String text, ImageVector target, Function0 action, Modifier argument, int changed, int changed1) {
        this.kind = 1;
        this.text = text;
        this.target = target;
        this.action = action;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public AddonDetailsLambda(ImageVector target, String text, Function0 action, Modifier argument, int changed, int changed1) {
        this.kind = 0;
        this.target = target;
        this.text = text;
        this.action = action;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return AddonsScreenKt.addonsDetailsRow(this.text, this.target, this.action, this.argument, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
            // Only kind 1 reaches this branch, because the two constructors set kind to 0 or 1 and
            // nothing else assigns it.
            default:
                return DetailsScreenKt.detailsScreenRow(this.text, this.target, this.action, this.argument, this.changed, this.changed1, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}

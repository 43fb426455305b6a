package com.galvelin.app.ui.addons;

import com.galvelin.app.ui.details.DetailsScreenKt;

import W.m_2;
import u3.f_2;
import u3.a_2;
import k0.r_2;

/**
 * Two rows with identical parameters; kind alone selects which screen's row is built.
 */
public final class AddonDetailsLambda implements f_2 {
    // Selects which call invoke() forwards to.
    public final int kind;
    public final String text;
    public final x0.f_2 target;
    public final a_2 action;
    public final r_2 argument;
    public final int changed;
    public final int changed1;

    /**
     * Kind 1. The text-first order separates this overload from the target-first one, which sets
     * kind 0.
     */
    public AddonDetailsLambda(String text, x0.f_2 target, a_2 action, r_2 argument, int changed, int changed1) {
        this.kind = 1;
        this.text = text;
        this.target = target;
        this.action = action;
        this.argument = argument;
        this.changed = changed;
        this.changed1 = changed1;
    }

    public AddonDetailsLambda(x0.f_2 target, String text, a_2 action, r_2 argument, int changed, int changed1) {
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
        // Every kind other than 0 reaches detailsScreenRow. p2 is unboxed from Integer and must be
        // non-null.
        switch (this.kind) {
            case 0:
                return AddonsScreenKt.addonsDetailsRow(this.text, this.target, this.action, this.argument, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
            default:
                return DetailsScreenKt.detailsScreenRow(this.text, this.target, this.action, this.argument, this.changed, this.changed1, (m_2) p1, ((Integer) p2).intValue());
        }
    }
}

package com.galvelin.app.ui.player.base;

import D3.B_2;

import W.c0_2;

import java.util.List;

public final class SelectionPanelLambda implements u3.d_2 {
    public final String text;
    public final Object first;
    public final Object second;
    public final u3.d_2 mapper;
    public final int kind;

    /**
     * Callers must pass kind 0 or 1 here, because any other value reaches the default branch,
     * which casts first to List and throws.
     */
    public SelectionPanelLambda(String text, B_2 first, c0_2 second, u3.d_2 mapper, int kind) {
        this.kind = kind;
        this.text = text;
        this.first = first;
        this.second = second;
        this.mapper = mapper;
    }

    /**
     * Kind 2 fills the list scope from the captured items.
     */
    public SelectionPanelLambda(List first, String text, p0.w_2 second, u3.d_2 mapper) {
        this.kind = 2;
        this.first = first;
        this.text = text;
        this.second = second;
        this.mapper = mapper;
    }

    @Override public final Object invoke(Object p0) {
        switch (kind) {
            // Kinds 0 and 1 take a String and share the captured values; they differ only in the
            // handler.
            case 0: {
                String value = (String) p0;
                return BasePlayerScaffoldKt.selectionKeyHandler(text, (B_2) first, (c0_2) second, mapper, value);
            }
            case 1: {
                String value = (String) p0;
                return BasePlayerScaffoldKt.selectionTextHandler(text, (B_2) first, (c0_2) second, mapper, value);
            }
            default: {
                y.r_2 scope = (y.r_2) p0;
                return BasePlayerScaffoldKt$SelectionSidePanel$5.populateItems((List) first, text, (p0.w_2) second, mapper, scope);
            }
        }
    }
}

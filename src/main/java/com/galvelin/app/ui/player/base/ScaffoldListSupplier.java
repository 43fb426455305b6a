package com.galvelin.app.ui.player.base;

import D3.B_2;

import java.util.List;

/**
 * Zero-argument callback that builds the audio list items for kind 0 and the subtitle items for
 * any other kind, from the same five captured values.
 */
public final class ScaffoldListSupplier implements u3.a_2 {
    public final List items;
    public final p0.w_2 state;
    public final B_2 config;
    public final y.x_2 selection;
    public final int index;
    public final int kind;

    public ScaffoldListSupplier(List items, p0.w_2 state, B_2 config, y.x_2 selection, int index, int kind) {
        this.kind = kind;
        this.items = items;
        this.state = state;
        this.config = config;
        this.selection = selection;
        this.index = index;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0: return BasePlayerScaffoldKt.audioListItems$lambda(items, state, config, selection, index);
            default: return BasePlayerScaffoldKt.subtitleListItems$lambda(items, state, config, selection, index);
        }
    }
}

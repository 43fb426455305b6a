package com.galvelin.app.ui.player.base;

import u3.a_2;
import u3.d_2;

/**
 * Kind 0 passes slot and content to the text-color selector; every other kind passes them to the
 * background-color selector.
 */
public final class IntSlotSupplier implements a_2 {
    public final int kind;
    public final d_2 content;
    public final int slot;

    public IntSlotSupplier(d_2 content, int slot, int kind) {
        this.kind = kind;
        this.content = content;
        this.slot = slot;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                d_2 content = this.content;
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.selectTextColor(slot, content);
            }
            default: {
                d_2 content = this.content;
                return BasePlayerScaffoldKt$SubtitleColorTopBar$3.selectBackgroundColor(slot, content);
            }
        }
    }
}

/*
 * A no-argument callback that passes a captured slot number and Function1 to a subtitle color
 * selector: kind 0 selects a text color and every other kind a background color.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


public final class IntSlotSupplier implements Function0 {
    public final int kind;
    public final Function1 content;
    public final int slot;

    public IntSlotSupplier(Function1 content, int slot, int kind) {
        this.kind = kind;
        this.content = content;
        this.slot = slot;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Function1 content = this.content;
                return SubtitleColorTopBarLambda.selectTextColor(slot, content);
            }
            // Any kind but 0 lands here, so a wrong kind quietly picks the background color.
            default: {
                Function1 content = this.content;
                return SubtitleColorTopBarLambda.selectBackgroundColor(slot, content);
            }
        }
    }
}

/*
 * Receives focus state changes and forwards each one, with the stored click action and state, to a
 * card function chosen by kind: 0 goes to the card's toggle handler and any other value to the
 * landscape card's press handler.
 */
package com.galvelin.app.ui.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CardClickHandler implements Function1 {
    public final int kind;
    public final Function0 onClick;
    public final MutableState state;

    public CardClickHandler(Function0 onClick, MutableState state, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object it) {
        int currentKind = this.kind;
        // The cast runs before the switch, so an argument that is not a FocusState fails for every
        // kind.
        FocusState event = (FocusState) it;
        switch (currentKind) {
            case 0:
                return GalvelinCardKt.handleToggle(onClick, state, event);
            default:
                return GalvelinLandscapeCardKt.onPressInteraction(onClick, state, event);
        }
    }
}

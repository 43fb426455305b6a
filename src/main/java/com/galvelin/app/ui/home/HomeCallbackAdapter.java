/*
 * Wraps one MutableState in a one-argument callback. invoke casts the incoming value to the type
 * its lambdaId branch expects and passes the state and that value to a handler in one of three
 * files.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function1;

import com.galvelin.app.domain.HubShape;

public final class HomeCallbackAdapter implements Function1 {
    public final int lambdaId;
    public final MutableState state;

    public HomeCallbackAdapter(MutableState state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Ids 0 and 1 take a String and a HubShape; 2 and every other id take a FocusState, so ids
        // 2 and 3 differ only in which handler runs.
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onNameChanged(this.state, (String) value);
            case 1:
                return CreateHubDialogKt.onShapeSelected(this.state, (HubShape) value);
            case 2:
                return GridViewScreenKt.gridStateUpdate(this.state, (FocusState) value);
            default:
                return HeroCarouselKt.heroStateUpdate(this.state, (FocusState) value);
        }
    }
}

/*
 * Stores an untyped receiver and argument, then on invoke casts both to the types its lambdaId
 * branch needs and forwards them to one of three handlers.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeBoundAction implements Function0 {
    public final int lambdaId;
    public final Object receiver;
    public final Object argument;

    /**
     * Types are not checked here; pairing an id with the wrong objects fails only at invoke, with
     * ClassCastException.
     */
    public HomeBoundAction(Object receiver, Object argument, int lambdaId) {
        this.lambdaId = lambdaId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onConfirm((Function1) this.receiver, (MutableState) this.argument);
            case 1:
                return GridViewScreenKt.gridScrollAction((LazyGridState) this.receiver, (MutableState) this.argument);
            // Any id but 0 and 1, such as 5, needs a Function1 and a GridRowItem.MovieItem.
            default:
                return InfiniteLoopRowKt.movieClickAction((Function1) this.receiver, (GridRowItem.MovieItem) this.argument);
        }
    }
}

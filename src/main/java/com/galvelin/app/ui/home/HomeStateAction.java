/*
 * Holds a ScrollableState and, when invoked, narrows it to the concrete type its lambdaId branch
 * needs to ask for the current position.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import kotlin.jvm.functions.Function0;

public final class HomeStateAction implements Function0 {
    public final int lambdaId;
    public final ScrollableState scrollState;

    /**
     * Any ScrollableState is accepted here, so a LazyListState paired with id 0, or a
     * LazyGridState with any other id, throws ClassCastException on invoke.
     */
    public HomeStateAction(ScrollableState scrollState, int lambdaId) {
        this.lambdaId = lambdaId;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return GridViewScreenKt.currentGridPosition((LazyGridState) this.scrollState);
            default:
                return HomeScreenKt.currentListPosition((LazyListState) this.scrollState);
        }
    }
}

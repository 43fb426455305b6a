/*
 * Binds one MutableState to a no-argument action that lambdaId sends to one of six handlers across
 * CreateHubDialogKt, HomeScreenKt, HubRowKt and InfiniteLoopRowKt.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class HomeScopeAction implements Function0 {
    public final int lambdaId;
    public final MutableState state;

    public HomeScopeAction(MutableState state, int lambdaId) {
        this.lambdaId = lambdaId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onDialogStateAction(this.state);
            case 1:
                return CreateHubDialogKt.onDialogStateReset(this.state);
            case 2:
                return HomeScreenKt.onHomeStateAction(this.state);
            case 3:
                return HomeScreenKt.onHomeStateReset(this.state);
            case 4:
                return HubRowKt.onHubRowStateAction(this.state);
            // Ids 5 and above, and negative ids, all reach onInfiniteRowStateAction; no id is
            // rejected.
            default:
                return InfiniteLoopRowKt.onInfiniteRowStateAction(this.state);
        }
    }
}

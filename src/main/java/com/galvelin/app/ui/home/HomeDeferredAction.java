/*
 * Keeps four captured values and, for lambdaId 0, casts them to a Function3 and three MutableState
 * objects for onCreateClicked. The state field is declared as State but is narrowed to
 * MutableState for that call.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;


public final class HomeDeferredAction implements Function0 {
    public final int lambdaId;
    public final Object firstValue;
    public final State state;
    public final Object secondValue;
    public final Object thirdValue;

    public HomeDeferredAction(Object firstValue, State state, Object secondValue, Object thirdValue, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstValue = firstValue;
        this.state = state;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke() {
        // Any id other than 0, such as 1, throws IllegalStateException with the message "kind "
        // followed by the id.
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt.onCreateClicked((Function3) this.firstValue, (MutableState) this.state, (MutableState) this.secondValue, (MutableState) this.thirdValue);
            // The other kind retargeted an InfiniteTransition animation through its internals; it has no
            // public equivalent and nothing here constructs it.
            default:
                throw new IllegalStateException("kind " + this.lambdaId);
        }
    }
}

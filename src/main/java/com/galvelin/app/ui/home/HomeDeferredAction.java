package com.galvelin.app.ui.home;

import W.c0_2;
import W.g1_2;

import h3.p_2;

import o.C_2;
import o.b0_2;

import u3.a_2;

/**
 * lambdaId 0 runs onCreateClicked; any other id retargets the animation state held in state.
 */
public final class HomeDeferredAction implements a_2 {
    public final int lambdaId;
    public final Object firstValue;
    public final g1_2 state;
    public final Object secondValue;
    public final Object thirdValue;

    public HomeDeferredAction(Object firstValue, g1_2 state, Object secondValue, Object thirdValue, int lambdaId) {
        this.lambdaId = lambdaId;
        this.firstValue = firstValue;
        this.state = state;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                // state is declared g1_2 but cast to c0_2, so the object passed in must be both.
                return CreateHubDialogKt.onCreateClicked((u3.g_2) this.firstValue, (c0_2) this.state, (c0_2) this.secondValue, (c0_2) this.thirdValue);
            default:
                {
                    o.D_2 animationState = (o.D_2) this.state;
                    Number currentInitial = animationState.d;
                    Number initial = (Number) this.firstValue;
                    // Number.equals also compares the boxed type, so Integer 1 and Long 1 differ
                    // and would force a restart.
                    boolean sameInitial = initial.equals(currentInitial);
                    Number target = (Number) this.secondValue;
                    // Restart the animation only when the initial or target value changed
                    if (!sameInitial || !target.equals(animationState.e)) {
                        // d and e are stored before the new b0_2 is built, so a repeat call with
                        // the same values does nothing.
                        animationState.d = initial;
                        animationState.e = target;
                        C_2 spec = (C_2) this.thirdValue;
                        animationState.h = new b0_2(spec, animationState.f, initial, target, null);
                        o.G_2 transition = animationState.l;
                        transition.b.setValue(Boolean.TRUE);
                        animationState.i = false;
                        animationState.j = true;
                    }
                    return p_2.a;
                }
        }
    }
}

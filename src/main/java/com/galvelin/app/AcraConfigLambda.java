/*
 * Routes one Function1 call to one of three static helpers picked by kind, casting target and the
 * argument to the types that helper needs. Kinds 0 and 1 pass an ACRA builder along with a
 * GalvelinApplication target. Any other kind treats the argument as an Integer grid position and
 * the target as a GridRestoreState.
 */
package com.galvelin.app;

import kotlin.jvm.functions.Function1;

import org.acra.config.CoreConfigurationBuilder;
import org.acra.config.ToastConfigurationBuilder;

public final class AcraConfigLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object target;

    public AcraConfigLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (kind) {
            case 0:
                return GalvelinApplication.configureAcra((GalvelinApplication) target, (CoreConfigurationBuilder) argument);
            case 1:
                return GalvelinApplication.configureAcraToast((GalvelinApplication) target, (ToastConfigurationBuilder) argument);
            default:
                {
                    // Unboxing throws NullPointerException if the argument is null.
                    int position = (Integer) argument;
                    return MainContent.saveGridPosition((GridRestoreState) target, position);
                }
        }
    }
}

/*
 * Produces initial values by kind: kinds 0 to 15 call factory methods on
 * MainActivityOnCreateLambda, 16 and 17 call MainContent, and every other kind returns
 * MainActivityKt.emptyDialogAction. It captures nothing, so two instances with the same kind
 * behave alike. Each invoke calls the factory again instead of caching its result.
 */
package com.galvelin.app;

import kotlin.jvm.functions.Function0;

public final class OnCreateSupplier implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public OnCreateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each case number is tied to one factory, so changing a number changes what every
        // instance built with that number returns.
        switch (kind) {
            case 0:
                return MainActivityOnCreateLambda.createNullTextState();
            case 1:
                return MainActivityOnCreateLambda.createMovieSelectionState();
            case 2:
                return MainActivityOnCreateLambda.createBlankLabelState();
            case 3:
                return MainActivityOnCreateLambda.createBlankTitleState();
            case 4:
                return MainActivityOnCreateLambda.createBlankNoteState();
            case 5:
                return MainActivityOnCreateLambda.createBlankQueryState();
            case 6:
                return MainActivityOnCreateLambda.createNullSearchState();
            case 7:
                return MainActivityOnCreateLambda.createBlankPathState();
            case 8:
                return MainActivityOnCreateLambda.createMovieFilterState();
            case 9:
                return MainActivityOnCreateLambda.createBlankSearchState();
            case 10:
                return MainActivityOnCreateLambda.createBlankSubtitleState();
            case 11:
                return MainActivityOnCreateLambda.createMenuSelectionState();
            case 12:
                return MainActivityOnCreateLambda.createFalseFlagState();
            case 13:
                return MainActivityOnCreateLambda.createNullQueryState();
            case 14:
                return MainActivityOnCreateLambda.createMenuFilterState();
            case 15:
                return MainActivityOnCreateLambda.createBlankTextState();
            case 16:
                return MainContent.createDetailsFocusState();
            case 17:
                return MainContent.createGridFocusState();
            // Negative kinds and kinds above 17 also land here.
            default:
                return MainActivityKt.emptyDialogAction();
        }
    }
}

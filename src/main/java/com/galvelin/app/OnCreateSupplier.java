package com.galvelin.app;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument state factories used during the activity's onCreate setup. Kinds 0–15 and 16–17
 * call different creators, and any other value returns emptyDialogAction.
 */
public final class OnCreateSupplier implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public OnCreateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each case number is a fixed contract with its call sites. Renumbering a case changes
        // which state each caller receives.
        switch (kind) {
            case 0:
                return MainActivity$onCreate$2.createCurrentScreenState();
            case 1:
                return MainActivity$onCreate$2.createSelectedItemState();
            case 2:
                return MainActivity$onCreate$2.createSelectedVideoState();
            case 3:
                return MainActivity$onCreate$2.createStreamUrlState();
            case 4:
                return MainActivity$onCreate$2.createStreamTitleState();
            case 5:
                return MainActivity$onCreate$2.createPlayerVisibleState();
            case 6:
                return MainActivity$onCreate$2.createTorrentProgressState();
            case 7:
                return MainActivity$onCreate$2.createLoadingMessageState();
            case 8:
                return MainActivity$onCreate$2.createErrorMessageState();
            case 9:
                return MainActivity$onCreate$2.createSearchQueryState();
            case 10:
                return MainActivity$onCreate$2.createTitleFilterState();
            case 11:
                return MainActivity$onCreate$2.createUpdateDismissedState();
            case 12:
                return MainActivity$onCreate$2.createResumePositionState();
            case 13:
                return MainActivity$onCreate$2.createSubtitleUrlState();
            case 14:
                return MainActivity$onCreate$2.createIntroRangeState();
            case 15:
                return MainActivity$onCreate$2.createReturnScreenState();
            case 16:
                return MainActivity$onCreate$2$6$1$1.createDetailsFocusState();
            case 17:
                return MainActivity$onCreate$2$6$1$1.createGridFocusState();
            // Covers 18 and every out-of-range kind. An unexpected kind therefore yields the
            // dialog action instead of failing.
            default:
                return MainActivityKt.emptyDialogAction();
        }
    }
}

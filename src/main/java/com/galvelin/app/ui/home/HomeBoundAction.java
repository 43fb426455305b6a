package com.galvelin.app.ui.home;

import W.c0_2;

import u3.a_2;

import z.z_2;

/**
 * receiver and argument are stored untyped and cast in each branch, so a mismatched lambdaId fails
 * with ClassCastException at invoke time.
 */
public final class HomeBoundAction implements a_2 {
    public final int lambdaId;
    public final Object receiver;
    public final Object argument;

    public HomeBoundAction(Object receiver, Object argument, int lambdaId) {
        this.lambdaId = lambdaId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return CreateHubDialogKt$SelectCategoriesDialog$1.onConfirm((u3.d_2) this.receiver, (c0_2) this.argument);
            case 1:
                return GridViewScreenKt$GridViewScreen$8$1.gridScrollAction((z_2) this.receiver, (c0_2) this.argument);
            // Any id other than 0 and 1 runs movieClickAction.
            default:
                return InfiniteLoopRowKt$InfiniteGridContent$3$1$3.movieClickAction((u3.d_2) this.receiver, (GridRowItem.MovieItem) this.argument);
        }
    }
}

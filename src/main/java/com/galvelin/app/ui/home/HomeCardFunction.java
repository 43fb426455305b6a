package com.galvelin.app.ui.home;

/**
 * Shared by three card kinds. Index 0 is the hub card, 1 the infinite-row card, and anything else
 * the view-more card. All receive the same action and scope.
 */
public final class HomeCardFunction implements u3.d_2 {
    public final int switchIndex;
    public final u3.a_2 action;
    public final W.c0_2 scope;

    public HomeCardFunction(u3.a_2 action, W.c0_2 scope, int index) { this.switchIndex = index; this.action = action; this.scope = scope; }

    @Override
    public Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0: return HubCardKt.hubCardFocus(this.action, this.scope, (p0.A_2) arg);
            case 1: return InfiniteLoopRowKt.infiniteRowCard(this.action, this.scope, (p0.A_2) arg);
            default: return ViewMoreCardKt.viewMoreCardAction(this.action, this.scope, (p0.A_2) arg);
        }
    }
}

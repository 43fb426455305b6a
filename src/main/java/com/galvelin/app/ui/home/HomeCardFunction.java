/*
 * A focus-change callback that holds an action and a MutableState. Each FocusState it receives
 * goes, together with the action and the state, to the card handler for a hub card, an
 * infinite-row card or a view-more card, chosen by index.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeCardFunction implements Function1 {
    public final int switchIndex;
    public final Function0 action;
    public final MutableState scope;

    public HomeCardFunction(Function0 action, MutableState scope, int index) { this.switchIndex = index; this.action = action; this.scope = scope; }

    @Override
    public Object invoke(Object arg) {
        // Index 0 picks the hub card and 1 picks the infinite-row card. Every other value,
        // negatives included, falls through to the view-more card handler, so an unexpected index
        // still yields a result instead of failing.
        switch (this.switchIndex) {
            case 0: return HubCardKt.hubCardFocus(this.action, this.scope, (FocusState) arg);
            case 1: return InfiniteLoopRowKt.infiniteRowCard(this.action, this.scope, (FocusState) arg);
            default: return ViewMoreCardKt.viewMoreCardAction(this.action, this.scope, (FocusState) arg);
        }
    }
}

/*
 * A one-argument callback that holds a HomeViewModel and a group function. It casts the argument
 * to HubItem and passes all three to either onHubItemClicked or openHubItem, chosen by index.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.galvelin.app.domain.HubItem;

public final class HomeHubItemFunction implements Function1 {
    public final int switchIndex;
    public final HomeViewModel model;
    public final Function3 group;

    public HomeHubItemFunction(HomeViewModel model, Function3 group, int index) { this.switchIndex = index; this.model = model; this.group = group; }

    @Override
    public Object invoke(Object arg) {
        int i = this.switchIndex;
        // The cast happens before the switch, so an argument that is not a HubItem throws
        // ClassCastException whatever the index is.
        HubItem item = (HubItem) arg;
        switch (i) {
            case 0: return HomeScreenKt.onHubItemClicked(this.model, this.group, item);
            default: return HomeScreenKt.openHubItem(this.model, this.group, item);
        }
    }
}

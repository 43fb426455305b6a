package com.galvelin.app.ui.home;

import com.galvelin.app.domain.HubItem;

/**
 * Both branches receive the model, the group and the same HubItem. Index 0 handles a click and any
 * other index opens the item.
 */
public final class HomeHubItemFunction implements u3.d_2 {
    public final int switchIndex;
    public final HomeViewModel model;
    public final u3.g_2 group;

    public HomeHubItemFunction(HomeViewModel model, u3.g_2 group, int index) { this.switchIndex = index; this.model = model; this.group = group; }

    @Override
    public Object invoke(Object arg) {
        int i = this.switchIndex;
        // The cast runs before branching, so every index requires a HubItem argument.
        HubItem item = (HubItem) arg;
        switch (i) {
            case 0: return HomeScreenKt$HomeScreen$4$1.onHubItemClicked(this.model, this.group, item);
            default: return HomeScreenKt$HomeScreen$4$1.openHubItem(this.model, this.group, item);
        }
    }
}

package com.galvelin.app.ui.home;

import com.galvelin.app.domain.HubItem;

import java.util.List;

/**
 * Two-argument callback for hub "view more". Index 0 reports through the callback path and any
 * other index runs the action path.
 */
public final class HomeHubListFunction implements u3.f_2 {
    public final int switchIndex;
    public final u3.g_2 group;
    public final HubItem hubItem;

    public HomeHubListFunction(u3.g_2 group, HubItem hubItem, int index) { this.switchIndex = index; this.group = group; this.hubItem = hubItem; }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        int i = this.switchIndex;
        // Both casts run before the switch, so every index needs a String key and a List.
        String key = (String) arg1;
        List items = (List) arg2;
        switch (i) {
            case 0: return HomeScreenKt$HomeScreen$4$1.hubViewMoreCallback(this.group, this.hubItem, key, items);
            default: return HomeScreenKt$HomeScreen$4$1.hubViewMoreAction(this.group, this.hubItem, key, items);
        }
    }
}

/*
 * A two-argument callback that holds a group function and one HubItem. It takes a String key and a
 * List, and hands all four to one of two HomeScreenKt view-more functions, chosen by index.
 */
package com.galvelin.app.ui.home;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import com.galvelin.app.domain.HubItem;

import java.util.List;

public final class HomeHubListFunction implements Function2 {
    public final int switchIndex;
    public final Function3 group;
    public final HubItem hubItem;

    public HomeHubListFunction(Function3 group, HubItem hubItem, int index) { this.switchIndex = index; this.group = group; this.hubItem = hubItem; }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        int i = this.switchIndex;
        // Both casts come before the switch, so either argument having the wrong type fails for
        // every index. A null is not rejected by the cast.
        String key = (String) arg1;
        List items = (List) arg2;
        switch (i) {
            case 0: return HomeScreenKt.hubViewMoreCallback(this.group, this.hubItem, key, items);
            default: return HomeScreenKt.hubViewMoreAction(this.group, this.hubItem, key, items);
        }
    }
}

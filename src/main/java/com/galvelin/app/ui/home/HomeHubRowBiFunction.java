/*
 * A composable callback that captures every input of HubRowKt.hubRowLayout except the last two.
 * When called with a Composer and an int, it runs hubRowLayout with the captured values followed
 * by those two arguments. Every field is final and set once, so each invoke replays the same
 * inputs; changing any input needs a new instance.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.domain.HubGroupRow;

public final class HomeHubRowBiFunction implements Function2 {
    public final boolean enabled;
    public final HubGroupRow hubGroupRow;
    public final float density;
    public final Function1 onItemClick;
    public final FocusRequester focusRequester;
    public final String title;
    public final LazyListState focusState;
    public final boolean showLabels;
    /**
     * changed, changed1 and defaults are not read here. They are only forwarded to hubRowLayout as
     * plain ints, in the places just before the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final boolean isTopRow;
    public final Function2 onItemFocus;
    public final int count;
    public final FocusRequester listState;
    public final UpKeyDebouncer upKeyDebouncer;
    public final DpadRepeatGate dpadRepeatGate;
    public final FocusRequester rowFocusRequester;
    public final boolean isActiveRow;

    /**
     * The parameter order differs from the order the fields are declared in. Fields are assigned
     * by name, while invoke passes them in this parameter order. Adding an input therefore means
     * changing the field, this constructor and the call in invoke together.
     */
    public HomeHubRowBiFunction(HubGroupRow hubGroupRow, float density, Function1 onItemClick, Function2 onItemFocus, FocusRequester focusRequester, FocusRequester listState, String title, boolean enabled, int count, boolean showLabels, boolean isTopRow, LazyListState focusState, UpKeyDebouncer upKeyDebouncer, DpadRepeatGate dpadRepeatGate, FocusRequester rowFocusRequester, boolean isActiveRow, int changed, int changed1, int defaults) {
        this.hubGroupRow = hubGroupRow;
        this.density = density;
        this.onItemClick = onItemClick;
        this.onItemFocus = onItemFocus;
        this.focusRequester = focusRequester;
        this.listState = listState;
        this.title = title;
        this.enabled = enabled;
        this.count = count;
        this.showLabels = showLabels;
        this.isTopRow = isTopRow;
        this.focusState = focusState;
        this.upKeyDebouncer = upKeyDebouncer;
        this.dpadRepeatGate = dpadRepeatGate;
        this.rowFocusRequester = rowFocusRequester;
        this.isActiveRow = isActiveRow;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // arg1 must be a Composer and arg2 an Integer. A null or differently typed second argument
        // throws when it is unboxed, before hubRowLayout is reached.
        return HubRowKt.hubRowLayout(hubGroupRow, density, onItemClick, onItemFocus, focusRequester, listState, title, enabled, count, showLabels, isTopRow, focusState, upKeyDebouncer, dpadRepeatGate, rowFocusRequester, isActiveRow, changed, changed1, defaults, (Composer) arg1, ((Integer) arg2).intValue());
    }
}

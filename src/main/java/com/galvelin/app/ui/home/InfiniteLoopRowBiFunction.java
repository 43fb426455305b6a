/*
 * A composable callback that captures fifteen inputs of InfiniteLoopRowKt.infiniteRowGrid. These
 * are focus and key-repeat helpers, a long timeout, item count and start index, two actions and a
 * Modifier. Each invoke with a Composer and an int forwards all of them plus those two arguments.
 * No field changes after construction.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InfiniteLoopRowBiFunction implements Function2 {
    public final FocusRequester focusState;
    public final Function0 secondaryAction;
    public final UpKeyDebouncer upKeyDebouncer;
    public final RowKeyRepeatDebouncer rowKeyRepeatDebouncer;
    /**
     * The timeout is the only long among the captured values and is passed through without being
     * changed or checked.
     */
    public final long timeout;
    public final DpadRepeatGate dpadRepeatGate;
    public final Modifier layoutState;
    public final int changed1;
    public final int changed;
    public final int startIndex;
    public final boolean isFocused;
    public final int defaults;
    public final boolean isLooping;
    /**
     * primaryAction and secondaryAction share the type Function0, so only their position in the
     * call tells infiniteRowGrid which is which.
     */
    public final Function0 primaryAction;
    public final int itemCount;

    /**
     * The fields are assigned by name, while invoke uses this parameter order. Adding or moving an
     * input means updating the constructor, the field and the call together.
     */
    public InfiniteLoopRowBiFunction(boolean isFocused, boolean isLooping, FocusRequester focusState, UpKeyDebouncer upKeyDebouncer, RowKeyRepeatDebouncer rowKeyRepeatDebouncer, long timeout, DpadRepeatGate dpadRepeatGate, int itemCount, int startIndex, Function0 primaryAction, Function0 secondaryAction, Modifier layoutState, int changed, int changed1, int defaults) {
        this.isFocused = isFocused;
        this.isLooping = isLooping;
        this.focusState = focusState;
        this.upKeyDebouncer = upKeyDebouncer;
        this.rowKeyRepeatDebouncer = rowKeyRepeatDebouncer;
        this.timeout = timeout;
        this.dpadRepeatGate = dpadRepeatGate;
        this.itemCount = itemCount;
        this.startIndex = startIndex;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.layoutState = layoutState;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        // arg2 is unboxed from Integer and arg1 is cast to Composer, so a null or mistyped
        // argument fails here, before infiniteRowGrid runs.
        return InfiniteLoopRowKt.infiniteRowGrid(isFocused, isLooping, focusState, upKeyDebouncer, rowKeyRepeatDebouncer, timeout, dpadRepeatGate, itemCount, startIndex, primaryAction, secondaryAction, layoutState, changed, changed1, defaults, (Composer) arg1, ((Integer) arg2).intValue());
    }
}

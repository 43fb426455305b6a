package com.galvelin.app.ui.home;

/**
 * Holds every value infiniteRowGrid needs besides the two call arguments, and passes them on
 * unchanged on each call.
 */
public final class InfiniteLoopRowBiFunction implements u3.f_2 {
    public final p0.w_2 focusState;
    public final u3.a_2 secondaryAction;
    public final UpKeyDebouncer upKeyDebouncer;
    public final RowKeyRepeatDebouncer rowKeyRepeatDebouncer;
    public final long timeout;
    public final DpadRepeatGate dpadRepeatGate;
    public final k0.r_2 layoutState;
    public final int changed1;
    public final int changed;
    public final int startIndex;
    public final boolean isFocused;
    public final int defaults;
    public final boolean isLooping;
    public final u3.a_2 primaryAction;
    public final int itemCount;

    /**
     * The two leading booleans, the ints, and the two actions are adjacent same-typed parameters.
     * Swapping them compiles silently, so keep call sites in this order.
     */
    public InfiniteLoopRowBiFunction(boolean isFocused, boolean isLooping, p0.w_2 focusState, UpKeyDebouncer upKeyDebouncer, RowKeyRepeatDebouncer rowKeyRepeatDebouncer, long timeout, DpadRepeatGate dpadRepeatGate, int itemCount, int startIndex, u3.a_2 primaryAction, u3.a_2 secondaryAction, k0.r_2 layoutState, int changed, int changed1, int defaults) {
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
        // The order follows infiniteRowGrid's parameters, with the call arguments last. arg2 is
        // unboxed, so a null Integer throws NullPointerException.
        return InfiniteLoopRowKt.infiniteRowGrid(isFocused, isLooping, focusState, upKeyDebouncer, rowKeyRepeatDebouncer, timeout, dpadRepeatGate, itemCount, startIndex, primaryAction, secondaryAction, layoutState, changed, changed1, defaults, (W.m_2) arg1, ((Integer) arg2).intValue());
    }
}

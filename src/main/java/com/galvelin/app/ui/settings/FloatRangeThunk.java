/*
 * Binds two float values, a ClosedFloatingPointRange and a one-argument callback so that a slider
 * commit can run later with no arguments. invoke passes all four values, in the same order, to one
 * of four commit functions chosen by caseIndex.
 */
package com.galvelin.app.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;


// Zero-arg thunk binding two floats, a range and a value callback for slider settings.
public final class FloatRangeThunk implements Function0 {

    public final float startValue;
    public final float endValue;
    public final ClosedFloatingPointRange range;
    public final Function1 onChange;
    public final int caseIndex;

    /**
     * Both constructors fill the same fields and differ only in whether onChange comes first or
     * fourth, so callers using either argument order get equivalent instances.
     */
    public FloatRangeThunk(float startValue, float endValue, ClosedFloatingPointRange range, Function1 onChange, int caseIndex) {
        this.caseIndex = caseIndex;
        this.startValue = startValue;
        this.endValue = endValue;
        this.range = range;
        this.onChange = onChange;
    }

    public FloatRangeThunk(Function1 onChange, float startValue, float endValue, ClosedFloatingPointRange range, int caseIndex) {
        this.caseIndex = caseIndex;
        this.onChange = onChange;
        this.startValue = startValue;
        this.endValue = endValue;
        this.range = range;
    }

    @Override
    public final Object invoke() {
        // Any index below 0 or above 3 reaches commitSubtitleSize through default.
        switch (caseIndex) {
            case 0: return DashboardEditorScreenKt.commitRowHeight(startValue, endValue, range, onChange);
            case 1: return DashboardEditorScreenKt.commitItemSpacing(startValue, endValue, range, onChange);
            case 2: return SettingsSubScreensKt.commitPlaybackSpeed(startValue, endValue, range, onChange);
            default: return SettingsSubScreensKt.commitSubtitleSize(startValue, endValue, range, onChange);
        }
    }
}

/*
 * Captures a label, two long values and a changed value, and renders them through homeTimedContent
 * with the Composer and flags it is invoked with.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class HomeTimedContent implements Function2 {
    public final String label;
    public final long startMillis;
    public final long endMillis;
    public final int changed;

    /**
     * Parameters come as label, startMillis, changed, endMillis, but the call passes endMillis
     * before changed.
     */
    public HomeTimedContent(String label, long startMillis, int changed, long endMillis) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object value, Object flagsValue) {
        Composer composer = (Composer) value;
        int flags = (Integer) flagsValue;
        return HomeScreenKt.homeTimedContent(this.label, this.startMillis, this.endMillis, this.changed, composer, flags);
    }
}

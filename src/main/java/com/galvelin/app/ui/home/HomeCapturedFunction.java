/*
 * A one-argument callback that keeps one captured object and an index. On invoke it passes both
 * the captured object and the argument to one of three functions: two HomeScreenKt scroll handlers
 * or HeroCarouselKt.drawHero.
 */
package com.galvelin.app.ui.home;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeCapturedFunction implements Function1 {
    public final int switchIndex;
    public final Object captured;

    public HomeCapturedFunction(int index, Object captured) { this.switchIndex = index; this.captured = captured; }

    @Override
    public Object invoke(Object arg) {
        // Indexes 0 and 1 cast captured to Function2 and the argument to Pair. Any other index
        // casts captured to Brush, so an object that does not match the index throws
        // ClassCastException only when invoke runs, not at construction.
        switch (this.switchIndex) {
            case 0: return HomeScreenKt.onHistoryScrollChanged((Function2) this.captured, (Pair) arg);
            case 1: return HomeScreenKt.forwardHistoryScroll((Function2) this.captured, (Pair) arg);
            default: return HeroCarouselKt.drawHero((Brush) this.captured, (ContentDrawScope) arg);
        }
    }
}

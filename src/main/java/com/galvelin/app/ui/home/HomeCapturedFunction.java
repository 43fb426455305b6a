package com.galvelin.app.ui.home;

/**
 * Index 0 and 1 handle history scroll changes and any other index draws the hero. What captured
 * must hold depends on the index, and a mismatch fails at the cast.
 */
public final class HomeCapturedFunction implements u3.d_2 {
    public final int switchIndex;
    public final Object captured;

    public HomeCapturedFunction(int index, Object captured) { this.switchIndex = index; this.captured = captured; }

    @Override
    public Object invoke(Object arg) {
        switch (this.switchIndex) {
            case 0: return HomeScreenKt$CinematicLayout$5$1$2$1$2$1$1.onHistoryScrollChanged((u3.f_2) this.captured, (h3.i_2) arg);
            case 1: return HomeScreenKt$SimpleLayout$4$2$1$2.forwardHistoryScroll((u3.f_2) this.captured, (h3.i_2) arg);
            default: return ComposableSingletons$HeroCarouselKt$1.drawHero((r0.B_2) this.captured, (t0.c_2) arg);
        }
    }
}

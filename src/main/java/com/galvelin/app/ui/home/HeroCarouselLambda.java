package com.galvelin.app.ui.home;

import java.util.List;

import u3.a_2;

/**
 * Two-argument callback that renders the hero carousel from a captured snapshot. lambdaId 0 picks
 * the full layout and any other value the compact one.
 */
public final class HeroCarouselLambda implements u3.f_2 {
    public final int lambdaId;
    public final List items;
    public final int selectedIndex;
    public final u3.d_2 onItemClick;
    public final float carouselHeight;
    public final u3.d_2 onFocus;
    public final u3.d_2 onLoadMore;
    public final p0.w_2 startModifier;
    public final p0.w_2 endModifier;
    public final boolean isFocused;
    public final boolean isActive;
    public final UpKeyDebouncer upKeyDebouncer;
    public final DpadRepeatGate dpadRepeatGate;
    public final a_2 onExit;
    public final String title;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * lambdaId comes last, after the forwarded ints. onItemClick, onFocus and onLoadMore share a
     * type, as do startModifier and endModifier, so swapping them compiles silently.
     */
    public HeroCarouselLambda(List items, int selectedIndex, u3.d_2 onItemClick, float carouselHeight, u3.d_2 onFocus, u3.d_2 onLoadMore, p0.w_2 startModifier, p0.w_2 endModifier, boolean isFocused, boolean isActive, UpKeyDebouncer upKeyDebouncer, DpadRepeatGate dpadRepeatGate, a_2 onExit, String title, int changed, int changed1, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
        this.carouselHeight = carouselHeight;
        this.onFocus = onFocus;
        this.onLoadMore = onLoadMore;
        this.startModifier = startModifier;
        this.endModifier = endModifier;
        this.isFocused = isFocused;
        this.isActive = isActive;
        this.upKeyDebouncer = upKeyDebouncer;
        this.dpadRepeatGate = dpadRepeatGate;
        this.onExit = onExit;
        this.title = title;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object value, Object flagsValue) {
        int lambdaId = this.lambdaId;
        W.m_2 composer = (W.m_2) value;
        switch (lambdaId) {
            case 0:
                {
                    // The cast happens inside each branch; either way, a null or non-Integer flags
                    // value throws.
                    int flags = (Integer) flagsValue;
                    return HeroCarouselKt.heroCarouselContent(this.items, this.selectedIndex, this.onItemClick, this.carouselHeight, this.onFocus, this.onLoadMore, this.startModifier, this.endModifier, this.isFocused, this.isActive, this.upKeyDebouncer, this.dpadRepeatGate, this.onExit, this.title, this.changed, this.changed1, this.defaults, composer, flags);
                }
            default:
                {
                    int flags = (Integer) flagsValue;
                    // Both branches pass identical arguments, so only the chosen function differs.
                    return HeroCarouselKt.heroCarouselCompactContent(this.items, this.selectedIndex, this.onItemClick, this.carouselHeight, this.onFocus, this.onLoadMore, this.startModifier, this.endModifier, this.isFocused, this.isActive, this.upKeyDebouncer, this.dpadRepeatGate, this.onExit, this.title, this.changed, this.changed1, this.defaults, composer, flags);
                }
        }
    }
}

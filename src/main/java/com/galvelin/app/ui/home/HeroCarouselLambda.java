/*
 * Bundles seventeen arguments of a hero carousel call, plus a lambdaId, into a Function2 that is
 * later run with a Composer and a boxed int flag word. invoke uses lambdaId to pick one of two
 * functions in HeroCarouselKt. It passes every captured value in constructor order, then the
 * Composer and the flags. The references are final, so repeated calls differ only in the Composer
 * and flags they receive.
 */
package com.galvelin.app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class HeroCarouselLambda implements Function2 {
    /**
     * 0 selects heroCarouselContent, and any other value, for example 1 or -1, selects
     * heroCarouselCompactContent, so no id is rejected.
     */
    public final int lambdaId;
    public final List items;
    public final int selectedIndex;
    public final Function1 onItemClick;
    public final float carouselHeight;
    public final Function1 onFocus;
    public final Function1 onLoadMore;
    public final FocusRequester startModifier;
    public final FocusRequester endModifier;
    public final boolean isFocused;
    public final boolean isActive;
    public final UpKeyDebouncer upKeyDebouncer;
    public final DpadRepeatGate dpadRepeatGate;
    public final Function0 onExit;
    public final String title;
    /**
     * changed, changed1 and defaults are not read here; they are forwarded after title, ahead of
     * the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * lambdaId is the last parameter and is not passed on; all the other parameters keep the order
     * that both targets take them in.
     */
    public HeroCarouselLambda(List items, int selectedIndex, Function1 onItemClick, float carouselHeight, Function1 onFocus, Function1 onLoadMore, FocusRequester startModifier, FocusRequester endModifier, boolean isFocused, boolean isActive, UpKeyDebouncer upKeyDebouncer, DpadRepeatGate dpadRepeatGate, Function0 onExit, String title, int changed, int changed1, int defaults, int lambdaId) {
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
        // This cast runs before the switch, so a non-Composer first argument throws
        // ClassCastException whichever branch would run.
        Composer composer = (Composer) value;
        switch (lambdaId) {
            case 0:
                {
                    // A null flagsValue throws NullPointerException during unboxing, before the
                    // target is called.
                    int flags = (Integer) flagsValue;
                    return HeroCarouselKt.heroCarouselContent(this.items, this.selectedIndex, this.onItemClick, this.carouselHeight, this.onFocus, this.onLoadMore, this.startModifier, this.endModifier, this.isFocused, this.isActive, this.upKeyDebouncer, this.dpadRepeatGate, this.onExit, this.title, this.changed, this.changed1, this.defaults, composer, flags);
                }
            default:
                {
                    int flags = (Integer) flagsValue;
                    return HeroCarouselKt.heroCarouselCompactContent(this.items, this.selectedIndex, this.onItemClick, this.carouselHeight, this.onFocus, this.onLoadMore, this.startModifier, this.endModifier, this.isFocused, this.isActive, this.upKeyDebouncer, this.dpadRepeatGate, this.onExit, this.title, this.changed, this.changed1, this.defaults, composer, flags);
                }
        }
    }
}

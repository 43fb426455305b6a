/*
 * Adapts a Composer and boxed Integer call into one of two restart functions, and the constructor
 * overload chosen at creation fixes which one. An instance built with a LazyListState calls
 * HomeScreenKt.restartHomeSectionItem. An instance built with a NextEpisodeInfo calls
 * BasePlayerScaffoldKt.restartNextEpisodeCard. invoke forwards the stored values unchanged, then
 * the two stored flag ints, the Composer and the unboxed int.
 */
package com.galvelin.app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.galvelin.app.ui.player.base.BasePlayerScaffoldKt;
import com.galvelin.app.ui.player.base.NextEpisodeInfo;

public final class HomeOrPlayerScaffoldLambda implements Function2 {
    // 0 runs the home section item, anything else the next-episode scaffold part
    public final int kind;
    /**
     * source, key and modifier are typed Object because their types depend on the constructor. For
     * kind 0 they are a LazyListState, a String and a Function1. For kind 1 they are a
     * NextEpisodeInfo, a Function0 and a FocusRequester.
     */
    public final Object source;
    public final int position;
    public final Object key;
    public final Object modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Note that key comes before position in this parameter list but after it in the kind 1
     * constructor, so check argument order when calling either one.
     */
    public HomeOrPlayerScaffoldLambda(LazyListState source, String key, int position, Function1 modifier, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.source = source;
        this.key = key;
        this.position = position;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public HomeOrPlayerScaffoldLambda(NextEpisodeInfo source, int position, Function0 key, FocusRequester modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.source = source;
        this.position = position;
        this.key = key;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.kind;
        Composer it = (Composer) p1;
        // p2 must be a boxed Integer. A null p2 throws NullPointerException on unboxing, and any
        // other type throws ClassCastException.
        int p2Int = ((Integer) p2).intValue();
        int flagsVal = this.changedFlags;
        int pVal = this.defaultFlags;
        switch (i) {
            case 0:
                return HomeScreenKt.restartHomeSectionItem((LazyListState) this.source, (String) this.key, this.position, (Function1) this.modifier, flagsVal, pVal, it, p2Int);
            // Every kind other than 0 reaches this branch, but only the NextEpisodeInfo
            // constructor sets a non-zero kind, so in practice only kind 1 lands here.
            default:
                return BasePlayerScaffoldKt.restartNextEpisodeCard((NextEpisodeInfo) this.source, this.position, (Function0) this.key, (FocusRequester) this.modifier, flagsVal, pVal, it, p2Int);
        }
    }
}

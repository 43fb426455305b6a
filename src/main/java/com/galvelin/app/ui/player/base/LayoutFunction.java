/*
 * A composable body that forwards its Composer and changed flags, plus ten captured values, to a
 * language-group composable in BasePlayerScaffoldKt: audioLanguageGroup for kind 0 and
 * subtitleLanguageGroup for any other kind. All captured values are final and set once, so each
 * invocation of one instance passes the same arguments, and only the Composer and flags vary.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class LayoutFunction implements Function2 {
    public final int kind;
    /**
     * Object so one class serves both kinds; it must be an AudioLanguageGroup when kind is 0 and a
     * SubtitleLanguageGroup otherwise.
     */
    public final Object group;
    public final boolean enabledA;
    public final boolean enabledB;
    public final Function0 contentA;
    public final Function0 contentB;
    public final FocusRequester stateA;
    public final Function0 contentC;
    public final FocusRequester stateB;
    /**
     * widthIndex and heightIndex are passed just before the Composer, in that order. Both are int,
     * so swapping them compiles without error.
     */
    public final int widthIndex;
    public final int heightIndex;

    /**
     * The constructor takes three Function0 and two FocusRequester values interleaved (contentA, contentB, stateA,
     * contentC, stateB) in the target's parameter order. Swapping same-typed neighbours compiles
     * without error.
     */
    public LayoutFunction(Object group, boolean enabledA, boolean enabledB, Function0 contentA,
            Function0 contentB, FocusRequester stateA, Function0 contentC, FocusRequester stateB,
            int widthIndex, int heightIndex, int kind) {
        this.kind = kind;
        this.group = group;
        this.enabledA = enabledA;
        this.enabledB = enabledB;
        this.contentA = contentA;
        this.contentB = contentB;
        this.stateA = stateA;
        this.contentC = contentC;
        this.stateB = stateB;
        this.widthIndex = widthIndex;
        this.heightIndex = heightIndex;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Any kind other than 0, such as 1 or 5, takes the subtitle branch.
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerObj;
                // A null second argument throws NullPointerException when unboxed, and a
                // non-Integer throws ClassCastException.
                int changedFlags = (Integer) flagsObj;
                int widthIndex = this.widthIndex;
                int heightIndex = this.heightIndex;
                return BasePlayerScaffoldKt.audioLanguageGroup((AudioLanguageGroup) group, enabledA, enabledB, contentA, contentB, stateA, contentC, stateB, widthIndex, heightIndex, composer, changedFlags);
            }
            default: {
                Composer composer = (Composer) composerObj;
                int changedFlags = (Integer) flagsObj;
                int widthIndex = this.widthIndex;
                int heightIndex = this.heightIndex;
                return BasePlayerScaffoldKt.subtitleLanguageGroup((SubtitleLanguageGroup) group, enabledA, enabledB, contentA, contentB, stateA, contentC, stateB, widthIndex, heightIndex, composer, changedFlags);
            }
        }
    }
}

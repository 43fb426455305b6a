package com.galvelin.app.ui.player.base;

import W.m_2;
import p0.w_2;
import u3.a_2;
import u3.f_2;

/**
 * Kind 0 renders an audio language group and any other kind a subtitle group. group must be the
 * matching type or the cast throws.
 */
public final class LayoutFunction implements f_2 {
    public final int kind;
    public final Object group;
    public final boolean enabledA;
    public final boolean enabledB;
    public final a_2 contentA;
    public final a_2 contentB;
    public final w_2 stateA;
    public final a_2 contentC;
    public final w_2 stateB;
    public final int widthIndex;
    public final int heightIndex;

    /**
     * The constructor takes three a_2 and two w_2 values interleaved (contentA, contentB, stateA,
     * contentC, stateB) in the target's parameter order. Swapping same-typed neighbours compiles
     * without error.
     */
    public LayoutFunction(Object group, boolean enabledA, boolean enabledB, a_2 contentA,
            a_2 contentB, w_2 stateA, a_2 contentC, w_2 stateB,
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
        switch (kind) {
            case 0: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                int widthIndex = this.widthIndex;
                int heightIndex = this.heightIndex;
                return BasePlayerScaffoldKt.audioLanguageGroup((AudioLanguageGroup) group, enabledA, enabledB, contentA, contentB, stateA, contentC, stateB, widthIndex, heightIndex, composer, changedFlags);
            }
            default: {
                m_2 composer = (m_2) composerObj;
                int changedFlags = (Integer) flagsObj;
                int widthIndex = this.widthIndex;
                int heightIndex = this.heightIndex;
                return BasePlayerScaffoldKt.subtitleLanguageGroup((SubtitleLanguageGroup) group, enabledA, enabledB, contentA, contentB, stateA, contentC, stateB, widthIndex, heightIndex, composer, changedFlags);
            }
        }
    }
}

/*
 * A no-argument supplier that returns one of nine default values picked by kind: kinds 0 to 6 come
 * from BasePlayerScaffoldKt and the last two are language values from LanguageNormalizationKt.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function0;


public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BasePlayerScaffoldKt.defaultTextColor();
            case 1:
                return BasePlayerScaffoldKt.defaultBackgroundColor();
            case 2:
                return BasePlayerScaffoldKt.defaultSubtitleSize();
            case 3:
                return BasePlayerScaffoldKt.defaultSubtitleOffset();
            case 4:
                return BasePlayerScaffoldKt.defaultSubtitleDelay();
            case 5:
                return BasePlayerScaffoldKt.defaultPlaybackSpeed();
            case 6:
                return BasePlayerScaffoldKt.defaultAudioTrack();
            case 7:
                return LanguageNormalizationKt.preferredLanguage();
            // Any kind other than 0 to 7, for example 8 or -1, returns fallbackLanguage, so an
            // out-of-range kind yields a value instead of failing.
            default:
                return LanguageNormalizationKt.fallbackLanguage();
        }
    }
}

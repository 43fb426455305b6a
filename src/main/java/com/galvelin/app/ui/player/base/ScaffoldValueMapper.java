/*
 * One-argument mapper whose kind, set at construction, decides both the input type it expects and
 * the helper it calls. Language groups go to title or key helpers, and Long values go to the
 * frame-time callback. Integers go to index, number, ordinal, length or count helpers, streams and
 * videos go to label helpers, and map entries go to the ExoPlayer backend formatter. It holds no
 * other state, so one instance per kind can be reused. An input that does not match its kind's
 * cast throws ClassCastException.
 */
package com.galvelin.app.ui.player.base;

import kotlin.jvm.functions.Function1;

import com.galvelin.app.data.model.stremio.MetaVideo;
import com.galvelin.app.data.model.stremio.Stream;

import java.util.Map;

public final class ScaffoldValueMapper implements Function1 {
    /**
     * Values 0 to 22 each select a specific case. Every other value, negatives included, treats
     * the input as a Map.Entry.
     */
    public final int kind;

    public ScaffoldValueMapper(int kind) {
        this.kind = kind;
    }

    @Override public final Object invoke(Object p0) {
        switch (kind) {
            // Kinds 0 to 3 pair up. Even kinds take a SubtitleLanguageGroup and odd kinds an
            // AudioLanguageGroup, with 0 and 1 calling the title helpers and 2 and 3 the key
            // helpers.
            case 0: {
                SubtitleLanguageGroup group = (SubtitleLanguageGroup) p0;
                return BasePlayerScaffoldKt.subtitleGroupTitle(group);
            }
            case 1: {
                AudioLanguageGroup group = (AudioLanguageGroup) p0;
                return BasePlayerScaffoldKt.audioGroupTitle(group);
            }
            case 2: {
                SubtitleLanguageGroup group = (SubtitleLanguageGroup) p0;
                return BasePlayerScaffoldKt.subtitleGroupKey(group);
            }
            case 3: {
                AudioLanguageGroup group = (AudioLanguageGroup) p0;
                return BasePlayerScaffoldKt.audioGroupKey(group);
            }
            // Kinds 4 through 11 behave identically, each casting to Long and calling the same
            // frame-time helper. Any of them gives the same result for the same Long.
            case 4: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            case 5: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            case 6: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            case 7: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            case 8: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            case 9: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            case 10: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            case 11: {
                Long value = (Long) p0;
                return FrameCallbacks.ignoreFrameTime(value);
            }
            // Kinds 12, 13, 15, 17, 18, 20, 21 and 22 all take an Integer, each routed to a
            // different formatting helper. Passing a Long to one of them fails the cast, even
            // though both are numbers.
            case 12: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.formatIndex$lambda(value);
            }
            case 13: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.formatTrackNumber$lambda(value);
            }
            // Kinds 14, 16 and 19 take model objects: a Stream at 14, and a MetaVideo at both 16
            // and 19. Each is routed to its own label helper.
            case 14: {
                Stream stream = (Stream) p0;
                return BasePlayerScaffoldKt.streamLabel(stream);
            }
            case 15: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.formatStreamIndex$lambda(value);
            }
            case 16: {
                MetaVideo video = (MetaVideo) p0;
                return BasePlayerScaffoldKt.videoTitle(video);
            }
            case 17: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.ordinalLabel(value);
            }
            case 18: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.ordinalSuffix(value);
            }
            case 19: {
                MetaVideo video = (MetaVideo) p0;
                return BasePlayerScaffoldKt.episodeLabel(video);
            }
            case 20: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.lengthLabel(value);
            }
            case 21: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.countLabel(value);
            }
            case 22: {
                Integer value = (Integer) p0;
                return BasePlayerScaffoldKt.indexText(value);
            }
            // Reached by any kind outside 0 to 22, so the input must then be a Map.Entry.
            default: {
                Map.Entry entry = (Map.Entry) p0;
                return ExoPlayerBackend.formatEntry(entry);
            }
        }
    }
}

/*
 * Turns a restart of PlayerScreen into a plain static Java call for recomposePlayerScreen in
 * PlayerScreen.kt. It reaches PlayerScreen through the PlayerScreenKt class name fixed there and
 * hands over the Composer and the masks as ordinary arguments.
 */
package com.galvelin.app.ui.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvelin.app.data.torrent.TorrentProgress;
import com.galvelin.app.ui.player.base.NextEpisodeInfo;
import com.galvelin.app.ui.player.base.PlaybackSettings;
import com.galvelin.app.ui.player.base.PlayerBackendType;
import com.galvelin.app.ui.player.base.SkipSegmentInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Calls the compiled PlayerScreen with an explicit composer, as its restart lambda does: the first
 * change mask gets the force bit, the default mask passes unchanged.
 */
final class PlayerScreenRestart {
    /**
     * Private, so the class serves only as a holder for its static method.
     */
    private PlayerScreenRestart() {
    }

    /**
     * Raw Function and List types accept the wildcard types recomposePlayerScreen passes. The
     * parameter order must match PlayerScreen's exactly, with the Composer and four masks
     * appended, because inserting a parameter shifts every later position.
     */
    static void restartPlayerScreen(String videoUrl, String videoTitle, String videoSubtitle, String videoLogo,
            String posterUrl, String playbackId, String contentType, Function1 onBack, PlayerBackendType backendType,
            List availableSources, List availableExternalSubtitles, String initialSelectedAudioTrackId,
            String initialSelectedSubtitleTrackId, long initialExternalSubtitleDelayMs, PlaybackSettings settings,
            SkipSegmentInfo skipSegmentInfo, NextEpisodeInfo nextEpisodeInfo, Function1 onPlayNextEpisode,
            List currentEpisodeList, String preloadedSourceEpisodeId, Function2 onEpisodeSelected,
            List preloadedStreams, boolean isPreparingNextEpisode, String preparedNextEpisodeTitle,
            Function1 onPreloadedSourceSelected, Function0 onDismissPreloadedSources, Function4 onStartTorrent,
            TorrentProgress torrentProgress, PlayerViewModel viewModel, Composer composer, int changed, int changed1,
            int changed2, int defaults) {
        // changed | 1 only sets the lowest bit: 0 becomes 1, 6 becomes 7, and 7 stays 7. changed1
        // and changed2 pass through updateChangedFlags without it, and defaults passes through
        // untouched.
        PlayerScreenKt.PlayerScreen(videoUrl, videoTitle, videoSubtitle, videoLogo, posterUrl, playbackId, contentType,
                onBack, backendType, availableSources, availableExternalSubtitles, initialSelectedAudioTrackId,
                initialSelectedSubtitleTrackId, initialExternalSubtitleDelayMs, settings, skipSegmentInfo,
                nextEpisodeInfo, onPlayNextEpisode, currentEpisodeList, preloadedSourceEpisodeId, onEpisodeSelected,
                preloadedStreams, isPreparingNextEpisode, preparedNextEpisodeTitle, onPreloadedSourceSelected,
                onDismissPreloadedSources, onStartTorrent, torrentProgress, viewModel, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1),
                RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
    }
}

/*
 * Holds every argument of one player screen call so that the call can be repeated later with a
 * given Composer. The constructor stores each value once in a final field. invoke takes the
 * Composer and an int change value from its two untyped arguments and passes all thirty-three
 * captured values, in constructor order, to PlayerScreenKt.recomposePlayerScreen, followed by
 * those two. The object keeps no other state, so repeated invocations differ only in the Composer
 * and change value they are given.
 */
package com.galvelin.app.ui.player;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

import com.galvelin.app.data.torrent.TorrentProgress;
import com.galvelin.app.ui.player.base.NextEpisodeInfo;
import com.galvelin.app.ui.player.base.PlaybackSettings;
import com.galvelin.app.ui.player.base.PlayerBackendType;
import com.galvelin.app.ui.player.base.SkipSegmentInfo;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


/**
 * Raw Function2 whose first argument must be a Composer and whose second must be a boxed int. The
 * fields are public and final, so the captured values stay fixed for the life of the object.
 */
public final class PlayerScreenArgsLambda implements Function2 {
   public final String $showId;
   public final String $seasonId;
   public final String $episodeId;
   public final String $streamUrl;
   public final String $backendName;
   public final String $subtitleUrl;
   public final String $audioTrack;
   public final Function1 $onSeek;
   public final PlayerBackendType $backendType;
   public final List $chapters;
   public final List $tracks;
   public final String $referer;
   public final String $headers;
   /**
    * The only long among the captured values. It is passed through as is, with no unit check or
    * clamping here.
    */
   public final long $positionMs;
   public final PlaybackSettings $settings;
   public final SkipSegmentInfo $skipSegment;
   public final NextEpisodeInfo $nextEpisode;
   public final Function1 $onNext;
   public final List $audioTracks;
   public final String $sourceLabel;
   public final Function2 $onDismiss;
   public final List $subtitleTracks;
   public final boolean $isPlaying;
   public final String $mediaTitle;
   public final Function1 $onRetry;
   public final Function0 $onSelect;
   public final Function4 $onQuality;
   public final TorrentProgress $torrentProgress;
   public final PlayerViewModel $viewModel;
   /**
    * These four ints are forwarded unchanged and are never checked against each other, so
    * startIndex may exceed endIndex as far as this class is concerned.
    */
   public final int $rows;
   public final int $columns;
   public final int $startIndex;
   public final int $endIndex;

   /**
    * The parameter order must match the order in the call in invoke. Many neighbours share a type:
    * showId, seasonId, episodeId, streamUrl, backendName, subtitleUrl and audioTrack are all
    * Strings, and rows, columns, startIndex and endIndex are all ints. Swapping two of them
    * compiles without error and silently passes the wrong values.
    */
   public PlayerScreenArgsLambda(String showId, String seasonId, String episodeId, String streamUrl, String backendName, String subtitleUrl, String audioTrack, Function1 onSeek, PlayerBackendType backendType, List chapters, List tracks, String referer, String headers, long positionMs, PlaybackSettings settings, SkipSegmentInfo skipSegment, NextEpisodeInfo nextEpisode, Function1 onNext, List audioTracks, String sourceLabel, Function2 onDismiss, List subtitleTracks, boolean isPlaying, String mediaTitle, Function1 onRetry, Function0 onSelect, Function4 onQuality, TorrentProgress torrentProgress, PlayerViewModel viewModel, int rows, int columns, int startIndex, int endIndex) {
      this.$showId = showId;
      this.$seasonId = seasonId;
      this.$episodeId = episodeId;
      this.$streamUrl = streamUrl;
      this.$backendName = backendName;
      this.$subtitleUrl = subtitleUrl;
      this.$audioTrack = audioTrack;
      this.$onSeek = onSeek;
      this.$backendType = backendType;
      this.$chapters = chapters;
      this.$tracks = tracks;
      this.$referer = referer;
      this.$headers = headers;
      this.$positionMs = positionMs;
      this.$settings = settings;
      this.$skipSegment = skipSegment;
      this.$nextEpisode = nextEpisode;
      this.$onNext = onNext;
      this.$audioTracks = audioTracks;
      this.$sourceLabel = sourceLabel;
      this.$onDismiss = onDismiss;
      this.$subtitleTracks = subtitleTracks;
      this.$isPlaying = isPlaying;
      this.$mediaTitle = mediaTitle;
      this.$onRetry = onRetry;
      this.$onSelect = onSelect;
      this.$onQuality = onQuality;
      this.$torrentProgress = torrentProgress;
      this.$viewModel = viewModel;
      this.$rows = rows;
      this.$columns = columns;
      this.$startIndex = startIndex;
      this.$endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // A first argument that is not a Composer fails here with ClassCastException.
      Composer composer = (Composer)first;
      // Unboxing the second argument throws NullPointerException if it is null, or
      // ClassCastException if it is not an Integer.
      int changed = (Integer)second;
      // The result is whatever recomposePlayerScreen returns, passed back without change.
      return PlayerScreenKt.recomposePlayerScreen(this.$showId, this.$seasonId, this.$episodeId, this.$streamUrl, this.$backendName, this.$subtitleUrl, this.$audioTrack, this.$onSeek, this.$backendType, this.$chapters, this.$tracks, this.$referer, this.$headers, this.$positionMs, this.$settings, this.$skipSegment, this.$nextEpisode, this.$onNext, this.$audioTracks, this.$sourceLabel, this.$onDismiss, this.$subtitleTracks, this.$isPlaying, this.$mediaTitle, this.$onRetry, this.$onSelect, this.$onQuality, this.$torrentProgress, this.$viewModel, this.$rows, this.$columns, this.$startIndex, this.$endIndex, composer, changed);
   }
}

/*
 * Holds every argument of one base player scaffold call so that the call can be repeated later
 * with a given Composer. The constructor stores each value in a final field. invoke takes the
 * Composer and an int change value from its two untyped arguments and passes all twenty-eight
 * captured values, in constructor order, to BasePlayerScaffoldKt.recomposeBasePlayerScaffold,
 * followed by those two. No value is checked, changed or derived here. Null, empty lists and
 * out-of-range ints reach the scaffold function exactly as they were captured. The object keeps no
 * other state, so two invocations differ only in the Composer and change value.
 */
package com.galvelin.app.ui.player.base;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.galvelin.app.data.torrent.TorrentProgress;

import java.util.List;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Raw Function2 whose first argument must be a Composer and whose second a boxed int.
 */
public final class PlayerScreenFunction implements Function2 {
   public final PlayerPlaybackController $controller;
   public final PlayerRenderSurface $surface;
   public final String $seriesId;
   public final String $episodeId;
   public final String $streamUrl;
   public final String $referer;
   public final Function0 $onRetry;
   public final SkipSegmentInfo $skipSegment;
   public final NextEpisodeInfo $nextEpisode;
   public final Function1 $onNext;
   public final boolean $isPlaying;
   public final String $subtitle;
   public final int $width;
   public final int $height;
   public final List $chapters;
   public final String $audioLabel;
   public final Function2 $onSelect;
   public final List $tracks;
   public final boolean $isLoading;
   public final String $sourceLabel;
   public final Function1 $onDismiss;
   public final Function0 $onQuality;
   public final TorrentProgress $progress;
   /**
    * Named settings but typed Modifier. It is forwarded in the Modifier position of the scaffold
    * call.
    */
   public final Modifier $settings;
   public final int $rows;
   public final int $columns;
   public final int $startIndex;
   public final int $endIndex;

   /**
    * The parameter order must match the order in invoke's call. Runs of same-typed neighbours make
    * swaps easy to miss: seriesId, episodeId, streamUrl and referer are all Strings, and width,
    * height, rows, columns, startIndex and endIndex are all ints. Exchanging any two of them
    * compiles and silently passes the wrong values.
    */
   public PlayerScreenFunction(PlayerPlaybackController controller, PlayerRenderSurface surface, String seriesId, String episodeId, String streamUrl, String referer, Function0 onRetry, SkipSegmentInfo skipSegment, NextEpisodeInfo nextEpisode, Function1 onNext, boolean isPlaying, String subtitle, int width, int height, List chapters, String audioLabel, Function2 onSelect, List tracks, boolean isLoading, String sourceLabel, Function1 onDismiss, Function0 onQuality, TorrentProgress progress, Modifier settings, int rows, int columns, int startIndex, int endIndex) {
      this.$controller = controller;
      this.$surface = surface;
      this.$seriesId = seriesId;
      this.$episodeId = episodeId;
      this.$streamUrl = streamUrl;
      this.$referer = referer;
      this.$onRetry = onRetry;
      this.$skipSegment = skipSegment;
      this.$nextEpisode = nextEpisode;
      this.$onNext = onNext;
      this.$isPlaying = isPlaying;
      this.$subtitle = subtitle;
      this.$width = width;
      this.$height = height;
      this.$chapters = chapters;
      this.$audioLabel = audioLabel;
      this.$onSelect = onSelect;
      this.$tracks = tracks;
      this.$isLoading = isLoading;
      this.$sourceLabel = sourceLabel;
      this.$onDismiss = onDismiss;
      this.$onQuality = onQuality;
      this.$progress = progress;
      this.$settings = settings;
      this.$rows = rows;
      this.$columns = columns;
      this.$startIndex = startIndex;
      this.$endIndex = endIndex;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // A first argument that is not a Composer throws ClassCastException here.
      Composer composer = (Composer)first;
      // Unboxing throws NullPointerException if the second argument is null.
      int changed = (Integer)second;
      // The result is whatever recomposeBasePlayerScaffold returns, passed back unchanged.
      return BasePlayerScaffoldKt.recomposeBasePlayerScaffold(this.$controller, this.$surface, this.$seriesId, this.$episodeId, this.$streamUrl, this.$referer, this.$onRetry, this.$skipSegment, this.$nextEpisode, this.$onNext, this.$isPlaying, this.$subtitle, this.$width, this.$height, this.$chapters, this.$audioLabel, this.$onSelect, this.$tracks, this.$isLoading, this.$sourceLabel, this.$onDismiss, this.$onQuality, this.$progress, this.$settings, this.$rows, this.$columns, this.$startIndex, this.$endIndex, composer, changed);
   }
}

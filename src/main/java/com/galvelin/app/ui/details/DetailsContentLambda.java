/*
 * Holds thirteen captured values and, when run with no arguments, hands them all to
 * DetailsScreenKt.onEpisodePlayClick and returns its result. It computes nothing itself; it only
 * carries the values from construction to that call.
 */
package com.galvelin.app.ui.details;

import androidx.compose.runtime.MutableState;
import kotlin.Pair;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.data.model.stremio.MetaVideo;

import kotlin.jvm.functions.Function0;

public final class DetailsContentLambda implements Function0 {
    public final boolean autoPlay;
    public final DetailsViewModel viewModel;
    public final MutableState selectedState;
    public final String streamId;
    public final MutableState expandedState;
    public final boolean isLoading;
    public final MetaItem metaItem;
    public final MutableState focusState;
    public final MetaVideo nextVideo;
    public final Pair playerState;
    public final MetaVideo trailerVideo;
    public final String subtitle;
    public final String title;

    /**
     * Arguments are stored by position, and the field names do not follow the parameter names, so
     * match the parameter order when adding or moving a value.
     */
    public DetailsContentLambda(MetaVideo videoDetails, MetaVideo latestStream, String genre, String releaseInfo,
                         Pair isUserInteracting, MetaItem meta, String id, DetailsViewModel viewModel,
                         boolean isWatched, boolean isFavorite, MutableState isInWishlist, MutableState isEnabled, MutableState isSelected) {
        this.trailerVideo = videoDetails;
        this.nextVideo = latestStream;
        this.title = genre;
        this.subtitle = releaseInfo;
        this.playerState = isUserInteracting;
        this.metaItem = meta;
        this.streamId = id;
        this.viewModel = viewModel;
        this.autoPlay = isWatched;
        this.isLoading = isFavorite;
        this.selectedState = isInWishlist;
        this.expandedState = isEnabled;
        this.focusState = isSelected;
    }

    @Override
    public final Object invoke() {
        MetaItem meta = this.metaItem;
        DetailsViewModel viewModel = this.viewModel;
        boolean isWatched = this.isLoading;
        MutableState isInWishlist = this.selectedState;
        // The call receives the values in exactly the order the constructor took them, so a change
        // to either list must be mirrored in the other.
        return DetailsScreenKt.onEpisodePlayClick(this.trailerVideo, this.nextVideo, this.title, this.subtitle, this.playerState, meta, this.streamId, viewModel, this.autoPlay, isWatched, isInWishlist, this.expandedState, this.focusState);
    }
}

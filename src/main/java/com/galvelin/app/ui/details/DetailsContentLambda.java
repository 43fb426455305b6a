package com.galvelin.app.ui.details;

import W.c0_2;

import com.galvelin.app.data.model.stremio.MetaItem;
import com.galvelin.app.data.model.stremio.MetaVideo;

import kotlin.jvm.functions.Function0;

/**
 * Click handler that captures every argument onEpisodePlayClick needs and passes them all when
 * invoked.
 */
public final class DetailsContentLambda implements Function0 {
    public final boolean autoPlay;
    public final DetailsViewModel viewModel;
    public final c0_2 selectedState;
    public final String streamId;
    public final c0_2 expandedState;
    public final boolean isLoading;
    public final MetaItem metaItem;
    public final c0_2 focusState;
    public final MetaVideo nextVideo;
    public final h3.i_2 playerState;
    public final MetaVideo trailerVideo;
    public final String subtitle;
    public final String title;

    /**
     * Parameters go into fields by position, not by name: isWatched goes into autoPlay and
     * isFavorite into isLoading.
     */
    public DetailsContentLambda(MetaVideo videoDetails, MetaVideo latestStream, String genre, String releaseInfo,
                         h3.i_2 isUserInteracting, MetaItem meta, String id, DetailsViewModel viewModel,
                         boolean isWatched, boolean isFavorite, c0_2 isInWishlist, c0_2 isEnabled, c0_2 isSelected) {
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
        // The fields are read back in constructor order, so onEpisodePlayClick gets the arguments
        // in the order the constructor received them.
        boolean isWatched = this.isLoading;
        c0_2 isInWishlist = this.selectedState;
        return DetailsScreenKt.onEpisodePlayClick(this.trailerVideo, this.nextVideo, this.title, this.subtitle, this.playerState, meta, this.streamId, viewModel, this.autoPlay, isWatched, isInWishlist, this.expandedState, this.focusState);
    }
}

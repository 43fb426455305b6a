/*
 * Dagger factory that builds a DetailsViewModel from seven dependency providers. create wraps the
 * providers in a factory, get pulls one instance from each provider and hands them to newInstance,
 * and newInstance calls the constructor directly. Because the constructor runs on every get, each
 * call yields a new view model, while its dependencies may be shared or new depending on how their
 * providers are bound.
 */
package com.galvelin.app.ui.details;

import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.player.PlaybackTrackSelectionStore;
import com.galvelin.app.data.player.SourceSelectionStore;
import com.galvelin.app.data.profile.ProfileConfigurationManager;
import com.galvelin.app.data.repository.AddonRepository;
import com.galvelin.app.data.repository.SubtitleRepository;
import com.galvelin.app.data.stream.StreamSortingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  private final Provider<AddonDao> daoProvider;

  private final Provider<SourceSelectionStore> sourceSelectionStoreProvider;

  private final Provider<PlaybackTrackSelectionStore> playbackTrackSelectionStoreProvider;

  private final Provider<AddonRepository> repositoryProvider;

  private final Provider<SubtitleRepository> subtitleRepositoryProvider;

  private final Provider<ProfileConfigurationManager> profileConfigurationManagerProvider;

  private final Provider<StreamSortingService> streamSortingServiceProvider;

  /**
   * Only the providers are kept; no dependency is requested until get runs.
   */
  public DetailsViewModel_Factory(Provider<AddonDao> daoProvider,
      Provider<SourceSelectionStore> sourceSelectionStoreProvider,
      Provider<PlaybackTrackSelectionStore> playbackTrackSelectionStoreProvider,
      Provider<AddonRepository> repositoryProvider,
      Provider<SubtitleRepository> subtitleRepositoryProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider,
      Provider<StreamSortingService> streamSortingServiceProvider) {
    this.daoProvider = daoProvider;
    this.sourceSelectionStoreProvider = sourceSelectionStoreProvider;
    this.playbackTrackSelectionStoreProvider = playbackTrackSelectionStoreProvider;
    this.repositoryProvider = repositoryProvider;
    this.subtitleRepositoryProvider = subtitleRepositoryProvider;
    this.profileConfigurationManagerProvider = profileConfigurationManagerProvider;
    this.streamSortingServiceProvider = streamSortingServiceProvider;
  }

  @Override
  public DetailsViewModel get() {
    // Providers are queried in parameter order, and each call asks every provider again before
    // constructing a new view model.
    return newInstance(daoProvider.get(), sourceSelectionStoreProvider.get(), playbackTrackSelectionStoreProvider.get(), repositoryProvider.get(), subtitleRepositoryProvider.get(), profileConfigurationManagerProvider.get(), streamSortingServiceProvider.get());
  }

  /**
   * Static entry point that only calls the constructor, so its argument order must match.
   */
  public static DetailsViewModel_Factory create(Provider<AddonDao> daoProvider,
      Provider<SourceSelectionStore> sourceSelectionStoreProvider,
      Provider<PlaybackTrackSelectionStore> playbackTrackSelectionStoreProvider,
      Provider<AddonRepository> repositoryProvider,
      Provider<SubtitleRepository> subtitleRepositoryProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider,
      Provider<StreamSortingService> streamSortingServiceProvider) {
    return new DetailsViewModel_Factory(daoProvider, sourceSelectionStoreProvider, playbackTrackSelectionStoreProvider, repositoryProvider, subtitleRepositoryProvider, profileConfigurationManagerProvider, streamSortingServiceProvider);
  }

  /**
   * Builds the view model from dependencies that already exist, bypassing the providers; the
   * argument order mirrors the DetailsViewModel constructor call below.
   */
  public static DetailsViewModel newInstance(AddonDao dao,
      SourceSelectionStore sourceSelectionStore,
      PlaybackTrackSelectionStore playbackTrackSelectionStore, AddonRepository repository,
      SubtitleRepository subtitleRepository,
      ProfileConfigurationManager profileConfigurationManager,
      StreamSortingService streamSortingService) {
    return new DetailsViewModel(dao, sourceSelectionStore, playbackTrackSelectionStore, repository, subtitleRepository, profileConfigurationManager, streamSortingService);
  }
}

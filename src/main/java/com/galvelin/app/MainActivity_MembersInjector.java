/*
 * Sets nine injectable fields on an existing MainActivity, each from its own javax.inject
 * Provider. The constructor and create only store the providers and resolve nothing. injectMembers
 * calls get on every provider once per call and hands each result to a matching static setter. The
 * setters can also be called alone to set one field with a value already obtained. Whether
 * repeated injections share instances depends on each provider's scope, not on this class.
 */
package com.galvelin.app;

import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.player.PlaybackTrackSelectionStore;
import com.galvelin.app.data.player.SourceSelectionStore;
import com.galvelin.app.data.profile.ProfileConfigurationManager;
import com.galvelin.app.data.repository.AddonRepository;
import com.galvelin.app.data.repository.IntroRepository;
import com.galvelin.app.data.repository.SubtitleRepository;
import com.galvelin.app.data.stream.StreamSortingService;
import com.galvelin.app.data.update.AppUpdateManager;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * One provider per injected field, held for the injector's lifetime and queried once in every
   * injectMembers call.
   */
  private final Provider<SourceSelectionStore> sourceSelectionStoreProvider;

  private final Provider<PlaybackTrackSelectionStore> playbackTrackSelectionStoreProvider;

  private final Provider<AddonRepository> addonRepositoryProvider;

  private final Provider<SubtitleRepository> subtitleRepositoryProvider;

  private final Provider<IntroRepository> introRepositoryProvider;

  private final Provider<ProfileConfigurationManager> profileConfigurationManagerProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<AddonDao> addonDaoProvider;

  private final Provider<StreamSortingService> streamSortingServiceProvider;

  /**
   * Only assigns the providers without calling them, so building the injector creates none of the
   * dependencies.
   */
  public MainActivity_MembersInjector(Provider<SourceSelectionStore> sourceSelectionStoreProvider,
      Provider<PlaybackTrackSelectionStore> playbackTrackSelectionStoreProvider,
      Provider<AddonRepository> addonRepositoryProvider,
      Provider<SubtitleRepository> subtitleRepositoryProvider,
      Provider<IntroRepository> introRepositoryProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AddonDao> addonDaoProvider,
      Provider<StreamSortingService> streamSortingServiceProvider) {
    this.sourceSelectionStoreProvider = sourceSelectionStoreProvider;
    this.playbackTrackSelectionStoreProvider = playbackTrackSelectionStoreProvider;
    this.addonRepositoryProvider = addonRepositoryProvider;
    this.subtitleRepositoryProvider = subtitleRepositoryProvider;
    this.introRepositoryProvider = introRepositoryProvider;
    this.profileConfigurationManagerProvider = profileConfigurationManagerProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.addonDaoProvider = addonDaoProvider;
    this.streamSortingServiceProvider = streamSortingServiceProvider;
  }

  /**
   * Passes its nine providers to the constructor in the same order and adds nothing else.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SourceSelectionStore> sourceSelectionStoreProvider,
      Provider<PlaybackTrackSelectionStore> playbackTrackSelectionStoreProvider,
      Provider<AddonRepository> addonRepositoryProvider,
      Provider<SubtitleRepository> subtitleRepositoryProvider,
      Provider<IntroRepository> introRepositoryProvider,
      Provider<ProfileConfigurationManager> profileConfigurationManagerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider, Provider<AddonDao> addonDaoProvider,
      Provider<StreamSortingService> streamSortingServiceProvider) {
    return new MainActivity_MembersInjector(sourceSelectionStoreProvider, playbackTrackSelectionStoreProvider, addonRepositoryProvider, subtitleRepositoryProvider, introRepositoryProvider, profileConfigurationManagerProvider, appUpdateManagerProvider, addonDaoProvider, streamSortingServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set in a fixed order, from the source selection store to the stream sorting
    // service. If one provider's get throws, every field after it keeps its earlier value while
    // the ones before it are already set.
    injectSourceSelectionStore(instance, sourceSelectionStoreProvider.get());
    injectPlaybackTrackSelectionStore(instance, playbackTrackSelectionStoreProvider.get());
    injectAddonRepository(instance, addonRepositoryProvider.get());
    injectSubtitleRepository(instance, subtitleRepositoryProvider.get());
    injectIntroRepository(instance, introRepositoryProvider.get());
    injectProfileConfigurationManager(instance, profileConfigurationManagerProvider.get());
    injectAppUpdateManager(instance, appUpdateManagerProvider.get());
    injectAddonDao(instance, addonDaoProvider.get());
    injectStreamSortingService(instance, streamSortingServiceProvider.get());
  }

  /**
   * A plain assignment: the given value, null included, replaces whatever the field held.
   */
  public static void injectSourceSelectionStore(MainActivity instance,
      SourceSelectionStore sourceSelectionStore) {
    instance.sourceSelectionStore = sourceSelectionStore;
  }

  public static void injectPlaybackTrackSelectionStore(MainActivity instance,
      PlaybackTrackSelectionStore playbackTrackSelectionStore) {
    instance.playbackTrackSelectionStore = playbackTrackSelectionStore;
  }

  public static void injectAddonRepository(MainActivity instance,
      AddonRepository addonRepository) {
    // Calling this again later swaps the repository the activity sees from then on; nothing
    // notifies the activity of the change.
    instance.addonRepository = addonRepository;
  }

  public static void injectSubtitleRepository(MainActivity instance,
      SubtitleRepository subtitleRepository) {
    instance.subtitleRepository = subtitleRepository;
  }

  public static void injectIntroRepository(MainActivity instance,
      IntroRepository introRepository) {
    instance.introRepository = introRepository;
  }

  public static void injectProfileConfigurationManager(MainActivity instance,
      ProfileConfigurationManager profileConfigurationManager) {
    instance.profileConfigurationManager = profileConfigurationManager;
  }

  public static void injectAppUpdateManager(MainActivity instance,
      AppUpdateManager appUpdateManager) {
    // Like each setter here, only assigns and runs no code on the activity.
    instance.appUpdateManager = appUpdateManager;
  }

  public static void injectAddonDao(MainActivity instance, AddonDao addonDao) {
    // Can be used alone, for example to set the DAO directly without building the full injector.
    instance.addonDao = addonDao;
  }

  public static void injectStreamSortingService(MainActivity instance,
      StreamSortingService streamSortingService) {
    instance.streamSortingService = streamSortingService;
  }
}

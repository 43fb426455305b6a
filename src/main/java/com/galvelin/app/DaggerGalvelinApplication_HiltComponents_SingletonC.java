/*
 * Builds and connects the app's objects. A root component, created from the application context,
 * keeps one cached provider for each shared service. Nested components for retained activity
 * state, activities, fragments, views, ViewModels and services hold links to their parents and
 * take their dependencies from the root. Creation runs top-down: builder(), then
 * applicationContextModule(), then build() gives the root, which hands out builders for its
 * children, and they hand out builders for theirs. Each dependency is resolved by an id-keyed
 * SwitchingProvider whose switch constructs the object, reading sibling providers only when get()
 * runs.
 */
package com.galvelin.app;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.galvelin.app.data.auth.StremioAuthManager;
import com.galvelin.app.data.local.AddonDao;
import com.galvelin.app.data.local.GalvelinDatabase;
import com.galvelin.app.data.player.PlaybackTrackSelectionStore;
import com.galvelin.app.data.player.SourceSelectionStore;
import com.galvelin.app.data.profile.ProfileConfigurationManager;
import com.galvelin.app.data.remote.IntroDbService;
import com.galvelin.app.data.remote.StremioApiService;
import com.galvelin.app.data.remote.StremioAuthService;
import com.galvelin.app.data.repository.AddonRepository;
import com.galvelin.app.data.repository.IntroRepository;
import com.galvelin.app.data.repository.SubtitleRepository;
import com.galvelin.app.data.stream.StreamSortingService;
import com.galvelin.app.data.torrent.TorrServerEngine;
import com.galvelin.app.data.torrent.TorrentService;
import com.galvelin.app.data.torrent.TorrentService_MembersInjector;
import com.galvelin.app.data.update.AppUpdateManager;
import com.galvelin.app.di.DatabaseModule_ProvideAddonDaoFactory;
import com.galvelin.app.di.DatabaseModule_ProvideDatabaseFactory;
import com.galvelin.app.di.ImageLoaderModule_ProvideImageLoaderFactory;
import com.galvelin.app.di.NetworkModule_ProvideIntroDbServiceFactory;
import com.galvelin.app.di.NetworkModule_ProvideOkHttpClientFactory;
import com.galvelin.app.di.NetworkModule_ProvideRetrofitFactory;
import com.galvelin.app.di.NetworkModule_ProvideStremioApiFactory;
import com.galvelin.app.ui.MainViewModel;
import com.galvelin.app.ui.MainViewModel_HiltModules;
import com.galvelin.app.ui.addons.AddonsViewModel;
import com.galvelin.app.ui.addons.AddonsViewModel_HiltModules;
import com.galvelin.app.ui.details.DetailsViewModel;
import com.galvelin.app.ui.details.DetailsViewModel_HiltModules;
import com.galvelin.app.ui.home.HomeViewModel;
import com.galvelin.app.ui.home.HomeViewModel_HiltModules;
import com.galvelin.app.ui.player.PlayerViewModel;
import com.galvelin.app.ui.player.PlayerViewModel_HiltModules;
import com.galvelin.app.ui.profiles.ProfileViewModel;
import com.galvelin.app.ui.profiles.ProfileViewModel_HiltModules;
import com.galvelin.app.ui.search.SearchViewModel;
import com.galvelin.app.ui.search.SearchViewModel_HiltModules;
import com.galvelin.app.ui.settings.AboutViewModel;
import com.galvelin.app.ui.settings.AboutViewModel_HiltModules;
import com.galvelin.app.ui.settings.DashboardViewModel;
import com.galvelin.app.ui.settings.DashboardViewModel_HiltModules;
import com.galvelin.app.ui.settings.IntegrationsViewModel;
import com.galvelin.app.ui.settings.IntegrationsViewModel_HiltModules;
import com.galvelin.app.ui.settings.SettingsViewModel;
import com.galvelin.app.ui.settings.SettingsViewModel_HiltModules;
import com.galvelin.app.ui.theme.ThemeManager;
import com.galvelin.app.ui.theme.ThemeManager_HiltModules;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;


import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Callers reach this only through the static builder() entry point and the nested classes, because
 * the private constructor stops the outer class from being created.
 */
public final class DaggerGalvelinApplication_HiltComponents_SingletonC {
  private DaggerGalvelinApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder, and builders share nothing. Two builds therefore give two
   * independent graphs, each with its own singletons.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builder for the root. Its single required input is the application context module, which every
   * context-needing case in SingletonCImpl's switch reads.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null argument is rejected here with a NullPointerException. Calling this again replaces
     * the earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
      return this;
    }

    /**
     * If applicationContextModule was never called, checkBuilderRequirement throws
     * IllegalStateException before anything is constructed. Each call makes a new SingletonCImpl
     * and so new caches for all eighteen root providers.
     */
    public GalvelinApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the retained-activity component. It needs a SavedStateHandleHolder and keeps a
   * link to the root so the child can reach the singletons.
   */
  public static final class ActivityRetainedCBuilder implements GalvelinApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException, so a missing holder is caught in
      // build() rather than at this call.
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public GalvelinApplication_HiltComponents.ActivityRetainedC build() {
      // Null is refused at the setter and an unset value is refused here, so a retained component
      // never starts without its holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for per-activity components. It carries both ancestors because ActivityCImpl passes
   * them on to the fragment, view and ViewModel builders.
   */
  public static final class ActivityCBuilder implements GalvelinApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public GalvelinApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was skipped. Each build returns a new
      // ActivityCImpl, so no instance is reused across activities.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Fragment builder. It holds all three ancestors so FragmentCImpl can delegate ViewModel factory
   * calls to its activity and build view-with-fragment children.
   */
  public static final class FragmentCBuilder implements GalvelinApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private androidx.fragment.app.Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(androidx.fragment.app.Fragment fragment) {
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public GalvelinApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment() was not called first. Each call yields a
      // distinct FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, androidx.fragment.app.Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views attached to a fragment. Its four ancestors come from
   * FragmentCImpl.viewWithFragmentComponentBuilder().
   */
  public static final class ViewWithFragmentCBuilder implements GalvelinApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public GalvelinApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View builder without a fragment, reached from ActivityCImpl.viewComponentBuilder(). It has no
   * FragmentCImpl, so views built here are linked only to the activity level and above.
   */
  public static final class ViewCBuilder implements GalvelinApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public GalvelinApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for a ViewModel component. Both setters must be called before build(), in any order,
   * because each value is checked only at build time.
   */
  public static final class ViewModelCBuilder implements GalvelinApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Objects.requireNonNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public GalvelinApplication_HiltComponents.ViewModelC build() {
      // The two checks run in this order, so when both inputs are missing the exception names
      // SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * The service builder links straight to the root and skips the activity levels, so services can
   * reach only singletons.
   */
  public static final class ServiceCBuilder implements GalvelinApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null is refused with NullPointerException; an unset service is caught in build().
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public GalvelinApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for a view inside a fragment. It keeps its ancestor links but defines no
   * injection methods of its own.
   */
  public static final class ViewWithFragmentCImpl extends GalvelinApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * A self-reference in the same form as the other components. The field initializer runs before
     * the constructor body.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment component. It provides no bindings of its own and routes ViewModel creation to its
   * activity.
   */
  public static final class FragmentCImpl extends GalvelinApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        androidx.fragment.app.Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegating here gives a fragment's ViewModel factory the same twelve keys, retained
     * component and root as its host activity. A new factory object is built on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment as the parent, so a view built from here is linked to it.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Activity-level view component. Like the fragment-view variant, it only stores ancestor links.
   */
  public static final class ViewCImpl extends GalvelinApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity component. It injects MainActivity and builds the ViewModel factory, drawing every
   * value from the root.
   */
  public static final class ActivityCImpl extends GalvelinApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The self-reference is passed as the parent argument in fragmentComponentBuilder and
     * viewComponentBuilder.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Pairs the key map with a new ViewModelCBuilder tied to this activity's retained component. A
     * ViewModel created through it gets a fresh ViewModelCImpl whose providers reach the shared
     * root singletons. Both the map and the builder are rebuilt on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Returns a new builder on every call; nothing is cached here.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // The public override only forwards to the private helper, which also returns the instance.
      injectMainActivity2(mainActivity);
    }

    /**
     * Each field is filled from a root DoubleCheck provider, so MainActivity gets the same store
     * and repository instances that the ViewModels receive. The casts are needed because the
     * providers are raw. The first get() on any provider builds its whole chain: if nothing has
     * been used yet, addonRepositoryProvider first creates OkHttpClient, Retrofit, the API service
     * and the database.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectSourceSelectionStore(instance, (SourceSelectionStore) singletonCImpl.sourceSelectionStoreProvider.get());
      MainActivity_MembersInjector.injectPlaybackTrackSelectionStore(instance, (PlaybackTrackSelectionStore) singletonCImpl.playbackTrackSelectionStoreProvider.get());
      MainActivity_MembersInjector.injectAddonRepository(instance, (AddonRepository) singletonCImpl.addonRepositoryProvider.get());
      MainActivity_MembersInjector.injectSubtitleRepository(instance, (SubtitleRepository) singletonCImpl.subtitleRepositoryProvider.get());
      MainActivity_MembersInjector.injectIntroRepository(instance, (IntroRepository) singletonCImpl.introRepositoryProvider.get());
      MainActivity_MembersInjector.injectProfileConfigurationManager(instance, (ProfileConfigurationManager) singletonCImpl.profileConfigurationManagerProvider.get());
      MainActivity_MembersInjector.injectAppUpdateManager(instance, (AppUpdateManager) singletonCImpl.appUpdateManagerProvider.get());
      // The DAO comes from a method call, not a cached provider. Each call asks DatabaseModule
      // again, passing the one cached GalvelinDatabase.
      MainActivity_MembersInjector.injectAddonDao(instance, singletonCImpl.addonDao());
      MainActivity_MembersInjector.injectStreamSortingService(instance, (StreamSortingService) singletonCImpl.streamSortingServiceProvider.get());
      return instance;
    }

    /**
     * On every call, builds a map from each ViewModel class to the Boolean its KeyModule.provide()
     * returns. The map is keyed by class-name string and wrapped so callers can index it by Class.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Twelve is only the expected size and matches the twelve puts below; a mismatch would
      // affect only the initial allocation.
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(12);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_AboutViewModel, AboutViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_addons_AddonsViewModel, AddonsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_DashboardViewModel, DashboardViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_details_DetailsViewModel, DetailsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_IntegrationsViewModel, IntegrationsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_MainViewModel, MainViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_player_PlayerViewModel, PlayerViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_profiles_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_search_SearchViewModel, SearchViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide());
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_theme_ThemeManager, ThemeManager_HiltModules.KeyModule.provide());
      // buildOrThrow throws IllegalArgumentException if a key is put twice. A duplicated ViewModel
      // entry therefore fails when this map is built, which is when the factory is first
      // requested.
      ImmutableMap<String, Boolean> map = builder.buildOrThrow();
      // LazyClassKeyMap matches lookups by Class against these stored name strings.
      return LazyClassKeyMap.of(map);
    }

    /**
     * String constants naming each ViewModel class. The same names key the provider map in
     * ViewModelCImpl, so a rename has to be made in both holders to keep key lookup and creation
     * in step.
     */
    public static final class LazyClassKeyProvider {
      static String com_galvelin_app_ui_MainViewModel = "com.galvelin.app.ui.MainViewModel";

      static String com_galvelin_app_ui_addons_AddonsViewModel = "com.galvelin.app.ui.addons.AddonsViewModel";

      static String com_galvelin_app_ui_details_DetailsViewModel = "com.galvelin.app.ui.details.DetailsViewModel";

      static String com_galvelin_app_ui_home_HomeViewModel = "com.galvelin.app.ui.home.HomeViewModel";

      static String com_galvelin_app_ui_player_PlayerViewModel = "com.galvelin.app.ui.player.PlayerViewModel";

      static String com_galvelin_app_ui_profiles_ProfileViewModel = "com.galvelin.app.ui.profiles.ProfileViewModel";

      static String com_galvelin_app_ui_search_SearchViewModel = "com.galvelin.app.ui.search.SearchViewModel";

      static String com_galvelin_app_ui_settings_AboutViewModel = "com.galvelin.app.ui.settings.AboutViewModel";

      static String com_galvelin_app_ui_settings_DashboardViewModel = "com.galvelin.app.ui.settings.DashboardViewModel";

      static String com_galvelin_app_ui_settings_IntegrationsViewModel = "com.galvelin.app.ui.settings.IntegrationsViewModel";

      static String com_galvelin_app_ui_settings_SettingsViewModel = "com.galvelin.app.ui.settings.SettingsViewModel";

      static String com_galvelin_app_ui_theme_ThemeManager = "com.galvelin.app.ui.theme.ThemeManager";

      AddonsViewModel com_galvelin_app_ui_addons_AddonsViewModel2;

      MainViewModel com_galvelin_app_ui_MainViewModel2;

      DetailsViewModel com_galvelin_app_ui_details_DetailsViewModel2;

      HomeViewModel com_galvelin_app_ui_home_HomeViewModel2;

      PlayerViewModel com_galvelin_app_ui_player_PlayerViewModel2;

      ProfileViewModel com_galvelin_app_ui_profiles_ProfileViewModel2;

      SearchViewModel com_galvelin_app_ui_search_SearchViewModel2;

      AboutViewModel com_galvelin_app_ui_settings_AboutViewModel2;

      DashboardViewModel com_galvelin_app_ui_settings_DashboardViewModel2;

      IntegrationsViewModel com_galvelin_app_ui_settings_IntegrationsViewModel2;

      SettingsViewModel com_galvelin_app_ui_settings_SettingsViewModel2;

      ThemeManager com_galvelin_app_ui_theme_ThemeManager2;

      private LazyClassKeyProvider() {
      }
    }
  }

  /**
   * ViewModel component. One is built per ViewModelCBuilder.build(), with one unmemoized
   * SwitchingProvider for each ViewModel class.
   */
  public static final class ViewModelCImpl extends GalvelinApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The field initializer runs before the constructor body, so this reference is already set
     * when initialize passes it to each SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Raw Provider fields. Each is set once in initialize and read by getHiltViewModelMap.
     */
    private Provider aboutViewModelProvider;

    private Provider addonsViewModelProvider;

    private Provider dashboardViewModelProvider;

    private Provider detailsViewModelProvider;

    private Provider homeViewModelProvider;

    private Provider integrationsViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider playerViewModelProvider;

    private Provider profileViewModelProvider;

    private Provider searchViewModelProvider;

    private Provider settingsViewModelProvider;

    private Provider themeManagerProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // initialize runs inside the constructor, so all twelve fields are set before
      // getHiltViewModelMap can read them. A field left null would be rejected by the map
      // builder's put with NullPointerException.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id passed to each SwitchingProvider selects its case in get(); for example, id 4
      // reaches the HomeViewModel case. Ids follow the alphabetical order of the simple class
      // names (About, Addons, Dashboard, Details, ...), which is also the put order in both maps.
      this.aboutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addonsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.detailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.integrationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.themeManagerProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
    }

    /**
     * Maps each ViewModel class to its provider. A lookup for HomeViewModel returns
     * homeViewModelProvider, and each get() on it runs case 4 and returns a new HomeViewModel. The
     * map is rebuilt on every call, but the providers in it are this component's fields.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(12);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_AboutViewModel, aboutViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_addons_AddonsViewModel, addonsViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_DashboardViewModel, dashboardViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_details_DetailsViewModel, detailsViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_home_HomeViewModel, homeViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_IntegrationsViewModel, integrationsViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_MainViewModel, mainViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_player_PlayerViewModel, playerViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_profiles_ProfileViewModel, profileViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_search_SearchViewModel, searchViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_settings_SettingsViewModel, settingsViewModelProvider);
      builder.put(LazyClassKeyProvider.com_galvelin_app_ui_theme_ThemeManager, themeManagerProvider);
      ImmutableMap<String, Provider<ViewModel>> map = builder.buildOrThrow();
      return LazyClassKeyMap.of(map);
    }

    /**
     * An empty map: none of the twelve ViewModels is assisted, so every one is built through
     * getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.of();
    }

    /**
     * A second copy of the class-name strings, used by the provider map. The values must equal
     * those in ActivityCImpl.LazyClassKeyProvider, or a key found in the key map would have no
     * provider here.
     */
    public static final class LazyClassKeyProvider {
      static String com_galvelin_app_ui_MainViewModel = "com.galvelin.app.ui.MainViewModel";

      static String com_galvelin_app_ui_addons_AddonsViewModel = "com.galvelin.app.ui.addons.AddonsViewModel";

      static String com_galvelin_app_ui_details_DetailsViewModel = "com.galvelin.app.ui.details.DetailsViewModel";

      static String com_galvelin_app_ui_home_HomeViewModel = "com.galvelin.app.ui.home.HomeViewModel";

      static String com_galvelin_app_ui_player_PlayerViewModel = "com.galvelin.app.ui.player.PlayerViewModel";

      static String com_galvelin_app_ui_profiles_ProfileViewModel = "com.galvelin.app.ui.profiles.ProfileViewModel";

      static String com_galvelin_app_ui_search_SearchViewModel = "com.galvelin.app.ui.search.SearchViewModel";

      static String com_galvelin_app_ui_settings_AboutViewModel = "com.galvelin.app.ui.settings.AboutViewModel";

      static String com_galvelin_app_ui_settings_DashboardViewModel = "com.galvelin.app.ui.settings.DashboardViewModel";

      static String com_galvelin_app_ui_settings_IntegrationsViewModel = "com.galvelin.app.ui.settings.IntegrationsViewModel";

      static String com_galvelin_app_ui_settings_SettingsViewModel = "com.galvelin.app.ui.settings.SettingsViewModel";

      static String com_galvelin_app_ui_theme_ThemeManager = "com.galvelin.app.ui.theme.ThemeManager";

      AddonsViewModel com_galvelin_app_ui_addons_AddonsViewModel2;

      MainViewModel com_galvelin_app_ui_MainViewModel2;

      DetailsViewModel com_galvelin_app_ui_details_DetailsViewModel2;

      HomeViewModel com_galvelin_app_ui_home_HomeViewModel2;

      PlayerViewModel com_galvelin_app_ui_player_PlayerViewModel2;

      ProfileViewModel com_galvelin_app_ui_profiles_ProfileViewModel2;

      SearchViewModel com_galvelin_app_ui_search_SearchViewModel2;

      AboutViewModel com_galvelin_app_ui_settings_AboutViewModel2;

      DashboardViewModel com_galvelin_app_ui_settings_DashboardViewModel2;

      IntegrationsViewModel com_galvelin_app_ui_settings_IntegrationsViewModel2;

      SettingsViewModel com_galvelin_app_ui_settings_SettingsViewModel2;

      ThemeManager com_galvelin_app_ui_theme_ThemeManager2;

      private LazyClassKeyProvider() {
      }
    }

    /**
     * Unlike the singleton providers, these are stored without the DoubleCheck.provider call, so each get()
     * runs the constructor again and returns a new ViewModel. Their dependencies still come from
     * SingletonCImpl, so the ViewModels of every activity draw on the same singleton providers.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; selects the switch case that get() runs.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads root providers when it runs, so the first ViewModel that needs a
        // repository triggers that repository's construction. Case 3 has seven arguments: six come
        // from cached root providers and one from addonDao().
        switch (id) {
          case 0: // com.galvelin.app.ui.settings.AboutViewModel 
          // AboutViewModel gets the cached AppUpdateManager. If this is the first use,
          // OkHttpClient is built first, because AppUpdateManager depends on it.
          return (T) new AboutViewModel((AppUpdateManager) singletonCImpl.appUpdateManagerProvider.get());

          case 1: // com.galvelin.app.ui.addons.AddonsViewModel 
          return (T) new AddonsViewModel((AddonRepository) singletonCImpl.addonRepositoryProvider.get());

          case 2: // com.galvelin.app.ui.settings.DashboardViewModel 
          return (T) new DashboardViewModel(singletonCImpl.addonDao());

          case 3: // com.galvelin.app.ui.details.DetailsViewModel 
          // The argument order must match DetailsViewModel's constructor: DAO, source store, track
          // store, addon repository, subtitle repository, profile manager, sorting service.
          return (T) new DetailsViewModel(singletonCImpl.addonDao(), (SourceSelectionStore) singletonCImpl.sourceSelectionStoreProvider.get(), (PlaybackTrackSelectionStore) singletonCImpl.playbackTrackSelectionStoreProvider.get(), (AddonRepository) singletonCImpl.addonRepositoryProvider.get(), (SubtitleRepository) singletonCImpl.subtitleRepositoryProvider.get(), (ProfileConfigurationManager) singletonCImpl.profileConfigurationManagerProvider.get(), (StreamSortingService) singletonCImpl.streamSortingServiceProvider.get());

          case 4: // com.galvelin.app.ui.home.HomeViewModel 
          // The Context comes straight from the root's application context module, not from any
          // activity.
          return (T) new HomeViewModel((AddonRepository) singletonCImpl.addonRepositoryProvider.get(), singletonCImpl.addonDao(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.galvelin.app.ui.settings.IntegrationsViewModel 
          return (T) new IntegrationsViewModel((StremioAuthManager) singletonCImpl.stremioAuthManagerProvider.get(), (AddonRepository) singletonCImpl.addonRepositoryProvider.get());

          case 6: // com.galvelin.app.ui.MainViewModel 
          // MainViewModel and ProfileViewModel, case 8, receive the same cached
          // ProfileConfigurationManager.
          return (T) new MainViewModel(singletonCImpl.addonDao(), (ProfileConfigurationManager) singletonCImpl.profileConfigurationManagerProvider.get());

          case 7: // com.galvelin.app.ui.player.PlayerViewModel 
          return (T) new PlayerViewModel(singletonCImpl.addonDao());

          case 8: // com.galvelin.app.ui.profiles.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.addonDao(), (ProfileConfigurationManager) singletonCImpl.profileConfigurationManagerProvider.get());

          case 9: // com.galvelin.app.ui.search.SearchViewModel 
          return (T) new SearchViewModel((AddonRepository) singletonCImpl.addonRepositoryProvider.get());

          case 10: // com.galvelin.app.ui.settings.SettingsViewModel 
          return (T) new SettingsViewModel(singletonCImpl.addonDao());

          case 11: // com.galvelin.app.ui.theme.ThemeManager 
          // ThemeManager is registered in both maps and built per request like the other entries;
          // it needs only the DAO.
          return (T) new ThemeManager(singletonCImpl.addonDao());

          // Any id outside 0–11 throws AssertionError carrying that id; for example, a provider
          // made with id 12 throws AssertionError(12) on get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained-activity component. It holds one cached ActivityRetainedLifecycle and is the parent
   * of the activity and ViewModel components.
   */
  public static final class ActivityRetainedCImpl extends GalvelinApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * The self-reference is passed to the SwitchingProvider in initialize and to every
     * ActivityCBuilder.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first result, so getActivityRetainedLifecycle returns the same
      // lifecycle for the life of this component, while each new ActivityRetainedCImpl gets its
      // own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call. The activity component will share this retained component and
      // the root.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case switch for the retained level; 0 is its only valid id.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from the library's module and needs no inputs from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id throws AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. Its only injection fills TorrentService's engine field.
   */
  public static final class ServiceCImpl extends GalvelinApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectTorrentService(TorrentService torrentService) {
      injectTorrentService2(torrentService);
    }

    /**
     * The engine comes from a root DoubleCheck provider, so every TorrentService injected by this
     * root shares one TorrServerEngine.
     */
    private TorrentService injectTorrentService2(TorrentService instance) {
      TorrentService_MembersInjector.injectEngine(instance, (TorrServerEngine) singletonCImpl.torrServerEngineProvider.get());
      return instance;
    }
  }

  /**
   * Root component. It holds the context module and eighteen memoized providers, ids 0 through 17
   * in its SwitchingProvider, and injects GalvelinApplication.
   */
  public static final class SingletonCImpl extends GalvelinApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * The field initializer sets the self-reference before initialize runs, so each
     * SwitchingProvider receives a non-null root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Raw Provider fields, each wrapped in DoubleCheck in initialize. Child components read them
     * directly through their singletonCImpl link.
     */
    private Provider addonRepositoryProvider;

    private Provider appUpdateManagerProvider;

    private Provider introRepositoryProvider;

    private Provider playbackTrackSelectionStoreProvider;

    private Provider profileConfigurationManagerProvider;

    private Provider provideDatabaseProvider;

    private Provider provideImageLoaderProvider;

    private Provider provideIntroDbServiceProvider;

    private Provider provideOkHttpClientProvider;

    private Provider provideRetrofitProvider;

    private Provider provideStremioApiProvider;

    private Provider sourceSelectionStoreProvider;

    private Provider startupOptimizerProvider;

    private Provider streamSortingServiceProvider;

    private Provider stremioAuthManagerProvider;

    private Provider stremioAuthServiceProvider;

    private Provider subtitleRepositoryProvider;

    private Provider torrServerEngineProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      // The module is kept on a field because switch cases read
      // singletonCImpl.applicationContextModule whenever a context-needing provider is first used.
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Unlike the other bindings, the DAO has no cached provider: each call asks DatabaseModule
     * again. It passes the single cached GalvelinDatabase, so the database itself is constructed
     * once however often this runs.
     */
    private AddonDao addonDao() {
      return DatabaseModule_ProvideAddonDaoFactory.provideAddonDao((GalvelinDatabase) provideDatabaseProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider caches the first result and locks around first creation, so each
      // object is built at most once per root component.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<coil.ImageLoader>(singletonCImpl, 0));
      this.startupOptimizerProvider = DoubleCheck.provider(new SwitchingProvider<StartupOptimizer>(singletonCImpl, 2));
      this.sourceSelectionStoreProvider = DoubleCheck.provider(new SwitchingProvider<SourceSelectionStore>(singletonCImpl, 3));
      this.playbackTrackSelectionStoreProvider = DoubleCheck.provider(new SwitchingProvider<PlaybackTrackSelectionStore>(singletonCImpl, 4));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 7));
      this.provideStremioApiProvider = DoubleCheck.provider(new SwitchingProvider<StremioApiService>(singletonCImpl, 6));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<GalvelinDatabase>(singletonCImpl, 8));
      this.addonRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddonRepository>(singletonCImpl, 5));
      this.subtitleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SubtitleRepository>(singletonCImpl, 9));
      this.provideIntroDbServiceProvider = DoubleCheck.provider(new SwitchingProvider<IntroDbService>(singletonCImpl, 11));
      this.introRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IntroRepository>(singletonCImpl, 10));
      this.stremioAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<StremioAuthService>(singletonCImpl, 14));
      this.stremioAuthManagerProvider = DoubleCheck.provider(new SwitchingProvider<StremioAuthManager>(singletonCImpl, 13));
      this.profileConfigurationManagerProvider = DoubleCheck.provider(new SwitchingProvider<ProfileConfigurationManager>(singletonCImpl, 12));
      this.appUpdateManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateManager>(singletonCImpl, 15));
      this.streamSortingServiceProvider = DoubleCheck.provider(new SwitchingProvider<StreamSortingService>(singletonCImpl, 16));
      this.torrServerEngineProvider = DoubleCheck.provider(new SwitchingProvider<TorrServerEngine>(singletonCImpl, 17));
    }

    /**
     * Returns an empty immutable set, so this set holds no entries.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Reads the static field only to trigger its class initialisation.
      return ImmutableSet.of();
    }

    @Override
    public void injectGalvelinApplication(GalvelinApplication galvelinApplication) {
      // The public override forwards to the private helper, which also returns the instance.
      injectGalvelinApplication2(galvelinApplication);
    }

    /**
     * Each call yields a new builder holding only the root; the caller must supply the
     * SavedStateHandleHolder.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder on every call, linked only to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Order affects only when objects are first built. Asking for the ImageLoader first creates
     * OkHttpClient (id 1) and then the loader (id 0). StartupOptimizer (id 2) then reuses that
     * cached loader instead of creating a second one.
     */
    private GalvelinApplication injectGalvelinApplication2(GalvelinApplication instance) {
      GalvelinApplication_MembersInjector.injectImageLoader(instance, (coil.ImageLoader) provideImageLoaderProvider.get());
      GalvelinApplication_MembersInjector.injectStartupOptimizer(instance, (StartupOptimizer) startupOptimizerProvider.get());
      return instance;
    }

    /**
     * Root-level dispatcher: the id picks which object to build. The DoubleCheck wrapper placed
     * around each instance in initialize is what makes every result a singleton.
     */
    public static final class SwitchingProvider<T> implements Provider {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Tracing AddonRepository (id 5): it asks for the API service (id 6), which asks for
        // Retrofit (id 7), which asks for OkHttpClient (id 1); addonDao() then asks for the
        // database (id 8). Each is cached after its first call, so a later SubtitleRepository (id
        // 9) reuses the same API service and database.
        switch (id) {
          case 0: // image loader 
          return (T) ImageLoaderModule_ProvideImageLoaderFactory.provideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());

          case 1: // okhttp3.OkHttpClient 
          // OkHttpClient has no inputs. The image loader, Retrofit, the auth service and the
          // update manager all share this one instance.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

          case 2: // com.galvelin.app.StartupOptimizer 
          return (T) new StartupOptimizer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (coil.ImageLoader) singletonCImpl.provideImageLoaderProvider.get());

          case 3: // com.galvelin.app.data.player.SourceSelectionStore 
          return (T) new SourceSelectionStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.galvelin.app.data.player.PlaybackTrackSelectionStore 
          return (T) new PlaybackTrackSelectionStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.galvelin.app.data.repository.AddonRepository 
          return (T) new AddonRepository((StremioApiService) singletonCImpl.provideStremioApiProvider.get(), singletonCImpl.addonDao());

          case 6: // com.galvelin.app.data.remote.StremioApiService 
          // The API service and the intro service (id 11) are both made from the same cached
          // Retrofit.
          return (T) NetworkModule_ProvideStremioApiFactory.provideStremioApi((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 7: // retrofit2.Retrofit 
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit((OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());

          case 8: // com.galvelin.app.data.local.GalvelinDatabase 
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.galvelin.app.data.repository.SubtitleRepository 
          return (T) new SubtitleRepository((StremioApiService) singletonCImpl.provideStremioApiProvider.get(), singletonCImpl.addonDao());

          case 10: // com.galvelin.app.data.repository.IntroRepository 
          return (T) new IntroRepository((IntroDbService) singletonCImpl.provideIntroDbServiceProvider.get());

          case 11: // com.galvelin.app.data.remote.IntroDbService 
          return (T) NetworkModule_ProvideIntroDbServiceFactory.provideIntroDbService((Retrofit) singletonCImpl.provideRetrofitProvider.get());

          case 12: // com.galvelin.app.data.profile.ProfileConfigurationManager 
          // Needs the auth manager (id 13) and AddonRepository (id 5). Building this first
          // constructs the auth chain (ids 13, 14, 1) and the repository chain.
          return (T) new ProfileConfigurationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.addonDao(), (StremioAuthManager) singletonCImpl.stremioAuthManagerProvider.get(), (AddonRepository) singletonCImpl.addonRepositoryProvider.get());

          case 13: // com.galvelin.app.data.auth.StremioAuthManager 
          return (T) new StremioAuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), (StremioAuthService) singletonCImpl.stremioAuthServiceProvider.get());

          case 14: // com.galvelin.app.data.remote.StremioAuthService 
          return (T) new StremioAuthService((OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get());

          case 15: // com.galvelin.app.data.update.AppUpdateManager 
          return (T) new AppUpdateManager((OkHttpClient) singletonCImpl.provideOkHttpClientProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.galvelin.app.data.stream.StreamSortingService 
          // Has no dependencies, but is still cached, so every consumer shares one instance.
          return (T) new StreamSortingService();

          case 17: // com.galvelin.app.data.torrent.TorrServerEngine 
          return (T) new TorrServerEngine(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Ids outside 0–17 throw AssertionError with that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}

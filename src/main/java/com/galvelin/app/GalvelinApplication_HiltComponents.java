/*
 * Declares the app's component types, rooted at the singleton component, each as an abstract class
 * whose interface list decides what it can inject and expose. SingletonC injects the application,
 * ActivityC injects MainActivity and ServiceC takes TorrentService's injector, while the other
 * components only expose builders or ViewModel factories that Hilt's managers look up. Each nested
 * Builder is what a parent's entry point returns to create the child for one owner. An injected
 * Android class must appear in its component's list, or the cast to its injector in the matching
 * base class throws ClassCastException.
 */
package com.galvelin.app;

import com.galvelin.app.data.torrent.TorrentService_GeneratedInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the app, as Hilt generates it: each component is an abstract class
 * that implements the entry points installed in it. DaggerGalvelinApplication_HiltComponents_SingletonC
 * holds the implementations.
 */
public final class GalvelinApplication_HiltComponents {
  /**
   * Never instantiated; the class only groups the nested component types.
   */
  private GalvelinApplication_HiltComponents() {
  }

  /**
   * Built once by Hilt_GalvelinApplication. Its entry points let the application inject itself,
   * let fragments read the context-fix flag, and hand out builders for activity-retained and
   * service components.
   */
  public abstract static class SingletonC implements SingletonComponent, GalvelinApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Outlives a single activity instance across configuration changes. It hands out activity
   * component builders and the retained lifecycle object.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One per activity instance. Hilt_MainActivity casts it to MainActivity_GeneratedInjector in
   * inject, and DefaultViewModelFactories reads its ActivityEntryPoint when
   * getDefaultViewModelProviderFactory builds the activity's factory.
   */
  public abstract static class ActivityC implements ActivityComponent, MainActivity_GeneratedInjector,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Supplies the default ViewModel factories for fragments and the builder for views that live
   * inside a fragment.
   */
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Implements no injector, so no class is injected through this component.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Implements no injector either; it exists for views attached directly to an activity.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    public interface Builder extends ViewComponentBuilder {
    }
  }

  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Service component. Its TorrentService injector is the only member it adds beyond the base
   * component.
   */
  public abstract static class ServiceC implements ServiceComponent, TorrentService_GeneratedInjector,
      GeneratedComponent {
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}

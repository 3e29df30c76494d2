/*
 * Builds the app's object graph: the root holds the shared providers, and inner classes build
 * per-activity and per-fragment subcomponents that inject members. Startup goes through
 * inject(SlotApp), which hands SlotApp a dispatching injector keyed by activity class. When an
 * activity is injected, its map entry supplies a fresh builder, which is seeded with the activity
 * and built into a subcomponent. That subcomponent gives the activity a fragment dispatcher wired
 * the same way. Fragment subcomponents read the root's cached Preferences, ViewModelFactory,
 * Navigator and AuthChecker providers, so all fragments under one root share those instances.
 */
package com.prinelio.casino4.main.injection;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.v4.app.Fragment;

import com.prinelio.casino4.SlotApp;
import com.prinelio.casino4.SlotAppMembersInjector;
import com.prinelio.casino4.main.a_play.PlayActivity;
import com.prinelio.casino4.main.a_play.PlayActivityMembersInjector;
import com.prinelio.casino4.main.a_play.PlayFragment;
import com.prinelio.casino4.main.a_play.PlayFragmentMembersInjector;
import com.prinelio.casino4.main.a_play.PlayViewModel;
import com.prinelio.casino4.main.a_play.PlayViewModelFactory;
import com.prinelio.casino4.main.a_start.StartActivity;
import com.prinelio.casino4.main.a_start.StartActivityMembersInjector;
import com.prinelio.casino4.main.a_start.StartFragment;
import com.prinelio.casino4.main.a_start.StartFragmentMembersInjector;
import com.prinelio.casino4.main.a_start.StartViewModel;
import com.prinelio.casino4.main.a_start.StartViewModelFactory;
import com.prinelio.casino4.main.api.Api;
import com.prinelio.casino4.main.api.Repository;
import com.prinelio.casino4.main.utils.AuthChecker;
import com.prinelio.casino4.main.utils.AuthCheckerFactory;
import com.prinelio.casino4.main.utils.Navigator;
import com.prinelio.casino4.main.utils.NavigatorFactory;
import com.prinelio.casino4.main.utils.Preferences;
import com.prinelio.casino4.main.injection.AppModules.ApplicationModule;
import com.prinelio.casino4.main.injection.AppModules.NetworkModule;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from builder(), because the constructor is private and only Builder.build
 * calls it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Injects SlotApp with the activity dispatcher; it is created after activityInjectorProvider
   * because it captures that field's value when created.
   */
  private MembersInjector<SlotApp> slotAppMembersInjector;

  /**
   * Not cached: each get returns a new StartActivityBuilder, so every StartActivity injection gets
   * its own builder and subcomponent.
   */
  private Provider<StartActivityModule.StartActivitySubcomponent.Builder> startActivityBuilderProvider;

  /**
   * The same object as startActivityBuilderProvider, retyped so it can be a value in the activity
   * map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> startActivityBuilderInjectorProvider;

  private Provider<PlayActivityModule.PlayActivitySubcomponent.Builder> playActivityBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> playActivityBuilderInjectorProvider;

  /**
   * Maps StartActivity.class and PlayActivity.class to builder providers; the map holds providers,
   * so no builder is created until a lookup asks for one.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      activityBuilderMapProvider;

  /**
   * Dispatcher that SlotApp receives; it finds the injected activity's class in
   * activityBuilderMapProvider and runs that entry's builder.
   */
  private Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private Provider<Api> provideApiProvider;

  /**
   * Cached by DoubleCheck, so both view model providers share one Repository per component.
   */
  private Provider<Repository> provideRepositoryProvider;

  /**
   * Not cached here, so each request goes back through PlayViewModelFactory with the shared
   * repository.
   */
  private Provider<PlayViewModel> playViewModelProvider;

  /**
   * playViewModelProvider retyped as Provider<ViewModel> so it fits the view model map; same
   * object, no copy.
   */
  private Provider<ViewModel> playViewModelProvider2;

  private Provider<StartViewModel> startViewModelProvider;

  private Provider<ViewModel> startViewModelProvider2;

  /**
   * Class-to-provider map handed to ViewModelFactory; it has exactly the two view model classes as
   * keys.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * Cached, so there is one ViewModelFactory per component, and every fragment subcomponent reuses
   * it through a raw cast.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Always returns the Application given to the builder; build refuses to run without one.
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached per component and read directly by both kinds of fragment subcomponent.
   */
  private Provider<Preferences> providePreferencesProvider;

  private Provider<Navigator> navigatorProvider;

  private Provider<AuthChecker> authCheckerProvider;

  /**
   * Builder.build has already checked the application and filled in default modules, so initialize
   * can read every builder field.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Callers must pass an Application through application(...) before build(); builder().build()
   * with nothing set throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Anonymous factory with no cache; the builder it returns is an inner class, so it can later
    // reach this component's providers.
    this.startActivityBuilderProvider = new Factory<StartActivityModule.StartActivitySubcomponent.Builder>() {
      @SuppressWarnings("unchecked")
      @Override
      public StartActivityModule.StartActivitySubcomponent.Builder get() {
        return new StartActivityBuilder();
      }
    };
    // Raw cast: Provider is invariant in its type argument, so the builder provider cannot be
    // assigned to the map's value type directly; erasure means no runtime check happens here.
    this.startActivityBuilderInjectorProvider =
        (Provider) startActivityBuilderProvider;
    this.playActivityBuilderProvider = new Factory<PlayActivityModule.PlayActivitySubcomponent.Builder>() {
      @SuppressWarnings("unchecked")
      @Override
      public PlayActivityModule.PlayActivitySubcomponent.Builder get() {
        return new PlayActivityBuilder();
      }
    };
    this.playActivityBuilderInjectorProvider =
        (Provider) playActivityBuilderProvider;
    // The size hint of 2 matches the two puts; keys are activity classes and values stay lazy
    // providers.
    this.activityBuilderMapProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(2)
            .put(StartActivity.class, startActivityBuilderInjectorProvider)
            .put(PlayActivity.class, playActivityBuilderInjectorProvider)
            .build();
    // Depends on the map, so it must come after activityBuilderMapProvider is assigned.
    this.activityInjectorProvider = DispatchingAndroidInjector_Factory.create(activityBuilderMapProvider);
    this.slotAppMembersInjector = SlotAppMembersInjector.create(activityInjectorProvider);
    // networkModule is not null here, because build creates a default NetworkModule when none was
    // set.
    this.provideApiProvider = ProvideApiFactory.create(builder.networkModule);
    // DoubleCheck builds the Repository on first get and returns that same instance afterwards, so
    // everything that needs a repository shares it.
    this.provideRepositoryProvider =
        DoubleCheck.provider(ProvideRepositoryFactory.create(builder.networkModule, provideApiProvider));
    // A no-op members injector means no fields are injected into the view model after it is built;
    // the repository is the only dependency wired here.
    this.playViewModelProvider =
        PlayViewModelFactory.create(MembersInjectors.<PlayViewModel>noOp(), provideRepositoryProvider);
    this.playViewModelProvider2 =
            (Provider) playViewModelProvider;
    this.startViewModelProvider =
        StartViewModelFactory.create(MembersInjectors.<StartViewModel>noOp(), provideRepositoryProvider);
    this.startViewModelProvider2 =
            (Provider) startViewModelProvider;
    // Keys are the concrete view model classes, which is what ViewModelFactory looks up first;
    // values are the retyped providers from the lines above.
    this.viewModelMapProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(PlayViewModel.class, playViewModelProvider2)
            .put(StartViewModel.class, startViewModelProvider2)
            .build();
    // The factory captures the map provider, so the map is read when the cached ViewModelFactory
    // is first created.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(viewModelMapProvider));
    // Wraps the Application the builder checked, so the preferences factory always gets a non-null
    // Application.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.providePreferencesProvider =
        DoubleCheck.provider(ProvidePreferencesFactory.create(builder.applicationModule, applicationProvider));
    // NavigatorFactory.create takes no providers, so Navigator has no dependencies in this graph;
    // DoubleCheck makes it one per component.
    this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create());
    this.authCheckerProvider = DoubleCheck.provider(AuthCheckerFactory.create());
  }

  /**
   * This is the only injection entry point on the root; activities and fragments are injected
   * through the dispatcher chain it installs.
   */
  @Override
  public void inject(SlotApp slotApp) {
    slotAppMembersInjector.injectMembers(slotApp);
  }

  /**
   * Only the Application is settable; networkModule and applicationModule have no setters here, so
   * build fills them with default instances.
   */
  private static final class Builder implements AppComponent.Builder {
    private NetworkModule networkModule;

    private ApplicationModule applicationModule;

    private Application application;

    @Override
    public AppComponent.Builder application(Application application) {
      return setApplication(application);
    }

    @Override
    public AppComponent build() {
      // Defaults are created before the Application check, so a build that fails still leaves
      // these fields set.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      // The Application is the only required input; it is checked here because setApplication may
      // never have been called.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull rejects null at once, so build's own check only catches the case where this
     * method was never called.
     */
    public Builder setApplication(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Holds one StartActivity between seedInstance and build; the dispatching injector seeds the
   * activity before building, so build's null check only fails if that order is broken.
   */
  private final class StartActivityBuilder extends StartActivityModule.StartActivitySubcomponent.Builder {
    private StartActivity activity;

    @Override
    public StartActivityModule.StartActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(StartActivity.class.getCanonicalName() + " must be set");
      }
      // Each build creates a new subcomponent with its own fragment map, tied to this one activity
      // instance.
      return new StartActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StartActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same contract as StartActivityBuilder, but for PlayActivity: seed first, then build.
   */
  private final class PlayActivityBuilder extends PlayActivityModule.PlayActivitySubcomponent.Builder {
    private PlayActivity activity;

    @Override
    public PlayActivityModule.PlayActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(PlayActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Per-activity graph for StartActivity: it owns a fragment builder map and dispatcher, and
   * reaches the root's shared providers through DaggerAppComponent.this.
   */
  private final class StartActivitySubcomponentImpl implements StartActivityModule.StartActivitySubcomponent {
    private MembersInjector<StartActivity> startActivityMembersInjector;

    private Provider<StartFragmentModule.StartFragmentSubcomponent.Builder> startFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        startFragmentBuilderInjectorProvider;

    private Provider<PlayFragmentModule.PlayFragmentSubcomponent.Builder> playFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        playFragmentBuilderInjectorProvider;

    private Provider<Map<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>>
        fragmentBuilderMapProvider;

    private Provider<DispatchingAndroidInjector<Fragment>>
        supportFragmentInjectorProvider;

    @SuppressWarnings("unchecked")
    private StartActivitySubcomponentImpl(StartActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StartActivityBuilder builder) {
      // Uncached, like the activity builders: each fragment injection gets a new
      // StartFragmentBuilder of this subcomponent.
      this.startFragmentBuilderProvider =
          new dagger.internal.Factory<StartFragmentModule.StartFragmentSubcomponent.Builder>() {
            @SuppressWarnings("unchecked")
            @Override
            public StartFragmentModule.StartFragmentSubcomponent.Builder get() {
              return new StartFragmentBuilder();
            }
          };
      // Raw cast so the builder provider can be a value in the fragment map, as with the activity
      // map.
      this.startFragmentBuilderInjectorProvider =
          (Provider) startFragmentBuilderProvider;
      this.playFragmentBuilderProvider =
          new dagger.internal.Factory<PlayFragmentModule.PlayFragmentSubcomponent.Builder>() {
            @SuppressWarnings("unchecked")
            @Override
            public PlayFragmentModule.PlayFragmentSubcomponent.Builder get() {
              return new PlayFragmentBuilder();
            }
          };
      this.playFragmentBuilderInjectorProvider =
          (Provider) playFragmentBuilderProvider;
      // Both fragment classes are registered, so a StartActivity can host either one; put order
      // differs from the activity map, but entries are found by class key.
      this.fragmentBuilderMapProvider =
          MapProviderFactory.<Class<? extends Fragment>,
              AndroidInjector.Factory<? extends Fragment>>
              builder(2)
              .put(PlayFragment.class, playFragmentBuilderInjectorProvider)
              .put(StartFragment.class, startFragmentBuilderInjectorProvider)
              .build();
      // This is the dispatcher that StartActivity receives; it must be assigned before the members
      // injector that captures it.
      this.supportFragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(fragmentBuilderMapProvider);
      // Injecting StartActivity gives it this fragment dispatcher, which fragments later use to
      // inject themselves through this subcomponent.
      this.startActivityMembersInjector =
          StartActivityMembersInjector.create(supportFragmentInjectorProvider);
    }

    @Override
    public void inject(StartActivity activity) {
      startActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Inner class of this subcomponent; PlayActivitySubcomponentImpl declares its own classes with
     * the same name and behaviour.
     */
    private final class StartFragmentBuilder extends StartFragmentModule.StartFragmentSubcomponent.Builder {
      private StartFragment fragment;

      @Override
      public StartFragmentModule.StartFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              StartFragment.class.getCanonicalName() + " must be set");
        }
        return new StartFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StartFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class PlayFragmentBuilder extends PlayFragmentModule.PlayFragmentSubcomponent.Builder {
      private PlayFragment fragment;

      @Override
      public PlayFragmentModule.PlayFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(PlayFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PlayFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Leaf graph: it keeps no providers of its own apart from a retyped view of the root's
     * ViewModelFactory provider.
     */
    private final class StartFragmentSubcomponentImpl implements StartFragmentModule.StartFragmentSubcomponent {
      private MembersInjector<StartFragment> startFragmentMembersInjector;

      private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

      @SuppressWarnings("unchecked")
      private StartFragmentSubcomponentImpl(StartFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final StartFragmentBuilder builder) {
        // Raw cast reuses the root's cached provider as Provider<ViewModelProvider.Factory>;
        // ViewModelFactory implements that interface, so fragments get the single shared factory.
        this.viewModelFactoryProvider = (Provider) DaggerAppComponent.this.viewModelFactoryProvider;
        // StartFragment receives all four shared singletons, read from the outer root rather than
        // from the activity subcomponent.
        this.startFragmentMembersInjector =
            StartFragmentMembersInjector.create(
                DaggerAppComponent.this.providePreferencesProvider,
                viewModelFactoryProvider,
                DaggerAppComponent.this.navigatorProvider,
                DaggerAppComponent.this.authCheckerProvider);
      }

      @Override
      public void inject(StartFragment fragment) {
        startFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Same shape as StartFragmentSubcomponentImpl, but PlayFragment needs only the view model
     * factory and preferences.
     */
    private final class PlayFragmentSubcomponentImpl implements PlayFragmentModule.PlayFragmentSubcomponent {
      private MembersInjector<PlayFragment> playFragmentMembersInjector;

      private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

      @SuppressWarnings("unchecked")
      private PlayFragmentSubcomponentImpl(PlayFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PlayFragmentBuilder builder) {
        // Same retyped view of the root's cached ViewModelFactory provider, so Play and Start
        // fragments share one factory.
        this.viewModelFactoryProvider = (Provider) DaggerAppComponent.this.viewModelFactoryProvider;
        // Argument order here is factory then preferences, unlike the Start fragment injector,
        // which takes preferences first.
        this.playFragmentMembersInjector =
            PlayFragmentMembersInjector.create(
                viewModelFactoryProvider,
                DaggerAppComponent.this.providePreferencesProvider);
      }

      @Override
      public void inject(PlayFragment fragment) {
        playFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }

  /**
   * Per-activity graph for PlayActivity; it wires the same two fragment entries as the Start
   * subcomponent, using its own inner builder and subcomponent classes.
   */
  private final class PlayActivitySubcomponentImpl implements PlayActivityModule.PlayActivitySubcomponent {
    private MembersInjector<PlayActivity> playActivityMembersInjector;

    private Provider<StartFragmentModule.StartFragmentSubcomponent.Builder> startFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        startFragmentBuilderInjectorProvider;

    private Provider<PlayFragmentModule.PlayFragmentSubcomponent.Builder> playFragmentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        playFragmentBuilderInjectorProvider;

    private Provider<Map<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>>
        fragmentBuilderMapProvider;

    private Provider<DispatchingAndroidInjector<Fragment>>
        fragmentInjectorProvider;

    @SuppressWarnings("unchecked")
    private PlayActivitySubcomponentImpl(PlayActivityBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayActivityBuilder builder) {
      // Builders created here are this subcomponent's own StartFragmentBuilder, not the one nested
      // in StartActivitySubcomponentImpl.
      this.startFragmentBuilderProvider =
          new dagger.internal.Factory<StartFragmentModule.StartFragmentSubcomponent.Builder>() {
            @SuppressWarnings("unchecked")
            @Override
            public StartFragmentModule.StartFragmentSubcomponent.Builder get() {
              return new StartFragmentBuilder();
            }
          };
      this.startFragmentBuilderInjectorProvider =
          (Provider) startFragmentBuilderProvider;
      this.playFragmentBuilderProvider =
          new dagger.internal.Factory<PlayFragmentModule.PlayFragmentSubcomponent.Builder>() {
            @SuppressWarnings("unchecked")
            @Override
            public PlayFragmentModule.PlayFragmentSubcomponent.Builder get() {
              return new PlayFragmentBuilder();
            }
          };
      this.playFragmentBuilderInjectorProvider =
          (Provider) playFragmentBuilderProvider;
      // Both fragment classes are registered, so PlayActivity can host a StartFragment as well as
      // a PlayFragment.
      this.fragmentBuilderMapProvider =
          MapProviderFactory.<Class<? extends Fragment>,
              AndroidInjector.Factory<? extends Fragment>>
              builder(2)
              .put(PlayFragment.class, playFragmentBuilderInjectorProvider)
              .put(StartFragment.class, startFragmentBuilderInjectorProvider)
              .build();
      // Must be assigned before the members injector below, which captures it.
      this.fragmentInjectorProvider = DispatchingAndroidInjector_Factory.create(fragmentBuilderMapProvider);
      // PlayActivity receives only the fragment dispatcher; the shared singletons reach its
      // fragments, not the activity.
      this.playActivityMembersInjector =
          PlayActivityMembersInjector.create(fragmentInjectorProvider);
    }

    @Override
    public void inject(PlayActivity activity) {
      playActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Seed-then-build contract as elsewhere; build fails with IllegalStateException if no
     * PlayFragment was seeded.
     */
    private final class PlayFragmentBuilder extends PlayFragmentModule.PlayFragmentSubcomponent.Builder {
      private PlayFragment fragment;

      @Override
      public PlayFragmentModule.PlayFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(PlayFragment.class.getCanonicalName() + " must be set");
        }
        return new PlayFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PlayFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    private final class StartFragmentBuilder extends StartFragmentModule.StartFragmentSubcomponent.Builder {
      private StartFragment fragment;

      @Override
      public StartFragmentModule.StartFragmentSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(
              StartFragment.class.getCanonicalName() + " must be set");
        }
        return new StartFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(StartFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Resolves the same shared providers as the Play fragment graph under StartActivity, so
     * behaviour does not depend on the host activity.
     */
    private final class PlayFragmentSubcomponentImpl implements PlayFragmentModule.PlayFragmentSubcomponent {
      private MembersInjector<PlayFragment> playFragmentMembersInjector;

      private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

      @SuppressWarnings("unchecked")
      private PlayFragmentSubcomponentImpl(PlayFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PlayFragmentBuilder builder) {
        // Retyped view of the root's cached ViewModelFactory provider.
        this.viewModelFactoryProvider = (Provider) DaggerAppComponent.this.viewModelFactoryProvider;
        this.playFragmentMembersInjector =
            PlayFragmentMembersInjector.create(
                viewModelFactoryProvider,
                DaggerAppComponent.this.providePreferencesProvider);
      }

      @Override
      public void inject(PlayFragment fragment) {
        playFragmentMembersInjector.injectMembers(fragment);
      }
    }

    /**
     * Lets a StartFragment hosted in PlayActivity get the same four shared singletons it would get
     * under StartActivity.
     */
    private final class StartFragmentSubcomponentImpl implements StartFragmentModule.StartFragmentSubcomponent {
      private MembersInjector<StartFragment> startFragmentMembersInjector;

      private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

      @SuppressWarnings("unchecked")
      private StartFragmentSubcomponentImpl(StartFragmentBuilder builder) {
        assert builder != null;
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final StartFragmentBuilder builder) {
        // Same raw-cast reuse of the root's cached ViewModelFactory provider.
        this.viewModelFactoryProvider = (Provider) DaggerAppComponent.this.viewModelFactoryProvider;
        this.startFragmentMembersInjector =
            StartFragmentMembersInjector.create(
                DaggerAppComponent.this.providePreferencesProvider,
                viewModelFactoryProvider,
                DaggerAppComponent.this.navigatorProvider,
                DaggerAppComponent.this.authCheckerProvider);
      }

      @Override
      public void inject(StartFragment fragment) {
        startFragmentMembersInjector.injectMembers(fragment);
      }
    }
  }
}

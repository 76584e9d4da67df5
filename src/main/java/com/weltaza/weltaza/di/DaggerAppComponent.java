/*
 * Wires the app's object graph: initialize builds every provider once when the component is
 * created, and the inject methods then fill the members of WeltaZaApp, GitlGlideModule,
 * LocationManager and MainActivity from those providers. Providers wrapped in DoubleCheck create
 * their object on the first get and return that same object afterwards, so SharedPreferences,
 * SharedPreferencesService, the no-auth OkHttpClient and NewLocationManager are shared within one
 * component. Activity injection goes through a map that holds only MainActivity, and its
 * subcomponent builder must be seeded with the activity before build.
 */
package com.weltaza.weltaza.di;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.weltaza.weltaza.WeltaZaApp;
import com.weltaza.weltaza.WeltaZaApp_MembersInjector;
import com.weltaza.weltaza.network.NetworkModule;
import com.weltaza.weltaza.network.NetworkModule_ProvidesNoAuthOkHttpClientFactory;
import com.weltaza.weltaza.network.interceptors.CommonHeadersInterceptor_Factory;
import com.weltaza.weltaza.react.domain.LocationManager;
import com.weltaza.weltaza.react.domain.LocationManager_MembersInjector;
import com.weltaza.weltaza.react.rnn.MainActivity;
import com.weltaza.weltaza.react.rnn.MainActivity_MembersInjector;
import com.weltaza.weltaza.services.SharedPreferencesService;
import com.weltaza.weltaza.services.SharedPreferencesService_Factory;
import com.weltaza.weltaza.utils.GitlGlideModule;
import com.weltaza.weltaza.utils.GitlGlideModule_MembersInjector;
import com.weltaza.weltaza.utils.NewLocationManager;
import com.weltaza.weltaza.utils.NewLocationManager_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

  private CommonHeadersInterceptor_Factory commonHeadersInterceptorProvider;

  private Provider<OkHttpClient> providesNoAuthOkHttpClientProvider;

  private Provider<WeltaZaApp> applicationProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private Provider<NewLocationManager> newLocationManagerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Only MainActivity has an entry; the raw Provider cast lets the subcomponent builder provider
   * stand in for the map's factory type.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return Collections
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Each call makes a new dispatching injector from a fresh map.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * No fragment injectors are bound, so both fragment dispatchers are built from empty maps; the
   * raw Map cast only bridges the generic types.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            (Map)
                Collections
                    .<Class<? extends Fragment>,
                            Provider<AndroidInjector.Factory<? extends Fragment>>>
                        emptyMap());
  }

  private DispatchingAndroidInjector<android.app.Fragment>
      getDispatchingAndroidInjectorOfAppFragment() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(
            (Map)
                Collections
                    .<Class<? extends android.app.Fragment>,
                            Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>
                        emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get returns a new subcomponent builder, so every MainActivity injection starts with its
    // own unseeded builder.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    // The application provider is set first because the SharedPreferences, header interceptor and
    // location manager factories below all read it; the raw casts let it serve where a Provider of
    // another type is expected.
    this.applicationProvider = InstanceFactory.create(builder.application);
    this.provideSharedPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSharedPreferencesFactory.create((Provider) this.applicationProvider));

    Provider<SharedPreferencesService> sharedPreferencesServiceProvider = DoubleCheck.provider(SharedPreferencesService_Factory.create(this.provideSharedPreferencesProvider));
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    // Unlike the providers around it, this one is not wrapped in DoubleCheck; here it is passed
    // only to the OkHttpClient factory on the next line, whose result is cached.
    this.commonHeadersInterceptorProvider = CommonHeadersInterceptor_Factory.create(this.applicationProvider);
    this.providesNoAuthOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesNoAuthOkHttpClientFactory.create(builder.networkModule, this.commonHeadersInterceptorProvider));
    this.newLocationManagerProvider = DoubleCheck.provider(NewLocationManager_Factory.create((Provider) this.applicationProvider));
  }

  @Override
  public void inject(WeltaZaApp application) {
    injectWeltaZaApp(application);
  }

  @Override
  public void inject(GitlGlideModule gitlGlideModule) {
    injectGitlGlideModule(gitlGlideModule);
  }

  @Override
  public void inject(LocationManager locationManager) {
    injectLocationManager(locationManager);
  }

  private WeltaZaApp injectWeltaZaApp(WeltaZaApp instance) {
    WeltaZaApp_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    WeltaZaApp_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    WeltaZaApp_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfAppFragment());
    // The service and its SharedPreferences are built on first use and reused by later injections.
    WeltaZaApp_MembersInjector.injectSharedPreferencesService(instance, this.sharedPreferencesServiceProvider.get());
    return instance;
  }

  private GitlGlideModule injectGitlGlideModule(GitlGlideModule instance) {
    // The no-auth client is created on the first injection, and the same client goes to every
    // later GlideModule injection.
    GitlGlideModule_MembersInjector.injectOkHttpClient(instance, this.providesNoAuthOkHttpClientProvider.get());
    return instance;
  }

  private LocationManager injectLocationManager(LocationManager instance) {
    // Every LocationManager receives the same NewLocationManager, created from the application on
    // first use.
    LocationManager_MembersInjector.injectLocationManager(instance, this.newLocationManagerProvider.get());
    return instance;
  }

  private final class MainActivitySubcomponentBuilder extends MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivitySubcomponent build() {
      // seedInstance must run before build and rejects null, so a builder that was never seeded
      // fails here with the activity class name.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class MainActivitySubcomponentImpl
      implements
          MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * MainActivity receives only the support-fragment injector, taken from the outer component, so
     * it gets the same kind of empty-map dispatcher that the app receives.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      return instance;
    }
  }

  private static final class Builder implements AppComponent.Builder {
    private WeltaZaApp application;

    private NetworkModule networkModule;

    private Builder() {}

    @Override
    public AppComponent build() {
      // This builder has no setter for networkModule, so the field is always null here and a new
      // NetworkModule is made for each component.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The application is the one required input; the application setter already rejects null, so
      // this catches only a builder that was never given one.
      if (application == null) {
        throw new IllegalStateException(WeltaZaApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public AppComponent.Builder application(WeltaZaApp application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}

/*
 * Runs the app's start-up in a fixed order in onCreate. It builds the Dagger component and injects
 * the @Inject fields, then hands the injected preferences service to Registry. It then loads
 * stored data and starts the SDK with the key and endpoints read from string resources. Last, it
 * registers the native screen creators under the names that navigation looks up. The injector
 * getters return the injected dispatchers, so they return null if called before onCreate has run.
 */
package com.weltaza.weltaza;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactPackage;
import com.reactnativenavigation.NavigationApplication;
import com.welbeto.Configuration;
import com.welbeto.WelbeTo;
import com.weltaza.weltaza.di.AppComponent;
import com.weltaza.weltaza.di.DaggerAppComponent;
import com.weltaza.weltaza.react.WeltaZaReactPackage;
import com.weltaza.weltaza.react.rnn.ui.OfferBookmarksCreator;
import com.weltaza.weltaza.react.rnn.ui.OfferRewardsCreator;
import com.weltaza.weltaza.react.rnn.ui.OfferSearchCreator;
import com.weltaza.weltaza.services.SharedPreferencesService;
import com.weltaza.weltaza.services.StorageService;
import com.weltaza.weltaza.utils.Registry;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasFragmentInjector;

/**
 * The application: builds the object graph, loads what was stored, starts the SDK against the
 * endpoints of the app's settings and registers the native screens that navigation shows.
 */
public class WeltaZaApp extends NavigationApplication implements HasActivityInjector, HasFragmentInjector {
    /**
     * Package-private so that the members injector in this package can assign the field.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> fragmentInjector;

    @Inject
    SharedPreferencesService sharedPreferencesService;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        // The navigation base must finish its own setup before the graph and the screens are
        // created.
        super.onCreate();
        appComponent = DaggerAppComponent.builder().application(this).build();
        // Fills the @Inject fields; until this line they are all null.
        appComponent.inject(this);

        // Depends on the injection above; done earlier, Registry would receive null.
        Registry.sharedPreferencesService = sharedPreferencesService;
        Registry.register(this, sharedPreferencesService);
        // Stored data is loaded before the SDK starts.
        new StorageService().loadAll();

        WelbeTo.init(getString(R.string.weltaza_integration_key), this, new Configuration.Builder()
                .setAuthGraphApiEndpoint(getString(R.string.weltaza_auth_api_url))
                .setDefaultGraphApiEndpoint(getString(R.string.weltaza_default_api_url))
                .setStatsApiEndpoint(getString(R.string.weltaza_stats_api_url))
                .build());

        // Each creator is registered under the name that navigation uses to build that native
        // screen.
        registerExternalComponent("OfferBookmarks", new OfferBookmarksCreator());
        registerExternalComponent("OfferRewards", new OfferRewardsCreator());
        registerExternalComponent("OfferSearch", new OfferSearchCreator());
    }

    @Override
    protected List<ReactPackage> getPackages() {
        // The only React package the app adds.
        return Collections.singletonList(new WeltaZaReactPackage());
    }

    public AppComponent getAppComponent() {
        // Null until onCreate has built the component.
        return appComponent;
    }

    /** The app's own preferences, where its settings are stored. */
    public SharedPreferences getSharedPreferences() {
        // Overloads the framework method: always opens the private preferences file named
        // WeltaZaApp.
        return getSharedPreferences("WeltaZaApp", Context.MODE_PRIVATE);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return fragmentInjector;
    }
}

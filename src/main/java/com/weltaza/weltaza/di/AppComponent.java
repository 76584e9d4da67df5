/*
 * Root injector for the app: it injects WeltaZaApp through AndroidInjector, plus GitlGlideModule
 * and LocationManager, and it is built from a builder that takes the app.
 */
package com.weltaza.weltaza.di;

import com.weltaza.weltaza.WeltaZaApp;
import com.weltaza.weltaza.react.domain.LocationManager;
import com.weltaza.weltaza.utils.GitlGlideModule;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<WeltaZaApp> {
    void inject(GitlGlideModule module);

    void inject(LocationManager locationManager);

    interface Builder {
        AppComponent build();

        Builder application(WeltaZaApp application);
    }
}

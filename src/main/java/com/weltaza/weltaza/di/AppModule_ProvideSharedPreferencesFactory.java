/*
 * Supplies SharedPreferences by taking a Context from the given provider and calling
 * AppModule.provideSharedPreferences. The factory keeps no instance, so each get call asks the
 * context provider again and repeats the lookup; the DoubleCheck wrapper in DaggerAppComponent is
 * what makes the result a single shared instance.
 */
package com.weltaza.weltaza.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final Provider<Context> applicationContextProvider;

  public AppModule_ProvideSharedPreferencesFactory(
      Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(applicationContextProvider);
  }

  public static SharedPreferences provideInstance(
      Provider<Context> applicationContextProvider) {
    return proxyProvideSharedPreferences(applicationContextProvider.get());
  }

  public static AppModule_ProvideSharedPreferencesFactory create(
      Provider<Context> applicationContextProvider) {
    return new AppModule_ProvideSharedPreferencesFactory(
        applicationContextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(
      Context applicationContext) {
    // A null result from provideSharedPreferences fails here with the given message instead of
    // reaching callers.
    return Preconditions.checkNotNull(
        AppModule.provideSharedPreferences(applicationContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

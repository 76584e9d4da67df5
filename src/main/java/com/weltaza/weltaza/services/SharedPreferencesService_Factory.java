/*
 * Supplies SharedPreferencesService instances for dependency injection: create wraps a
 * SharedPreferences provider, and each get builds a new service from whatever that provider
 * returns at that moment.
 */
package com.weltaza.weltaza.services;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SharedPreferencesService_Factory implements Factory<SharedPreferencesService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesService_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesService get() {
    return provideInstance(sharedPreferencesProvider);
  }

  public static SharedPreferencesService provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // No instance is kept here, so two get calls give two separate services, each with its own
    // main-thread Handler.
    return new SharedPreferencesService(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesService_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesService_Factory(sharedPreferencesProvider);
  }
}

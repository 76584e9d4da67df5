/*
 * Builds NewLocationManager instances for dependency injection from a Context provider; each get
 * asks the provider for a Context and constructs a new manager, and nothing is cached here.
 */
package com.weltaza.weltaza.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for an {@link NewLocationManager}
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewLocationManager_Factory implements Factory<NewLocationManager> {
  private final Provider<Context> contextProvider;

  public NewLocationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewLocationManager get() {
    return provideInstance(contextProvider);
  }

  public static NewLocationManager provideInstance(Provider<Context> contextProvider) {
    // This runs in the same package, which the package-private constructor requires.
    return new NewLocationManager(contextProvider.get());
  }

  public static NewLocationManager_Factory create(Provider<Context> contextProvider) {
    return new NewLocationManager_Factory(contextProvider);
  }
}

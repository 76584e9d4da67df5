/*
 * Gives Dagger a way to build CommonHeadersInterceptor: create wraps a provider of Context, and
 * every get call asks that provider for a context and passes it to a new interceptor, so no
 * instance is shared between calls.
 */
package com.weltaza.weltaza.network.interceptors;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new interceptor for the application context on each call.
 */
public final class CommonHeadersInterceptor_Factory implements Factory<CommonHeadersInterceptor> {
  private final Provider<? extends Context> contextProvider;

  private CommonHeadersInterceptor_Factory(Provider<? extends Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonHeadersInterceptor get() {
    return new CommonHeadersInterceptor(contextProvider.get());
  }

  public static CommonHeadersInterceptor_Factory create(Provider<? extends Context> contextProvider) {
    return new CommonHeadersInterceptor_Factory(contextProvider);
  }
}

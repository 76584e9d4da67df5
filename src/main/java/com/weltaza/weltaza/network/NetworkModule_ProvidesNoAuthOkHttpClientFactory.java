/*
 * A Dagger Factory that holds the module and the interceptor's provider. Each get() asks the
 * provider for an interceptor and passes it to the module's method, so every call builds a new
 * OkHttpClient.
 */
package com.weltaza.weltaza.network;

import com.weltaza.weltaza.network.interceptors.CommonHeadersInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Makes the no-auth client from the module and the interceptor that the graph provides.
 */
public final class NetworkModule_ProvidesNoAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<CommonHeadersInterceptor> commonHeadersInterceptorProvider;

  private NetworkModule_ProvidesNoAuthOkHttpClientFactory(NetworkModule module,
      Provider<CommonHeadersInterceptor> commonHeadersInterceptorProvider) {
    this.module = module;
    this.commonHeadersInterceptorProvider = commonHeadersInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return module.providesNoAuthOkHttpClient(commonHeadersInterceptorProvider.get());
  }

  /**
   * The only way to obtain a factory, because the constructor is private.
   */
  public static NetworkModule_ProvidesNoAuthOkHttpClientFactory create(NetworkModule module,
      Provider<CommonHeadersInterceptor> commonHeadersInterceptorProvider) {
    return new NetworkModule_ProvidesNoAuthOkHttpClientFactory(module, commonHeadersInterceptorProvider);
  }
}

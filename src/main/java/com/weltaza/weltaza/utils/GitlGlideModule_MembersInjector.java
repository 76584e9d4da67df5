/*
 * Sets GitlGlideModule's package-private OkHttpClient field directly, so this helper has to sit in
 * the same package.
 */
package com.weltaza.weltaza.utils;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GitlGlideModule_MembersInjector {
  public static void injectOkHttpClient(GitlGlideModule instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }
}

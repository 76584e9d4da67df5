package com.weltaza.weltaza.network.interceptors;

import android.content.Context;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers that every request of the app carries: which app sends it and the language of
 * the device.
 */
public class CommonHeadersInterceptor implements Interceptor {
    private final String userAgent;

    @Inject
    public CommonHeadersInterceptor(Context context) {
        this.userAgent = context.getPackageName() + " (Android " + android.os.Build.VERSION.RELEASE + ")";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build();
        return chain.proceed(request);
    }
}

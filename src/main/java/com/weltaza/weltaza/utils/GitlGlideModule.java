/*
 * Configures the Glide image loader with a 64 MiB memory cache and RGB_565 decoding by default,
 * and routes GlideUrl network loads through the app's injected OkHttpClient.
 */
package com.weltaza.weltaza.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;
import com.weltaza.weltaza.WeltaZaApp;

import java.io.InputStream;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class GitlGlideModule implements GlideModule {

    @Inject
    OkHttpClient okHttpClient;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 64 * 1024 * 1024 = 67,108,864 bytes for the in-memory LRU cache of decoded resources.
        builder.setMemoryCache(new LruResourceCache(64 * 1024 * 1024));
        // Prefers RGB_565, at 2 bytes per pixel instead of 4 and with no alpha channel, wherever
        // the image allows it.
        builder.setDefaultRequestOptions(
                new RequestOptions().format(DecodeFormat.PREFER_RGB_565));
    }

    /**
     * The application context must be a WeltaZaApp, or the cast throws.
     */
    @Override
    public void registerComponents(Context context, Glide glide, com.bumptech.glide.Registry registry) {

        ((WeltaZaApp)context.getApplicationContext()).getAppComponent().inject(this);
        // The injection above must run first, because the factory takes the field's value now and
        // a later injection would not reach it.
        glide.getRegistry().replace(GlideUrl.class, InputStream.class,  new OkHttpUrlLoader.Factory(okHttpClient));
    }
}

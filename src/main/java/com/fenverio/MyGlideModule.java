/*
 * Configures Glide for the whole app, replacing the default disk cache with one in the app's
 * internal cache directory that is capped at CACHE_SIZE bytes.
 */
package com.fenverio;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private final static int CACHE_SIZE = 10 * 1024 * 1024; //10mb cache

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(MyApp.getInstance().getApplicationContext(), CACHE_SIZE));
    }
}

/*
 * Kotlin Function0 whose invoke result depends on id; it calls one of two ImageLoaderModule
 * builders with the stored Context.
 */
package com.galvelin.app.di;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ImageLoaderSupplier implements Function0 {
    /**
     * Only 0 is special; every other value, negative ones included, takes the image loader branch.
     */
    public final int id;
    public final Context context;

    public ImageLoaderSupplier(Context context, int id) {
        this.id = id;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // id 0 builds the memory cache, any other id the image loader
        switch (this.id) {
            case 0:
                return ImageLoaderModule.buildMemoryCache(this.context);
            default:
                return ImageLoaderModule.buildImageLoader(this.context);
        }
    }
}

/*
 * Adapts a Glide load to the image handler's listener. Each target holds the listener and url
 * given at construction, and Glide's ready or failed callbacks become onBitmapLoaded or
 * onBitmapFailed on that listener.
 */
package com.alipay.arome.ext_client_sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Keeps the listener and url so each request reports its own result.
 */
class ImageLoadTarget extends CustomTarget {
    public final ICKImageHandler.LoadImageListener loadListener;
    public final String requestUrl;

    public ImageLoadTarget(ICKImageHandler.LoadImageListener loadListener, String requestUrl) {
        // CustomTarget's no-size constructor asks Glide for the resource at its original size.
        super();
        this.loadListener = loadListener;
        this.requestUrl = requestUrl;
    }

    /**
     * Left empty because this target keeps no reference to the resource that would need clearing.
     */
    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
        // Assumes the loaded resource is a Bitmap; any other type throws ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        if (loadListener != null) {
            // A non-null listener always gets the bitmap here.
            loadListener.onBitmapLoaded(bitmap);
        } else if (loadListener != null) {
            loadListener.onBitmapFailed(new Exception("load bitmap failed url =" + requestUrl));
        }
    }

    /**
     * Failure carries the request url in its message; with a null listener the result is dropped.
     */
    @Override
    public final void onLoadFailed(@Nullable Drawable errorDrawable) {
        if (loadListener != null) {
            loadListener.onBitmapFailed(new Exception("load bitmap failed url =" + requestUrl));
        }
    }
}

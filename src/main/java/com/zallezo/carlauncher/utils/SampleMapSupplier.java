/*
 * Decodes the bundled sample_map drawable with the resources of the given SurfaceView, producing a
 * new Bitmap on every get call; BitmapFactory returns null if decoding fails.
 */
package com.zallezo.carlauncher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceView;

import androidx.core.util.Supplier;

import jallatec.launcher3.R;

/**
 * 从资源加载示例地图 Bitmap
 */
public final class SampleMapSupplier implements Supplier<Bitmap> {

    private final SurfaceView surfaceView;

    public SampleMapSupplier(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    @Override
    public Bitmap get() {
        return BitmapFactory.decodeResource(surfaceView.getResources(), R.drawable.sample_map);
    }
}

/*
 * Holds the outcome of one image load in final fields that are set once by one of two
 * constructors. The one-argument form always records failure with zero id and size. The
 * three-argument form takes success, width and height from the bitmap, so a null bitmap gives a
 * failure that still keeps the id passed in.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;

/** An image a canvas asked for: loaded (bitmap, size and the id native code knows it by) or failed. */
public class CKCanvasImageLoadResult {
    public final String url;
    public final boolean success;
    public final Bitmap bitmap;
    public final int id;
    public final int width;
    public final int height;

    /** A failed load. */
    public CKCanvasImageLoadResult(String url) {
        this.url = url;
        this.success = false;
        this.bitmap = null;
        this.id = 0;
        this.width = 0;
        this.height = 0;
    }

    public CKCanvasImageLoadResult(String url, Bitmap bitmap, int id) {
        this.url = url;
        this.success = bitmap != null;
        this.bitmap = bitmap;
        this.id = id;
        this.width = bitmap == null ? 0 : bitmap.getWidth();
        this.height = bitmap == null ? 0 : bitmap.getHeight();
    }
}

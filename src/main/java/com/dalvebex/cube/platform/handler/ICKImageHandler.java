/*
 * Declares asynchronous image loading. loadImage starts a load at a requested size and reports to
 * LoadImageListener. The task id it returns is what cancel takes.
 */
package com.dalvebex.cube.platform.handler;

import android.graphics.Bitmap;

import java.util.Map;

public interface ICKImageHandler {
    /** Starts loading; returns a task id for cancel. */
    String loadImage(String url, int requestWidth, int requestHeight, Map<String, Object> extData, LoadImageListener loadListener);

    void cancel(String taskId);

    /**
     * Reports either the loaded bitmap or the exception that ended the load.
     */
    interface LoadImageListener {
        void onBitmapLoaded(Bitmap bitmap);

        void onBitmapFailed(Exception e);
    }
}

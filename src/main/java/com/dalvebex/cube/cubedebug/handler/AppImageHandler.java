/*
 * Loads images for the platform's image hook, either at once from the APK assets or asynchronously
 * through Picasso. Asset URLs are decoded on the calling thread and reported right away with an
 * empty task id. Other URLs get a DefaultTarget, stored in tasks under its id, whose callbacks
 * remove it and forward the result to the listener. Picasso requests are always started on the
 * main thread, posted there when loadImage runs on another thread, and cancel uses the same id as
 * the Picasso tag.
 */
package com.dalvebex.cube.cubedebug.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppImageHandler implements ICKImageHandler {

    /**
     * Returns null if the asset cannot be opened, since the IOException is swallowed, and also
     * when BitmapFactory cannot decode the stream.
     */
    public static Bitmap getBitmap(String path, Context context) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
        }
        return bitmap;
    }

    /**
     * Holds a strong reference to each pending target, keyed by task id, until its callback or
     * cancel removes it; a concurrent map because loadImage and cancel can run on any thread.
     */
    private Map<String, Target> tasks = new ConcurrentHashMap<>();

    /**
     * Bound to the main looper, where the Picasso request is built whenever loadImage is called
     * off the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public String loadImage(final String imageUrl, final int width, final int height, Map<String, Object> userData,
                            final LoadImageListener loadImageListener) {

        if (!TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("asset")) {
            Bitmap bitmap = getBitmap(imageUrl.replace("asset://", ""), ContextHolder.getApplicationContext());
            loadImageListener.onBitmapLoaded(bitmap);
            return "";
        }

        // The task id is the target's hash code as a string, so the same value keys tasks and tags
        // the Picasso request.
        final DefaultTarget defaultTarget = new DefaultTarget(loadImageListener, imageUrl, width, height);
        tasks.put(defaultTarget.taskId, defaultTarget);
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            Message message = Message.obtain(handler, new Runnable() {
                @Override
                public void run() {
                    try {
                        RequestCreator creator = Picasso.with(ContextHolder.getApplicationContext()).load(imageUrl).tag(
                            defaultTarget.taskId);
                        if (width > 0 && height > 0) {
                            creator.resize(width, height).centerInside();
                        }
                        creator.into(defaultTarget);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Queued ahead of other pending main-thread messages, while the task id is still
            // returned at once, before the request is built.
            handler.sendMessageAtFrontOfQueue(message);

        } else {
            try {
                RequestCreator creator = Picasso.with(ContextHolder.getApplicationContext()).load(imageUrl).tag(
                    defaultTarget.taskId);
                // Resizing happens only when both sizes are positive; centerInside keeps the
                // aspect ratio inside the width by height box.
                if (width > 0 && height > 0) {
                    creator.resize(width, height).centerInside();
                }
                // Only this main-thread branch decodes to RGB_565; the posted branch keeps
                // Picasso's default config.
                creator.config(Bitmap.Config.RGB_565);
                creator.into(defaultTarget);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return defaultTarget.taskId;
    }

    @Override
    public void cancel(final String taskId) {
        // The target is released at once, and cancelTag, like the load, runs only on the main
        // thread, posted through the bridge manager when called from elsewhere.
        tasks.remove(taskId);
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            CBBridgeSdkManager.getInstance().postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Picasso.with(ContextHolder.getApplicationContext()).cancelTag(taskId);
                }
            });
        } else {
            Picasso.with(ContextHolder.getApplicationContext()).cancelTag(taskId);
        }
    }

    /**
     * Picasso target that forwards results to the platform listener and drops itself from tasks
     * when done; the one-argument constructor leaves url, width and height unset.
     */
    public class DefaultTarget implements Target {
        public DefaultTarget(LoadImageListener loadImageListener) {
            this.loadImageListener = loadImageListener;
        }

        public DefaultTarget(LoadImageListener loadImageListener, String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.loadImageListener = loadImageListener;
        }

        /**
         * Set during construction from the identity hash code, since DefaultTarget does not
         * override hashCode.
         */
        String taskId = String.valueOf(hashCode());
        LoadImageListener loadImageListener;

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            tasks.remove(taskId);
            // The error drawable is not passed on; the listener always receives null here.
            loadImageListener.onBitmapFailed(null);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            tasks.remove(taskId);
            loadImageListener.onBitmapLoaded(bitmap);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }

        private String url;
        private int width;
        private int height;

    }
}

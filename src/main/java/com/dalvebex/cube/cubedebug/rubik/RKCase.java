/*
 * Helpers that native code calls for downloading, URI matching and delayed callbacks. Each is tied
 * back to its native caller through the opaque long ptr that is handed to the native callbacks.
 * download fetches on a fresh background thread through RKResourceLoader and reports either the
 * bytes or an error code and reason. waitFor either blocks the calling thread or posts to its
 * looper, then calls back.
 */
package com.dalvebex.cube.cubedebug.rubik;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.Executors;

public class RKCase {

    public static void download(String url, long ptr) {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                RKResourceLoader.getFileBuffer(url, false, new RKResourceLoader.GetFileBufferCallback() {
                    @Override
                    public void fail(int code, String reason) {
                        callbackDownload(ptr, null, code, reason);
                    }

                    @Override
                    public void result(byte[] value) {
                        // A null or empty buffer is reported as failure code -1, so native code
                        // only sees success when there is data.
                        if (null != value && value.length > 0) {
                            callbackDownload(ptr, value, 0, null);
                        } else {
                            fail(-1, "read file failed: unknow");
                        }
                    }
                });
            }
        });
    }

    public static boolean matched(String uri) {
        Uri parsedUri = Uri.parse(uri);
        return TextUtils.equals("rubik", parsedUri.getScheme()) && TextUtils.equals("/file", parsedUri.getPath());
    }

    public static void waitFor(final int time, final long ptr) {
        // A thread without a looper waits here and calls back itself, so waitFor returns after
        // the callback and the same thread can wait again, also from inside the callback.
        if (null == Looper.myLooper()) {
            SystemClock.sleep(time * 1000L);
            callback(ptr);
            return;
        }

        // Handler() binds to this thread's looper, so the callback later runs on this same thread;
        // time is in seconds, so 2 gives a 2000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callback(ptr);
            }
        }, time * 1000);
    }

    private native static void callbackDownload(long ptr, byte[] value, int code, String reason);

    private native static void callback(long ptr);

}

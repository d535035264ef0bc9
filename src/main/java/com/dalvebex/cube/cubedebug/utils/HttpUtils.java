/*
 * doGetStringSync opens the connection, reads a 2xx body in full and always disconnects, then
 * calls the callback on the same thread. Because it blocks on the network, it must not run on
 * Android's main thread.
 */
package com.dalvebex.cube.cubedebug.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Plain HTTP GETs for the debug screens. */
public class HttpUtils {
    /**
     * Used for both connecting and reading, so a dead host can cost up to ten seconds in each
     * phase.
     */
    private static final int TIMEOUT_MS = 10000;

    public interface CallBack {
        /** The body as text, or null when the request failed or did not answer 2xx. */
        void onRequestComplete(String result);
    }

    /** Runs the GET on the calling thread and hands the body to the callback. */
    public static void doGetStringSync(String url, CallBack callBack) {
        String result = null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code >= 200 && code <= 299) {
                InputStream in = connection.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                in.close();
                // The body is decoded as UTF-8 whatever charset the server names.
                result = out.toString("UTF-8");
            }
        } catch (Exception e) {
            // Any failure, such as a bad URL, a timeout or an I/O error, becomes a null result
            // instead of an exception.
            result = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The callback runs after the disconnect and outside the try, so its own exceptions reach
        // the caller.
        if (callBack != null) {
            callBack.onRequestComplete(result);
        }
    }
}

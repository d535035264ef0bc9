/*
 * getJs builds the URL, then calls HttpUtils.doGetStringSync. That call runs its callback before
 * returning, so the one-element array carries the body out. The caller is blocked for the whole
 * request.
 */
package com.dalvebex.cube.cubedebug.utils;

import android.text.TextUtils;

import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.rubik.RKSocket;

/**
 * Fetches a page's script for the debug screens: a full path is fetched as it is; any other path
 * is fetched from the debug server the debug connection last reached (its saved ip and port).
 */
public class JsFetchUtil {

    /** The script's text, or null when it could not be fetched. */
    public static String getJs(String path, boolean isFullPath) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        String url = path;
        if (!isFullPath) {
            String ip = RKSocket.getLastIp(CubeDebug.getApplicationContext());
            String port = RKSocket.getLastPort(CubeDebug.getApplicationContext());
            if (TextUtils.isEmpty(ip)) {
                return null;
            }
            url = "http://" + ip + (TextUtils.isEmpty(port) ? "" : ":" + port) + (path.startsWith("/") ? "" : "/") + path;
        }
        final String[] result = new String[1];
        HttpUtils.doGetStringSync(url, new HttpUtils.CallBack() {
            @Override
            public void onRequestComplete(String body) {
                result[0] = body;
            }
        });
        return result[0];
    }
}

/*
 * Static helpers for the platform layer: storage directory lookup, recursive delete, asset
 * reading, pooled bitmaps and canvases, network-type labelling and a lazily resolved files
 * directory. Most methods reach the application Context through ContextHolder. getBitmap acquires
 * bitmaps from BitmapManager, and pushCache hands a canvas's bitmap back to it.
 */
package com.dalvebex.cube.platform.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvebex.cube.platform.common.CKLocalCache;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.context.ContextHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;

public class CKSDKUtils {

    /**
     * Shared draw filters that clear no flags and both add anti-aliasing; the smoothing one also
     * turns on bitmap filtering.
     */
    public static PaintFlagsDrawFilter paintFlagsSmoothingDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static PaintFlagsDrawFilter paintFlagsNonSmoothingDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG);

    private static final String TAG = "CKSDKUtils";

    /**
     * Display labels returned by getNetworkType.
     */
    private static final String NETWORK_TYPE_NONE = "无网络";
    private static final String NETWORK_TYPE_WIFI = "Wi-Fi";
    private static final String NETWORK_TYPE_MOBILE_2G = "2G 蜂窝网络";
    private static final String NETWORK_TYPE_MOBILE_3G = "3G 蜂窝网络";
    private static final String NETWORK_TYPE_MOBILE_4G = "4G 蜂窝网络";
    private static final String NETWORK_TYPE_UNKNOWN = "未知网络类型";

    public static boolean checkVivo() {
        // Exact, case-sensitive match on Build.BRAND.
        return TextUtils.equals(Build.BRAND, "vivo");
    }

    /**
     * Returns null when the platform reports no external cache directory, e.g. when external
     * storage is unavailable.
     */
    public static String getExternalCacheDirectory() {
        File path = ContextHolder.getApplicationContext().getExternalCacheDir();
        if (path != null) {
            return path.toString();
        }
        return null;
    }

    public static String getExternalFileDirectory() {
        File path = ContextHolder.getApplicationContext().getExternalFilesDir(null);
        if (path != null) {
            return path.toString();
        }
        return null;
    }

    public static String getApplicationFileDirectory() {
        File path = ContextHolder.getApplicationContext().getFilesDir();
        if (path != null) {
            return path.toString();
        }
        return null;
    }

    public static boolean mkdirs(String path) {
        File directory = new File(path);
        // Returns true whenever something already exists at the path, whether or not it is a
        // directory. Otherwise it returns the result of creating the directory and any missing
        // parents.
        if (!directory.exists()) {
            return directory.mkdirs();
        }
        return true;
    }

    public static boolean rmrf(String path) {
        File file = new File(path);
        // A path that does not exist returns false; a plain file is deleted directly.
        if (!file.isDirectory()) {
            if (file.isFile()) {
                return file.delete();
            } else {
                return false;
            }
        }
        File[] files = file.listFiles();
        // Child delete results are ignored, but the final delete of the directory fails if
        // anything inside remains, so its result stands for the whole tree.
        for (File child : files) {
            if (child.isFile()) {
                child.delete();
            } else if (child.isDirectory()) {
                rmrf(child.getAbsolutePath());
            }
        }
        return file.delete();
    }

    public static int getHash(Object object) {
        // null hashes to 0.
        return object == null ? 0 : object.hashCode();
    }

    public static void setCurrentThreadName(String name) {
        Thread.currentThread().setName(name);
    }

    public static byte[] getFromAssets(String fileName) {
        InputStream inputStream = null;
        try {
            ContextHolder.getApplicationContext().getResources().getAssets().list("");
            inputStream = ContextHolder.getApplicationContext().getResources().getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read. Any exception is
            // printed and null is returned, and the finally block closes the stream either way.
            int size = inputStream.available();

            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            return buffer;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static String[] getAssetList(String dirPath) {
        try {
            return ContextHolder.getApplicationContext().getResources().getAssets().list(dirPath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getPlatformObject(Object cacheModel, int type) {
        // A CKLocalCache is unwrapped by reading the requested type; anything else is already the
        // platform object.
        if (cacheModel instanceof CKLocalCache) {
            return ((CKLocalCache) cacheModel).read(type);
        } else {
            return cacheModel;
        }
    }

    public static BitmapManager.BitmapObject getBitmap(int width, int height) {
        // Both sides must be positive: a 0 by 100 request is logged and returns null.
        if ((width > 0) && (height > 0)) {
            return BitmapManager.getInstance().acquireBitmap_CP(width, height);
        } else {
            CKLogUtil.e("CKSDKUtils", "getBitmap size error!");
            return null;
        }
    }

    public static CKCanvas getCanvas(double width, double height, boolean opaque, boolean flip) {
        CKCanvas cKCanvas = new CKCanvas(width, height, opaque, flip);
        // The filter is only applied when CKCanvas managed to create its canvas.
        if (cKCanvas.canvas != null) {
            cKCanvas.canvas.setDrawFilter(paintFlagsSmoothingDrawFilter);
        }
        return cKCanvas;
    }

    public static void pushCache(CKCanvas cKCanvas) {
        if (cKCanvas != null) {
            // Hands the bitmap back to the pool, detaches it from the canvas and sets isCmd. A
            // canvas with no bitmap is left alone, so a second push does nothing.
            if (cKCanvas.bitmap != null) {
                BitmapManager.getInstance().pushCache(cKCanvas.bitmap);
                cKCanvas.bitmap = null;
                cKCanvas.canvas = null;
                cKCanvas.isCmd = true;
            }
        }
    }

    @SuppressLint("MissingPermission")
    public static String getNetworkType() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager)
                ContextHolder.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = null;
        // A failure while querying is printed and treated like no active network.
        try {
            activeNetInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activeNetInfo == null) {
            return NETWORK_TYPE_NONE;
        }
        int activeNetType = activeNetInfo.getType();
        if (activeNetType == ConnectivityManager.TYPE_WIFI) {
            return NETWORK_TYPE_WIFI;
        } else if (activeNetType == ConnectivityManager.TYPE_MOBILE) {
            int activeSubType = activeNetInfo.getSubtype();
            // Subtypes are compared against TelephonyManager constants. GPRS, EDGE and CDMA are
            // 2G. EVDO_0 (5) up to but excluding LTE (13) is 3G, so HSDPA (8) maps to 3G. LTE and
            // every higher value, including later generations, get the 4G label, and other lower
            // subtypes fall to unknown.
            if (activeSubType == TelephonyManager.NETWORK_TYPE_GPRS
                    || activeSubType == TelephonyManager.NETWORK_TYPE_EDGE
                    || activeSubType == TelephonyManager.NETWORK_TYPE_CDMA) {
                return NETWORK_TYPE_MOBILE_2G;
            } else if ((activeSubType >= TelephonyManager.NETWORK_TYPE_EVDO_0)
                    && (activeSubType < TelephonyManager.NETWORK_TYPE_LTE)) {
                return NETWORK_TYPE_MOBILE_3G;
            } else if (activeSubType >= TelephonyManager.NETWORK_TYPE_LTE) {
                return NETWORK_TYPE_MOBILE_4G;
            }
            return NETWORK_TYPE_UNKNOWN;
        } else {
            return NETWORK_TYPE_UNKNOWN;
        }
    }

    /**
     * Cached files directory, either set explicitly by setExternalFilesDir or resolved lazily on
     * the first get.
     */
    private static String sExternalFilesDir;

    public static String getExternalFilesDir() {
        initDirsIfNeed();
        return sExternalFilesDir;
    }

    public static void setExternalFilesDir(String path) {
        sExternalFilesDir = path;
        CKLogUtil.i("CKSDKUtils",
                String.format(Locale.getDefault(),
                        "setExternalFilesDir sExternalFilesDir: %s",
                        sExternalFilesDir));
    }

    private static void initDirsIfNeed() {
        // Resolution runs only while the value is null, so an explicit setter call wins. A null
        // from the reflective call leaves the value null, and resolution is retried on the next
        // get.
        if (sExternalFilesDir == null) {
            try {
                // A static no-argument getExternalFilesDir is looked up by class name and invoked
                // reflectively. If the class is absent or the call fails, the app's internal files
                // directory is used instead.
                Class clazz = Class.forName("com.alipay.mobile.antcube.util.CKFileUtils");
                Method method = clazz.getMethod("getExternalFilesDir");
                method.setAccessible(true);
                sExternalFilesDir  = (String) method.invoke(null);
            } catch (ClassNotFoundException e) {
                //use default files dirs
                sExternalFilesDir = ContextHolder.getApplicationContext().getFilesDir().getAbsolutePath();
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                sExternalFilesDir = ContextHolder.getApplicationContext().getFilesDir().getAbsolutePath();
            }
            CKLogUtil.i("CKSDKUtils", String.format(Locale.getDefault(), "initDirsIfNeed sExternalFilesDir: %s", sExternalFilesDir));
        }
    }
}

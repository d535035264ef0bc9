/*
 * Reports device and display facts from android.os.Build, CubeKit and the default display;
 * deviceIMEI always returns an empty string.
 */
package com.dalvebex.cube.cubedebug;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.dalvebex.cube.cubebridge.CubeKit;

public class Environment {

    public static String deviceFirm() {
        return Build.BRAND;
    }

    public static String deviceIMEI() {
        return "";
    }

    public static String deviceMode() {
        return Build.PRODUCT;
    }

    public static String engineVersion() {
        return CubeKit.getVersion();
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * getRealMetrics gives the full display size without subtracting system decorations. This
     * needs CubeDebug to return a non-null application context, because the result is dereferenced
     * directly.
     */
    public static int screenHeight() {
        Context context = CubeDebug.getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * Uses the same lookup as screenHeight but returns widthPixels.
     */
    public static int screenWidth() {
        Context context = CubeDebug.getApplicationContext();
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels;
    }
}

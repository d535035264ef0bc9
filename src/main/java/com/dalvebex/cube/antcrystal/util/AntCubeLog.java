/*
 * Routes log messages at error, debug, info, verbose and warning levels to LogCatLog under one
 * shared tag. It also holds string constants for a business error type, an event business type, a
 * version key and four event codes.
 */
package com.dalvebex.cube.antcrystal.util;

import com.dalvebex.cube.antcrystal.third.LogCatLog;

public class AntCubeLog {

    /**
     * Every method below logs under this tag. It is static but not final, so assigning it changes
     * the tag for all later messages.
     */
    private static String TAG = "cb_AntCube";

    public static void e(String msg) {
        LogCatLog.e(TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        LogCatLog.e(TAG, msg, e);
    }

    public static void d(String msg) {
        LogCatLog.d(TAG, msg);
    }

    public static void i(String msg) {
        LogCatLog.i(TAG, msg);
    }

    public static void v(String msg) {
        LogCatLog.v(TAG, msg);
    }

    public static void w(String msg) {
        LogCatLog.w(TAG, msg);
    }

    public final static String ERROR_TYPE_CUBE = "Biz_cube";

    private static String EVENT_BIZ_TYPE = "cubeengine";

    private static String EVENT_VERSION = "version";

    public static String EVENT_CODE_ENGINE_START = "101115";

    public static String EVENT_CODE_PAGE_START = "101113";

    public static String EVENT_CODE_SINGLE_PAGE_START = "101116";

    public static String EVENT_CODE_APP_START = "101114";
}

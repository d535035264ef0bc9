/*
 * Holds process-wide SDK settings and pushes them to native code. initEnv reads the neon flag and
 * a log bitmask from CKConfigUtil, builds the mask from the static isShow* flags when none is
 * configured, then enables the native code cache from a system property. setLogLevel keeps the
 * Java flags and the native log level in step; writing a flag directly does not reach native code.
 */
package com.dalvebex.cube.platform.api;

import android.app.Application;
import android.os.Environment;

import com.dalvebex.cube.platform.BuildConfig;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.reflect.Method;

/**
 * General environment settings, such as debug mode, log levels and code cache.
 */
public class CKEnvironment {
    public static final String CK_SDK_VERSION = BuildConfig.CUBE_RELEASE_VERSION;
    public static final String CK_SDK_MAIN_VERSION = BuildConfig.CUBE_RELEASE_MAIN_VERSION;
    /** constants */
    public static final String OS = "android";
    public static final String DEFAULT_JSFM_VERSION = "";
    /**
     * Bits of the log mask that setLogLevel decodes; all four together give 15.
     */
    public static final int CONFIG_JS_LOG = 0x01;
    public static final int CONFIG_DEBUG_LOG = 0x01 << 1;
    public static final int CONFIG_INFO_LOG = 0x01 << 2;
    public static final int CONFIG_ERROR_LOG = 0x01 << 3;

    /** fields */
    public static Application sApplication;
    public static boolean isDebug;
    public static boolean isShowJSLog = true;
    public static boolean isShowErrorLog = true;
    public static boolean isShowInfoLog = true;
    public static boolean isShowDebugLog;
    public static boolean enableCodeCache = true;
    /**
     * Sampled once when the class is initialised, so a later mount or unmount is not seen.
     */
    private static final boolean isExternalStorageAvailable = existsExternalStorage();

    /**
     * The native side gets false whenever external storage was not mounted at class load, whatever
     * enable says.
     */
    public static void enableCodeCache(boolean enable) {
        nativeEnableCodeCache(isExternalStorageAvailable && enable);
    }

    private static native void nativeEnableCodeCache(boolean enable);

    /**
     * check if external storage available for runtime
     * @return true, if sdcard is available; otherwise false
     */
    private static boolean existsExternalStorage() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getCubeUaInfo() {
        return "CubeKit/" + CK_SDK_VERSION;
    }

    private static Class<?> sSystemProperties;
    private static Method sIntPropertiesMethod;

    /**
     * Reads an integer through the hidden android.os.SystemProperties.getInt by reflection,
     * caching the Class and Method in static fields after the first lookup. Any failure, including
     * a missing class or method, prints the stack trace and yields defaultValue.
     */
    public static int getSystemPropertyInt(String propertyName, int defaultValue) {
        try {
            if (sSystemProperties == null) {
                sSystemProperties = Class.forName("android.os.SystemProperties");
            }
            if (sIntPropertiesMethod == null) {
                sIntPropertiesMethod = sSystemProperties.getMethod("getInt", String.class, int.class);
            }
            sIntPropertiesMethod.setAccessible(true);
            // getInt is static, so invoke ignores the receiver argument.
            return (int) sIntPropertiesMethod.invoke(sSystemProperties, propertyName, defaultValue);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return defaultValue;
    }

    public static void initEnv() {
        initNeon(CKConfigUtil.getBooleanConfig("cube_neon", false));
        // -1 means no mask is configured; any negative config value takes the same path.
        int def = -1;
        int log = CKConfigUtil.getIntConfig("cube_log_config", def);
        // Example: with the default flags (JS, info and error on, debug off) the mask becomes
        // 1|4|8 = 13.
        if (log < 0) {
            log = 0;
            if (isShowJSLog) {
                log |= CONFIG_JS_LOG;
            }
            if (isShowDebugLog) {
                log |= CONFIG_DEBUG_LOG;
            }
            if (isShowInfoLog) {
                log |= CONFIG_INFO_LOG;
            }
            if (isShowErrorLog) {
                log |= CONFIG_ERROR_LOG;
            }
        }
        setLogLevel(log);
        // Code cache stays on unless the property holds a value other than 1; a reflection failure
        // also returns 1.
        boolean codeCache = getSystemPropertyInt("debug.cube.codecache", 1) == 1;
        enableCodeCache(codeCache);
    }

    private static native void initNeon(boolean neonMode);
    private static native void initLogLevel(int level);

    public static native void setBacktraceEnable(boolean enable);

    /**
     * Negative levels are clamped to 0, which turns every isShow* flag off. Example: level 6 sets
     * debug and info, clears JS and error, then passes 6 to native.
     */
    public static void setLogLevel(int level) {
        if(level < 0) {
            level = 0;
        }
        CKLogUtil.i("init", "Log config level is " + level);
        isShowJSLog = ((level & CKEnvironment.CONFIG_JS_LOG) > 0);
        isShowDebugLog = ((level & CKEnvironment.CONFIG_DEBUG_LOG) > 0);
        isShowInfoLog = ((level & CKEnvironment.CONFIG_INFO_LOG) > 0);
        isShowErrorLog = ((level & CKEnvironment.CONFIG_ERROR_LOG) > 0);
        initLogLevel(level);
    }
}

/*
 * Wraps System.loadLibrary and System.load so a failure becomes an error log and a false return
 * instead of an exception.
 */
package com.dalvebex.cube.antcrystal.third;

import android.util.Log;

/** Loads native libraries and reports whether the load worked. */
public class LibraryLoadUtils {
    private static final String TAG = "LibraryLoadUtils";

    /** Loads lib&lt;name&gt;.so from the app's library path. */
    public static boolean load(String libName, ClassLoader classLoader) {
        try {
            System.loadLibrary(libName);
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "load " + libName + " fail", t);
            return false;
        }
    }

    /** Loads a library by its file path, or by name when isName is set. */
    public static boolean loadLibraryHasResult(String path, boolean isName, ClassLoader classLoader) {
        try {
            // With isName, path is a bare name such as "foo" that maps to libfoo.so; otherwise it
            // must be an absolute file path for System.load.
            if (isName) {
                System.loadLibrary(path);
            } else {
                System.load(path);
            }
            return true;
        } catch (Throwable t) {
            Log.e(TAG, "load " + path + " fail", t);
            return false;
        }
    }
}

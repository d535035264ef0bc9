/*
 * Returns the SDK version string from a native method.
 */
package com.dalvebex.cube.antcrystal.api;

public class CubeVersion {

    private static native String getSDKVersion();

    public static String getVersion() {
        return getSDKVersion();
    }
}

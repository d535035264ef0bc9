/*
 * Passes the standard and current token maps, colour replacements, a dark-mode flag and an
 * incremental flag to native code in one call.
 */
package com.dalvebex.cube.cubecore.jni;

import java.util.Map;

/** Calls into the engine's native library (libcube); they need it loaded (CubeLibrary). */
public class CKThemeTokenJni {
    public static native void nativeUpdateToken(Map<String, Integer> standardTokens, Map<String, Integer> currentTokens, Map<Integer, Integer> replaceColors, boolean isDarkMode, boolean incremental);
}

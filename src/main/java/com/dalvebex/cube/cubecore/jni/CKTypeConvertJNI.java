/*
 * Converts a font-weight string to an int in native code.
 */
package com.dalvebex.cube.cubecore.jni;

/** Calls into the engine's native library (libcube); they need it loaded (CubeLibrary). */
public class CKTypeConvertJNI {
    public static native int fontWeightWithString(String value);
}

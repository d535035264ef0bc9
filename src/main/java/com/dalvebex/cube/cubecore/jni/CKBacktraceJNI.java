/*
 * Calling backtraceStart before the library is loaded throws UnsatisfiedLinkError.
 */
package com.dalvebex.cube.cubecore.jni;

/** Calls into the engine's native library (libcube); they need it loaded (CubeLibrary). */
public class CKBacktraceJNI {
    public static native void backtraceStart(String tag);
}

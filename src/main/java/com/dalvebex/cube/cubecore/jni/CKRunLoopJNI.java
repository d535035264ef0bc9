/*
 * Hands a long callback value, an id and one argument to native code.
 */
package com.dalvebex.cube.cubecore.jni;

/** Calls into the engine's native library (libcube); they need it loaded (CubeLibrary). */
public class CKRunLoopJNI {
    public static native void callNativeFunc(long callback, String id, Object arg);
}

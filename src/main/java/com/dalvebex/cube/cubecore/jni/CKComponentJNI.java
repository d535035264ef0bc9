/*
 * Static native hooks that report display observation and animation start, end and cancel to the
 * engine. End and cancel take identical parameters, so only the method chosen tells them apart.
 */
package com.dalvebex.cube.cubecore.jni;

/** Calls into the engine's native library (libcube); they need it loaded (CubeLibrary). */
public class CKComponentJNI {
    public static native void displayObserver(String instanceId, String nodeId, int position, int identifier, int source);

    public static native void invokeAnimationStart(String sceneId, String identifier);

    public static native void invokeAnimationEnd(String sceneId, String identifier, String nodeId, boolean completion, boolean notifyNodeAnimEnd);

    public static native void invokeAnimationCancel(String sceneId, String identifier, String nodeId, boolean completion, boolean notifyNodeAnimEnd);
}

/*
 * Static native bridge for the canvas lifecycle and its results. nCreateCanvas returns a long, and
 * the other calls pass canvas, image and callback handles as longs alongside page instance ids.
 * Java adds no checks, so handles and ids reach native code exactly as passed, and calling any of
 * these before the library is loaded throws UnsatisfiedLinkError.
 */
package com.dalvebex.cube.cubecore.jni;

import java.util.Map;

/** Calls into the engine's native library (libcube); they need it loaded (CubeLibrary). */
public class CKCanvasJNI {
    public static native void nCanvasImageLoadFail(long imageHandle, long canvasHandle, long reason);

    public static native void nCanvasImageLoadSuccess(long imageHandle, long canvasHandle, long id, int width, int height);

    public static native long nCreateCanvas(String appInstanceId, String pageInstanceId, String nodeId, String domId, double width, double height);

    public static native void nCreateOffscreenCanvas(long canvasId, double width, double height);

    public static native void nDestroyAsync(String pageInstanceId, long canvasHandle);

    public static native void nFrameDrawedV1(long canvasId, long frameId, String pageInstanceId);

    public static native void nPaintCanvasToDataUrlCallback(String pageInstanceId, long canvasHandle, Map<String, Object> results, long callbackHandle);

    public static native void nSaveCanvasToTempFileCallback(long canvasHandle, String pageInstanceId, long callbackHandle, boolean success, int reason, String path, String errMsg, String extraMsg);

    public static native void nSetSize(String pageInstanceId, long canvasHandle, double width, double height);

    public static native void nVsyncCall(long frameTimeNanos, long deadlineNanos, long handle);
}

/*
 * Static native bridge for events, scrolling and size changes, where Java passes coordinates, ids
 * and maps straight through and adds no logic. Parameter types differ between methods (type is a
 * long in shouldDealEvent but an int elsewhere), and they must stay as the native side expects
 * them.
 */
package com.dalvebex.cube.cubecore.jni;

import java.util.HashMap;
import java.util.Map;

/** Calls into the engine's native library (libcube); they need it loaded (CubeLibrary). */
public class CKContainerJNI {
    public static native void fireEvent(String eventName, String nodeId, String instanceId, Map data, Object extraInfo, boolean sync);

    public static native void fireScrollEvent(String instanceId, String nodeId, int x, int y);

    public static native void gestureEvent(float x, float y, int type, long uniqueId);

    public static native int shouldDealEvent(float x, float y, long type, long uniqueId);

    public static native boolean shouldDealSpecifiedEvent(float x, float y, int type, long uniqueId);

    public static native void touchEvent(float x, float y, int type, long uniqueId, HashMap params, boolean sync);

    public static native void updateScrollOffset(String instanceId, String nodeId, int x, int y, int contentWidth, int contentHeight, int width, int height, boolean animated);

    public static native void widgetSizeChanged(String instanceId, String nodeId, Object sizeExtraParam);
}

/*
 * Holds static helpers that bridge OS detection and accessibility state to native code.
 * isHarmonyOS probes a vendor build class once by reflection and caches the answer.
 * updateAccssesibilityEnable pushes a flag into native code; it is called both from the shared
 * listener here and from CKActivityLifecycle on resume. initAccessibility and destroyAccessibility
 * add and remove that one static listener on the application's AccessibilityManager, so they are
 * meant to be called as a pair.
 */
package com.dalvebex.cube.cubecore.context;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener;

import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;

public class CKManager {

    private static final String HARMONY_OS = "harmony";
    private static boolean isHarmony = false;
    private static boolean hasReadHarmony = false;

    public static boolean isHarmonyOS() {
        try {
            if (hasReadHarmony) {
                return isHarmony;
            }
            // The flag is set before the reflective lookup. If the class or method is missing, the
            // exception is swallowed and false stays cached for every later call.
            hasReadHarmony = true;
            @SuppressLint("PrivateApi") Class<?> buildExClass =
                Class.forName("com.huawei.system.BuildEx");
            @SuppressLint("DiscouragedPrivateApi") Object osBrand = buildExClass
                .getMethod("getOsBrand").invoke(buildExClass);
            // Calling equals on the constant also handles a null brand, which yields false.
            isHarmony = HARMONY_OS.equals(osBrand);
        } catch (Exception ignore) {
            // ignore
        }
        return isHarmony;
    }

    public static native String getNodeUUID(int activityHashCode, int nativeAccessibilityNodeInfo);

    public static void initAccessibility() {
        MFSystemInfo.isAccessibilityEnable();
        AccessibilityManager accessibilityManager =
            (AccessibilityManager) ContextHolder.getApplicationContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        accessibilityManager
            .addAccessibilityStateChangeListener(accessibilityStateChangeListener);
    }

    public static void destroyAccessibility() {
        AccessibilityManager accessibilityManager =
            (AccessibilityManager) ContextHolder.getApplicationContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        accessibilityManager.removeAccessibilityStateChangeListener(accessibilityStateChangeListener);
    }

    private static AccessibilityStateChangeListener accessibilityStateChangeListener = new AccessibilityStateChangeListener() {
        // The boolean passed in is not used. The state is read again through MFSystemInfo before
        // being sent to native code.
        @Override public void onAccessibilityStateChanged(boolean b) {
            updateAccssesibilityEnable(MFSystemInfo.isAccessibilityEnable());
        }
    };

    public native static void updateAccssesibilityEnable(boolean enable);
}

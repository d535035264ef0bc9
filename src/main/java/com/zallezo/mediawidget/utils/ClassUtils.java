/*
 * Reports whether a named helper class can be loaded: true when Class.forName succeeds, or false,
 * with a warning and a stack trace, when the class is absent or fails to link. A successful probe
 * also initialises that class.
 */
package com.zallezo.mediawidget.utils;

import android.util.Log;

public class ClassUtils {
    public static boolean isZallezoWindowManagerPresent() {
        try {
            Class.forName("com.zallezo.wm.ZallezoWindowManagerHelper");
            return true;
        } catch (ClassNotFoundException e) {
            Log.w("ClassUtils", "ZallezoWindowManagerHelper ClassNotFoundException");
            e.printStackTrace();
            return false;
        } catch (NoClassDefFoundError e) {
            Log.w("ClassUtils", "ZallezoWindowManagerHelper NoClassDefFoundError");
            e.printStackTrace();
            return false;
        }
    }
}

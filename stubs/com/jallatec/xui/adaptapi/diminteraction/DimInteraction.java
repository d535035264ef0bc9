/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.diminteraction;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an app's state to the instrument cluster (DIM). The stand-in keeps the last state
 * reported per package.
 */
public class DimInteraction {
    private static final Map<String, Integer> STATES = new HashMap<>();

    protected DimInteraction(Context context) {
    }

    public static DimInteraction create(Context context) {
        return new DimInteraction(context);
    }

    public void notifyAppState(IAppInfo appInfo) {
        synchronized (STATES) {
            STATES.put(appInfo.getPackageName(), appInfo.getState());
        }
    }

    /** The last state reported for a package, or -1 when none was. */
    public static int lastState(String packageName) {
        synchronized (STATES) {
            Integer state = STATES.get(packageName);
            return state == null ? -1 : state;
        }
    }

    public interface IAppInfo {
        String getPackageName();

        int getState();
    }
}

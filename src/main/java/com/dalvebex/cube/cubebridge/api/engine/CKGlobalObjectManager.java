/*
 * Holds process-wide static collections of modules and widget infos that CKFalconEngine appends to
 * each engine's own registrations. The first call that finds a collection unset adopts the
 * caller's collection object itself rather than copying it, and later calls add into that same
 * object, so it must accept additions. A null first argument leaves the collection unset, and the
 * getters then return null.
 */
package com.dalvebex.cube.cubebridge.api.engine;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleModel;
import com.dalvebex.cube.cubebridge.api.CKWidgetInfo;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Collection;
import java.util.Iterator;

public class CKGlobalObjectManager {
    private static Collection<CKModuleModel> globalModules;
    private static Collection<CKWidgetInfo> globalWidgetInfos;

    public static void addModules(Collection<CKModuleModel> newModules) {
        if (globalModules == null) {
            // The passed collection becomes the global store directly, so later changes by either
            // side affect both.
            globalModules = newModules;
        } else if (newModules != null) {
            Iterator iterator = newModules.iterator();

            while(iterator.hasNext()) {
                CKModuleModel m = (CKModuleModel)iterator.next();
                globalModules.add(m);
            }
        }

    }

    public static void addWidgets(Collection<CKWidgetInfo> newWidgets) {
        if (globalWidgetInfos == null) {
            globalWidgetInfos = newWidgets;
        } else if (newWidgets != null) {
            Iterator iterator = newWidgets.iterator();

            while(iterator.hasNext()) {
                CKWidgetInfo w = (CKWidgetInfo)iterator.next();
                globalWidgetInfos.add(w);
            }
        }

    }

    public static Collection<CKModuleModel> getGlobalModules() {
        // Returns the shared collection itself, or null if nothing has been added.
        CKLogUtil.i("CKGlobalObjectManager", "getGlobalModules " + (globalModules == null ? "null" : globalModules.size()));
        return globalModules;
    }

    public static Collection<CKWidgetInfo> getGlobalWidgetInfos() {
        CKLogUtil.i("CKGlobalObjectManager", "getGlobalWidgetInfos " + (globalWidgetInfos == null ? "null" : globalWidgetInfos.size()));
        return globalWidgetInfos;
    }
}

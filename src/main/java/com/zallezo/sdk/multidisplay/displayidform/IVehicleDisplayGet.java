/*
 * Base class that maps screen-type codes to Android display ids and back by way of each display's
 * unique id string. Subclasses fill a primary and a secondary map from code to unique id in
 * initDisplayMap, and dhuType picks which map is used. Lookups fetch the display list from
 * DisplayManager on every call, so results follow displays as they come and go. Every miss returns
 * -1.
 */
package com.zallezo.sdk.multidisplay.displayidform;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.zallezo.sdk.multidisplay.bean.TextBuilders;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.utils.ScreenTypeCovertUtils;
import com.zallezo.sdk.multidisplay.window.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class IVehicleDisplayGet {
    /**
     * Fetched from the application context on the first lookup and then kept. If the service is
     * unavailable it stays null and the lookup returns -1.
     */
    DisplayManager displayManager;
    /**
     * Keys are Integer screen-type codes and values are unique id strings. The maps use raw types,
     * so entries must keep those types for the casts below.
     */
    HashMap primaryScreenIds = new HashMap();
    HashMap secondaryScreenIds = new HashMap();

    public abstract String getName();

    public abstract void initDisplayMap();

    /**
     * Runs the subclass's initDisplayMap during construction. This works because this class's
     * field initializers create both maps before the body runs, but subclass fields would not be
     * ready yet.
     */
    public IVehicleDisplayGet() {
        initDisplayMap();
    }

    // dhuType 0 selects the primary screen map, anything else the secondary one
    private Map<Integer, String> getScreenIdMap(int dhuType) {
        if (dhuType == 0) {
            return this.primaryScreenIds;
        }
        return this.secondaryScreenIds;
    }

    public int getDisplayId(int screenType, int dhuType) {
        MDLogUtil.logDebug(getName(), ":getDisplayID screenType:" + screenType);
        if (this.displayManager == null) {
            this.displayManager = (DisplayManager) CommonUtils.getApplication().getSystemService(Context.DISPLAY_SERVICE);
            if (this.displayManager == null) {
                MDLogUtil.logError(getName(), ":mDisplayManager is null");
                return -1;
            }
        }
        Display[] displays = this.displayManager.getDisplays();
        if (displays == null) {
            MDLogUtil.logError(getName(), ":displays is null");
            return -1;
        }
        Map screenIdMap = getScreenIdMap(dhuType);
        if (!screenIdMap.containsKey(Integer.valueOf(screenType))) {
            MDLogUtil.logError(getName(), ":not has this screenType " + screenType);
            return -1;
        }
        for (int index = 0; index < displays.length; index++) {
            MDLogUtil.logDebug(getName(), TextBuilders.start(":display:").append(index).append(",UniqueId:").append(displays[index].getUniqueId()).append(",DisplayId:").append(displays[index].getDisplayId()).toString());
            // Example: DefaultDisplayGet with dhuType 0 and screenType 256 looks for unique id
            // local:4 and returns the display id of the first display that reports it.
            if (getScreenIdMap(dhuType).get(Integer.valueOf(screenType)).equals(displays[index].getUniqueId())) {
                return displays[index].getDisplayId();
            }
        }
        MDLogUtil.logError(getName(), TextBuilders.start(":not find this UniqueId ").append(getScreenIdMap(dhuType).get(Integer.valueOf(screenType))).toString());
        return -1;
    }

    public int getScreenType(int displayId, int dhuType) {
        MDLogUtil.logDebug(getName(), ":getScreenType displayId:" + displayId);
        if (this.displayManager == null) {
            this.displayManager = (DisplayManager) CommonUtils.getApplication().getSystemService(Context.DISPLAY_SERVICE);
            if (this.displayManager == null) {
                MDLogUtil.logError(getName(), ":mDisplayManager is null");
                return -1;
            }
        }
        Display[] displays = this.displayManager.getDisplays();
        if (displays == null) {
            MDLogUtil.logError(getName(), ":displays is null");
            return -1;
        }
        Display display = null;
        int index = 0;
        // Linear search for the display with the requested id; display stays null when none
        // matches.
        while (true) {
            if (index >= displays.length) {
                break;
            }
            MDLogUtil.logDebug(getName(), TextBuilders.start(":display:").append(index).append(",UniqueId:").append(displays[index].getUniqueId()).append(",DisplayId:").append(displays[index].getDisplayId()).toString());
            if (displays[index].getDisplayId() == displayId) {
                display = displays[index];
                break;
            }
            index++;
        }
        if (display == null) {
            MDLogUtil.logError(getName(), "not find this displayId");
            return -1;
        } else if (display.getType() == 5) {
            // virtual display: the real display id is the last "_"-separated part of its name
            MDLogUtil.logError(getName(), TextBuilders.start("TYPE_VIRTUAL ").append(display.getName()).toString());
            try {
                String[] split = display.getName().split("_");
                // Example: a virtual display named a_b_2 recurses with display id 2, so it takes
                // the screen type of display 2.
                return getScreenType(Integer.parseInt(split[split.length - 1]), dhuType);
            } catch (Exception e) {
                MDLogUtil.logError(getName(), "TYPE_VIRTUAL Exception:" + e);
                e.printStackTrace();
                // A name whose last part is not a number ends here, falling back to 2048 for
                // dhuType 0 and to 2 otherwise.
                return dhuType == 0 ? 2048 : 2;
            }
        } else {
            // Reverse lookup by value. The first entry whose unique id matches wins, and HashMap
            // iteration order is unspecified, so each map should hold a given unique id only once.
            for (Map.Entry entry : getScreenIdMap(dhuType).entrySet()) {
                if (((String) entry.getValue()).equals(display.getUniqueId())) {
                    int intValue = ((Integer) entry.getKey()).intValue();
                    MDLogUtil.logDebug(getName(), ":getScreenType displayId:" + displayId + ",screenType:" + intValue);
                    return intValue;
                }
            }
            MDLogUtil.logError(getName(), TextBuilders.start("map not find this UniqueId ").append(display.getUniqueId()).toString());
            return -1;
        }
    }

    /**
     * Converts each screen-type key of the selected map through ScreenTypeCovertUtils. The list
     * order follows HashMap iteration, not the order of the puts, and an empty map gives an empty
     * list.
     */
    public List getScreens(String vehicleType, int dhuType) {
        ArrayList arrayList = new ArrayList();
        for (Integer screenType : getScreenIdMap(dhuType).keySet()) {
            arrayList.add(ScreenTypeCovertUtils.deviceId2ScreenType(vehicleType, screenType.intValue()));
        }
        return arrayList;
    }
}

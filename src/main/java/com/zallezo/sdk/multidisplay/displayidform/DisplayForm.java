/*
 * Picks the per-vehicle display table by vehicle type string and forwards screen-type, display-id
 * and screen-list lookups to it, logging each result. Any key with no table, null included, uses
 * the DEFAULT entry, so every lookup has a table to ask. Several vehicle-type keys share a table
 * class, but each key gets its own instance, built once in the constructor.
 */
package com.zallezo.sdk.multidisplay.displayidform;

import com.zallezo.sdk.multidisplay.setting.CarConfigQueryHook;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DisplayForm {
    private static DisplayForm instance = new DisplayForm();
    private HashMap<String, IVehicleDisplayGet> displayGetters = new HashMap<>();

    public static DisplayForm getInstance() {
        return instance;
    }

    /**
     * Each table fills its screen maps in its own constructor, so all tables are ready once this
     * constructor returns. Supporting a new vehicle type means adding a put here.
     */
    public DisplayForm() {
        this.displayGetters.put("DC1E8155", new DC1E8155DisplayGet());
        this.displayGetters.put("CX1E", new CX1EDisplayGet());
        this.displayGetters.put("EF1E-4S", new EF1E4SDisplayGet());
        this.displayGetters.put("EF1E-M-R", new EF1EA1DisplayGet());
        this.displayGetters.put("EF1E-A1", new EF1EA1DisplayGet());
        this.displayGetters.put("EX1E", new EX1EDisplayGet());
        this.displayGetters.put("EX1H", new EX1EDisplayGet());
        this.displayGetters.put("DC1E-A2", new DC1EA2DisplayGet());
        this.displayGetters.put("DC1E-A2-BASE", new DC1EA2DisplayGet());
        this.displayGetters.put("DC1E-FR", new DC1EA2DisplayGet());
        this.displayGetters.put("DC1E-FR-BASE", new DC1EA2DisplayGet());
        this.displayGetters.put("DEFAULT", new DefaultDisplayGet());
    }

    /**
     * The argument order differs from the table method: displayId comes last here but is passed
     * first. Example: an unknown type "XYZ" with dhuType 0 is sent to DefaultDisplayGet, which
     * returns 512 when displayId is the display whose unique id is local:3.
     */
    public final int getScreenType(String vehicleType, int dhuType, int displayId) {
        int screenType;
        if (this.displayGetters.containsKey(vehicleType)) {
            screenType = this.displayGetters.get(vehicleType).getScreenType(displayId, dhuType);
        } else {
            screenType = this.displayGetters.get("DEFAULT").getScreenType(displayId, dhuType);
        }
        MDLogUtil.logInfo("DisplayFormLocal", "getScreenType->screenType:" + screenType + ", DisplayId:" + displayId + ",vehicleType:" + vehicleType);
        return screenType;
    }

    public final int getDisplayId(String vehicleType, int dhuType, int screenType) {
        int displayId;
        if (this.displayGetters.containsKey(vehicleType)) {
            displayId = this.displayGetters.get(vehicleType).getDisplayId(screenType, dhuType);
        } else {
            displayId = this.displayGetters.get("DEFAULT").getDisplayId(screenType, dhuType);
        }
        MDLogUtil.logInfo("DisplayFormLocal", "getDisplayId->screenType:" + screenType + ", DisplayId:" + displayId + ",vehicleType:" + vehicleType);
        return displayId;
    }

    /**
     * The list comes back from the table as is; the log line makes an array copy only for
     * printing.
     */
    public final List<String> getScreens(String vehicleType, int dhuType, CarConfigQueryHook carConfigQueryHook) {
        List<String> list;
        if (this.displayGetters.containsKey(vehicleType)) {
            list = this.displayGetters.get(vehicleType).getScreens(vehicleType, dhuType);
        } else {
            list = this.displayGetters.get("DEFAULT").getScreens(vehicleType, dhuType);
        }
        MDLogUtil.logInfo("DisplayFormLocal", "getScreens->vehicleType:" + vehicleType + ", dhuType:" + dhuType + ",screens:" + Arrays.toString(list.toArray()));
        return list;
    }
}

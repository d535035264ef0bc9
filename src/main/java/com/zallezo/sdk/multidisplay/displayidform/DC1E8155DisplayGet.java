/*
 * Fixed display table for the DC1E8155 vehicle type that bypasses the base-class maps and
 * DisplayManager entirely. Screen types 2048, 256 and 512 map to display ids 1, 2 and 3 and back.
 * This holds only when dhuType is 0; every other input gives -1.
 */
package com.zallezo.sdk.multidisplay.displayidform;

import java.util.ArrayList;
import java.util.List;

public class DC1E8155DisplayGet extends IVehicleDisplayGet {
    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final String getName() {
        return "DC1E8155DisplayGet";
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final void initDisplayMap() {
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final int getDisplayId(int screenType, int dhuType) {
        if (dhuType != 0) {
            return -1;
        }
        if (2048 == screenType) {
            return 1;
        }
        if (256 == screenType) {
            return 2;
        }
        if (512 == screenType) {
            return 3;
        }
        return -1;
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final List getScreens(String vehicleType, int dhuType) {
        // Returns the same three names whatever vehicleType and dhuType are, unlike the base
        // version, which derives names from the map.
        ArrayList arrayList = new ArrayList();
        arrayList.add("csd");
        arrayList.add("hud");
        arrayList.add("dim");
        return arrayList;
    }

    @Override // com.zallezo.sdk.multidisplay.displayidform.IVehicleDisplayGet
    public final int getScreenType(int displayId, int dhuType) {
        if (dhuType != 0) {
            return -1;
        }
        if (1 == displayId) {
            return 2048;
        }
        if (2 == displayId) {
            return 256;
        }
        if (3 == displayId) {
            return 512;
        }
        return -1;
    }
}

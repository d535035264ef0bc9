/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.device;

import android.content.Context;
import android.os.SystemProperties;

/**
 * The head unit's identity. The values come from system properties of this machine
 * (persist.adaptapi.vehicle_type, persist.adaptapi.dhu_type, persist.adaptapi.supplier_code),
 * so a run or test points them where it needs.
 */
public class Device {
    private final Context context;

    protected Device(Context context) {
        this.context = context;
    }

    public static Device create(Context context) {
        return new Device(context);
    }

    public String getVehicleType() {
        return SystemProperties.get("persist.adaptapi.vehicle_type", "");
    }

    /** 0 for the front head unit, 1 for a rear one. */
    public int getDHUType() {
        return SystemProperties.getInt("persist.adaptapi.dhu_type", 0);
    }

    public String getSupplierCode() {
        return SystemProperties.get("persist.adaptapi.supplier_code", "");
    }
}

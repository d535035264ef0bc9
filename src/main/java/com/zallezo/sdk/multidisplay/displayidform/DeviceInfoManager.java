/*
 * Process-wide cache of two device properties, the vehicle type string and the dhu type int. Each
 * is fetched lazily from Device.create on the application context the first time it is asked for.
 * A failed fetch is logged and leaves the field unset, so the next call tries again instead of
 * caching the failure.
 */
package com.zallezo.sdk.multidisplay.displayidform;

import android.text.TextUtils;

import com.jallatec.xui.adaptapi.device.Device;
import com.zallezo.sdk.multidisplay.bean.TextBuilders;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.window.utils.CommonUtils;

public class DeviceInfoManager {
    private static DeviceInfoManager instance = new DeviceInfoManager();
    private String logTag = "DeviceInfoManagerLocal";
    /**
     * -100 marks a value not yet fetched, and getDhuType also returns it after a failed fetch.
     * volatile makes a fetched value visible to other threads, but there is no lock, so concurrent
     * first calls may each query the device.
     */
    private volatile int dhuType = -100;
    private volatile String vehicleType;

    public static DeviceInfoManager getInstance() {
        return instance;
    }

    public final String getVehicleType() {
        if (TextUtils.isEmpty(this.vehicleType)) {
            MDLogUtil.logDebug(this.logTag, "initVehicleType");
            try {
                this.vehicleType = Device.create(CommonUtils.getApplication()).getVehicleType();
            } catch (Throwable e) {
                MDLogUtil.logError(this.logTag, "initVehicleType Exception make sure app is system app");
                e.printStackTrace();
            }
            MDLogUtil.logDebug(this.logTag, TextBuilders.start("initDhuType vehicleType:").append(this.vehicleType).toString());
        }
        MDLogUtil.logDebug(this.logTag, TextBuilders.start("getVehicleType:").append(this.vehicleType).toString());
        return this.vehicleType;
    }

    public final int getDhuType() {
        if (this.dhuType == -100) {
            MDLogUtil.logDebug(this.logTag, "initDhuType");
            try {
                this.dhuType = Device.create(CommonUtils.getApplication()).getDHUType();
            } catch (Throwable e) {
                MDLogUtil.logError(this.logTag, "initDhuType Exception make sure app is system app");
                e.printStackTrace();
            }
            MDLogUtil.logDebug(this.logTag, TextBuilders.start("initDhuType dhuType:").append(this.dhuType).toString());
        }
        MDLogUtil.logDebug(this.logTag, TextBuilders.start("getDhuType:").append(this.dhuType).toString());
        return this.dhuType;
    }
}

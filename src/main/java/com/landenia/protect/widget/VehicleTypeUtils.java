/*
 * Works out which vehicle and head unit the widget runs on. It asks the device adapter for a
 * vehicle type string and, for EF1E variants, for a front or rear DHU type, then maps them to one
 * of the VT_ codes. A single lazily created instance caches the type string once a non-empty one
 * is read, while the DHU type is queried again on each EF1E match. isCx1e and isEf1eMrFront are
 * the checks the card fragment uses, and setCurrentVehicleTypeCode stores a result for later
 * reads.
 */
package com.landenia.protect.widget;

import android.content.Context;
import android.text.TextUtils;

import com.jallatec.xui.adaptapi.device.Device;

/**
 * 当前车型类型
 */

public class VehicleTypeUtils {
    private static final int TYPE_EF1E_FRONT_DHU = 0;
    private static final int TYPE_EF1E_REAR_DHU = 1;
    private static final String TAG = "VehicleTypeUtils";
    private static final String TYPE_CS1E = "CS1E";
    private static final String TYPE_A2 = "DC1E-A2";
    private static final String TYPE_CM2E = "CM2E";
    private static final String TYPE_CX1E = "CX1E";
    private static final String TYPE_BX1E_CN = "BX1E_CN";
    private static final String TYPE_CC1E = "CC1E";
    private static final String TYPE_EF1E_4S = "EF1E-4S";
    private static final String TYPE_EF1E_A1 = "EF1E-A1";
    private static final String TYPE_EF1E_M_R = "EF1E-M-R";
    private static final String VEHICLE_TYPE_CX1E = "cx1e";
    private static final String VEHICLE_TYPE_EF1E_MR_FRONT = "ef1e_mr_front";
    public static final int VT_CS1E = 0;
    public static final int VT_A2 = 1;
    public static final int VT_CM2E = 2;
    public static final int VT_CX1E = 3;
    public static final int VT_BX1E_CN = 4;
    public static final int VT_EF1E_4S_FRONT = 5;
    public static final int VT_EF1E_4S_REAR = 6;
    public static final int VT_EF1E_A1_FRONT = 7;
    public static final int VT_EF1E_A1_REAR = 8;
    public static final int VT_EF1E_MR_FRONT = 9;
    public static final int VT_EF1E_MR_REAR = 10;
    public static final int VT_UNKNOWN = 255;
    private static volatile VehicleTypeUtils mVehicleTypeUtils = null;
    private String mVehicleType = null;
    private int currentVehicleTypeCode = 255;
    /**
     * 测试渠道 test
     */
    private static final String ENV_TEST = "test";


    private VehicleTypeUtils() {
    }

    /**
     * 获取中控类型
     * 0:Front, 1:Rear
     */
    private int getDHUTypeByAdapterApi(Context context) {
        // Any exception from the adapter is printed and treated as DHU type 0, so an EF1E variant
        // then resolves to its front code.
        try {
            Device device = Device.create(context);
            int type = device.getDHUType();
            LogHelper.d(TAG, "getDHUTypeByAdapterApi DHUType: " + type);
            return type;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_EF1E_FRONT_DHU;
    }

    public static VehicleTypeUtils getInstance() {
        // Double-checked locking; the volatile field keeps another thread from seeing a partly
        // built instance.
        if (null == mVehicleTypeUtils) {
            synchronized (VehicleTypeUtils.class) {
                if (null == mVehicleTypeUtils) {
                    mVehicleTypeUtils = new VehicleTypeUtils();
                }
            }
        }
        return mVehicleTypeUtils;
    }

    private String getVehicleTypeByAdapterApi(Context context) {
        try {
            Device device = Device.create(context);
            String vehicleType = device.getVehicleType();
            LogHelper.d(TAG, "getVehicleTypeByAdapterApi vehicleType: " + vehicleType);
            return vehicleType;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On failure the empty result makes getVehicleType report VT_UNKNOWN. Because only
        // non-empty values are cached, the adapter is asked again on the next call.
        return "";
    }

    /**
     * Stays VT_UNKNOWN (255) until setCurrentVehicleTypeCode has run.
     */
    public int getCurrentVehicleTypeCode() {
        return this.currentVehicleTypeCode;
    }

    public int getVehicleType(Context context) {
        // The cache is filled only with a non-empty string; an empty or null read leaves it to be
        // fetched again next time.
        if (TextUtils.isEmpty(mVehicleType)) {
            mVehicleType = getVehicleTypeByAdapterApi(context);
        }
        int vehicleTypeCode;
        // CM2E, CX1E and CS1E match by substring in that order, so a string holding both CM2E and
        // CX1E yields VT_CM2E, while the EF1E names must match exactly. For example, "EF1E-M-R"
        // with DHU type 1 gives VT_EF1E_MR_REAR (10) and with type 0 gives VT_EF1E_MR_FRONT (9).
        // Any other string gives VT_UNKNOWN (255).
        if (TextUtils.isEmpty(mVehicleType)) {
            vehicleTypeCode = VT_UNKNOWN;

        } else if (mVehicleType.contains(TYPE_CM2E)) {
            vehicleTypeCode = VT_CM2E;

        } else if (mVehicleType.contains(TYPE_CX1E)) {
            vehicleTypeCode = VT_CX1E;

        } else if (mVehicleType.contains(TYPE_CS1E)) {
            vehicleTypeCode = VT_CS1E;
        } else if (mVehicleType.equals(TYPE_EF1E_A1)) {
            if (getDHUTypeByAdapterApi(context) == TYPE_EF1E_REAR_DHU) {
                vehicleTypeCode = VT_EF1E_A1_REAR;
            } else {
                vehicleTypeCode = VT_EF1E_A1_FRONT;
            }
        } else if (mVehicleType.equals(TYPE_EF1E_M_R)) {
            if (getDHUTypeByAdapterApi(context) == TYPE_EF1E_REAR_DHU) {
                vehicleTypeCode = VT_EF1E_MR_REAR;
            } else {
                vehicleTypeCode = VT_EF1E_MR_FRONT;
            }
        } else {
            vehicleTypeCode = VT_UNKNOWN;
        }
        return vehicleTypeCode;
    }

    public boolean isCx1e(Context context) {
        // The build config values are only logged; the result depends solely on the code read from
        // the device.
        String buildEnv = com.landenia.protect.widget.BuildConfig.Build_ENV;
        String vehicleType = com.landenia.protect.widget.BuildConfig.Build_VEHICLE_TYPE;
        LogHelper.d("widget---isCx1e---Build_ENV=" + buildEnv + " --- Build_VEHICLE_TYPE = " + vehicleType);
        int vehicleType2 = getInstance().getVehicleType(context);
        boolean result = VT_CX1E == vehicleType2;
        LogHelper.d("widget---isCx1e---vehicleType=" + vehicleType2 + " --- " + result);
        return result;
    }

    public boolean isEf1eMrFront(Context context) {
        LogHelper.d("common isEf1eMrFront---Build_ENV=" + com.landenia.protect.widget.BuildConfig.Build_ENV
                + " --- Build_VEHICLE_TYPE = " + com.landenia.protect.widget.BuildConfig.Build_VEHICLE_TYPE);
        int vehicleType = getInstance().getVehicleType(context);
        // 9 is VT_EF1E_MR_FRONT.
        boolean result = 9 == vehicleType;
        LogHelper.d("widget---isEf1eMrFront---vehicleType=" + vehicleType + " --- " + result);
        return result;
    }

    public void setCurrentVehicleTypeCode(Context context) {
        this.currentVehicleTypeCode = getVehicleType(context);
        LogHelper.d("mVehicleType = " + this.mVehicleType + " currentVehicleTypeCode = " + this.currentVehicleTypeCode);
    }
}

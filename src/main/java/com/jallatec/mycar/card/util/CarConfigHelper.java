/*
 * Lazily created singleton around the car adaptation API: construction obtains an ICar and its
 * ICarInfo, and the vehicle-type checks fetch the type string from Device and cache it in
 * mVehicleType. Each call into the API catches both Exception and Error and falls back to null,
 * false or Integer.MIN_VALUE, so those failures never reach callers. The type checks go through
 * Device, not ICar, so they work even if ICar creation failed.
 */
package com.jallatec.mycar.card.util;

import android.text.TextUtils;

import com.jallatec.mycar.card.base.CardApplication;
import com.jallatec.xui.adaptapi.car.Car;
import com.jallatec.xui.adaptapi.car.ICar;
import com.jallatec.xui.adaptapi.car.base.ICarInfo;
import com.jallatec.xui.adaptapi.device.Device;

public class CarConfigHelper {

    private static final String TAG = CarConfigHelper.class.getSimpleName();
    /**
     * Cached type string; it stays null or empty until a lookup succeeds, so a failed lookup is
     * retried by the next check.
     */
    private String mVehicleType;

    private static final String TYPE_8155 = "DC1E8155";
    private static final String TYPE_CM2E = "CM2E";
    private static final String TYPE_CS1E = "CS1E";
    private static final String TYPE_DC1E_A2 = "DC1E-A2";
    private static final String TYPE_DC1E_A2_BASE = "DC1E-A2-BASE";
    private static final String TYPE_A1 = "DC1E-A1-8155";
    private static final String TYPE_EF1E = "EF1E";
    private static final String TYPE_EF1E_4S = "EF1E-4S";
    private static final String TYPE_EF1E_A1 = "EF1E-A1";
    private static final String TYPE_CX1E = "CX1E";
    private static final String TYPE_BX1E = "BX1E";
    private ICar iCar;
    private ICarInfo iCarInfo;
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile CarConfigHelper instance = null;

    private CarConfigHelper() {
        initCar();
    }

    public static CarConfigHelper getInstance() {
        if (instance == null) {
            synchronized (CarConfigHelper.class) {
                if (instance == null) {
                    instance = new CarConfigHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null when Device.create gives null or anything is thrown.
     */
    private String getVehicleTypeByAdapterApi() {
        try {
            Device mDevice = Device.create(CardApplication.getContext());
            if (mDevice != null) {
                String vehicleType = mDevice.getVehicleType();
                LogUtils.d(TAG, "getVehicleTypeByAdapterApi vehicleType: " + vehicleType);
                return vehicleType;
            }
        } catch (Exception e) {
            LogUtils.d(TAG, "getVehicleTypeByAdapterApi Exception: " + e);
            e.printStackTrace();
        } catch (Error e) {
            LogUtils.d(TAG, "getVehicleTypeByAdapterApi Error: " + e);
            e.printStackTrace();
        }
        return null;
    }
    public void initCar() {
        try {
            // Reuses an existing ICar, so calling this again only refreshes iCarInfo.
            if (iCar == null) {
                iCar = Car.create(CardApplication.getContext());
            }
            LogUtils.d(TAG, "iCar:" + iCar);
            if (iCar != null) {
                iCarInfo = iCar.getCarInfoManager();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否是 A2 base
     *
     * @return 是否A2 base 车系
     */
    public boolean isA2Base() {
        if (TextUtils.isEmpty(mVehicleType)) mVehicleType = getVehicleTypeByAdapterApi();
        // Exact match, so a type of DC1E-A2-BASE makes isA2Base true and isA2Fr false.
        return TYPE_DC1E_A2_BASE.equals(mVehicleType);
    }

    /**
     * 判断是否是 A2 fr
     *
     * @return 是否 A2 fr 车系
     */
    public boolean isA2Fr() {
        if (TextUtils.isEmpty(mVehicleType)) mVehicleType = getVehicleTypeByAdapterApi();
        return TYPE_DC1E_A2.equals(mVehicleType);
    }

    /**
     * 判断是否是 CM2E
     *
     * @return 是否 CM2E 车系
     */
    public boolean isCm2e() {
        if (TextUtils.isEmpty(mVehicleType)) mVehicleType = getVehicleTypeByAdapterApi();
        if (mVehicleType == null) return false;
        // Substring match: any type string containing CM2E passes.
        return mVehicleType.contains(TYPE_CM2E);
    }

    /**
     * 判断是否是 cs1e
     *
     * @return 是否 cs1e 车系
     */
    public boolean isCs() {
        if (TextUtils.isEmpty(mVehicleType)) mVehicleType = getVehicleTypeByAdapterApi();
        return TYPE_CS1E.equals(mVehicleType);
    }


    /**
     * 判断是否是 ef1e 4S
     */
    public boolean isEf1e() {
        // Unlike the checks above, only null triggers a lookup; a cached empty string is kept.
        if (mVehicleType == null) mVehicleType = getVehicleTypeByAdapterApi();
        if (mVehicleType == null) return false;
        return mVehicleType.contains(TYPE_EF1E_4S);
    }

    /**
     * 判断是否是 ef1e a1
     */
    public boolean isEf1eA1() {
        if (mVehicleType == null) mVehicleType = getVehicleTypeByAdapterApi();
        if (mVehicleType == null) return false;
        return mVehicleType.contains(TYPE_EF1E_A1);
    }

    public boolean isEf1eAll() {
        if (mVehicleType == null) mVehicleType = getVehicleTypeByAdapterApi();
        if (mVehicleType == null) return false;
        // Also true for EF1E-4S and EF1E-A1, since both contain EF1E.
        return mVehicleType.contains(TYPE_EF1E);
    }

    /**
     * 查询车辆配置
     */
    public int queryCarConfig(int id) {
        try {
            if (iCar != null && iCarInfo != null) {
                return iCarInfo.queryCarConfig(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        // Integer.MIN_VALUE signals missing car info or a failed query, so callers must check for
        // it before using the value.
        return Integer.MIN_VALUE;
    }
}

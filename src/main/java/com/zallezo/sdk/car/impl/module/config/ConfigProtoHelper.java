/*
 * Static decoders that turn raw response bytes into the config beans through ProtobufProxy. A null
 * input is logged and answered with a placeholder built with hasData false. Otherwise the bytes
 * are decoded and the result is returned. A null result or any exception is logged with its reason
 * and also yields that placeholder, so none of these methods returns null.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.base.utils.StringUtils;

public class ConfigProtoHelper {

    private static final String TAG = "ConfigProtoHelper";

    public static VehicleDetail byte2vehicleDetailParams(byte[] carInfoParams) {
        // Holds the failure reason so that one log call after the try can report either a null
        // result or the exception.
        String msg = "";
        VehicleDetail eRet = null;

        if (null == carInfoParams) {
            LogHelper.e(TAG, "VehicleDetails is NULL");
            return new VehicleDetail(false);
        }
        try {

            // Gets a VehicleDetail codec from ProtobufProxy and decodes the whole array; any
            // exception thrown here lands in the catch below.
            eRet = ProtobufProxy.create(VehicleDetail.class).decode(carInfoParams);

            if (null == eRet) {
                msg = "after byte[] dcode vehicleDetail , vehicleDetail is empty";
            }
        } catch (Exception e) {
            msg = "byte[] dcode vehicleDetail error:" + StringUtils.exception2Str(e);
            e.printStackTrace();
        }

        // Reached with a non-null value only when decoding succeeded; otherwise msg already holds
        // the reason.
        if (eRet != null) {
            return eRet;
        }

        LogHelper.e(TAG, msg);
        return new VehicleDetail(false);
    }


    /**
     * Follows the same flow as byte2vehicleDetailParams, but decodes into the VehicleDetails list
     * wrapper.
     */
    public static VehicleDetails byte2vehicleDetailsParams(byte[] carInfoParams) {
        String msg = "";
        VehicleDetails eRet = null;

        if (null == carInfoParams) {
            LogHelper.e(TAG, "VehicleDetails is NULL");
            return new VehicleDetails(false);
        }

        try {
            eRet = ProtobufProxy.create(VehicleDetails.class).decode(carInfoParams);

            if (null == eRet) {
                msg = "after byte[] dcode vehicleDetails, vehicleDetails is empty";
            }
        } catch (Exception e) {
            msg = "byte[] dcode vehicleDetails error:" + StringUtils.exception2Str(e);
            e.printStackTrace();
        }

        if (eRet != null) {
            return eRet;
        }

        LogHelper.e(TAG, msg);
        return new VehicleDetails(false);
    }


    public static CarModel byte2CarModeParams(byte[] carInfoParams) {
        // Left unassigned at declaration; each path that reaches the log below sets it, either in
        // the null branch or in the catch.
        String msg;
        CarModel eRet = null;

        if (null == carInfoParams) {
            LogHelper.e(TAG, "car mode is NULL");
            return new CarModel(false);
        }

        try {

            eRet = ProtobufProxy.create(CarModel.class).decode(carInfoParams);
            if (null == eRet) {
                msg = "after byte[] dcode car mode, car mode is empty";
            } else {
                // Returning inside the try means the log call and the placeholder after the catch
                // run only on failure.
                return eRet;
            }
        } catch (Exception e) {
            msg = "byte[] dcode car mode error:" + StringUtils.exception2Str(e);
            e.printStackTrace();
        }

        LogHelper.e(TAG, msg);
        return new CarModel(false);

    }


    /**
     * Follows the same flow as byte2CarModeParams, decoding into a RemoteConfig; the placeholder's
     * code reads 0 and its value null.
     */
    public static RemoteConfig byte2RemoteConfigParams(byte[] configParams) {
        String msg;

        RemoteConfig eRet;

        if (null == configParams) {
            LogHelper.e(TAG, "remote config is NULL");
            return new RemoteConfig(false);
        }

        try {

            eRet = ProtobufProxy.create(RemoteConfig.class).decode(configParams);

            if (null == eRet) {
                msg = "after byte[] dcode remote config , remote config is empty";
            } else {
                return eRet;
            }
        } catch (Exception e) {
            msg = "byte[] dcode remote config error:" + StringUtils.exception2Str(e);
            e.printStackTrace();
        }

        LogHelper.e(TAG, msg);
        return new RemoteConfig(false);

    }

}

/*
 * Adapts single-vehicle responses for the base response helper. It decodes payload bytes through
 * ConfigProtoHelper.byte2vehicleDetailParams and answers errors with a VehicleDetail whose hasData
 * is false and whose other fields are null.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.utils.BaseResponseHelper;

public class VehicleDetailDataHelper extends BaseResponseHelper<VehicleDetail> {
    /**
     * Uses the log tag StringHelper, as the remote-config and vehicle-list helpers do.
     */
    private static final String TAG = "StringHelper";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public VehicleDetail getDataWhenReturnError(int errorCode) {
        return new VehicleDetail(false);
    }

    @Override
    public VehicleDetail getResponseValue(ResponseProperty value) {
        VehicleDetail real = ConfigProtoHelper.byte2vehicleDetailParams(value.getValue());
        if (real == null) {
            LogHelper.e(TAG, value + ",getRealValue is null");
            return new VehicleDetail(false);
        }
        return real;
    }

    /**
     * Returns -1 for any input.
     */
    @Override
    public Integer getFunctionStateValue(byte[] values) {
        return -1;
    }
}

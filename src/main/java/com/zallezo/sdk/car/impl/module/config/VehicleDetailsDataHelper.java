/*
 * Adapts vehicle-list responses for the base response helper. It decodes payload bytes through
 * ConfigProtoHelper.byte2vehicleDetailsParams, and on errors it returns a VehicleDetails with an
 * empty list and hasData false.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.utils.BaseResponseHelper;

public class VehicleDetailsDataHelper extends BaseResponseHelper<VehicleDetails> {
    private static final String TAG = "StringHelper";

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Ignores the error code; any error produces a new empty placeholder.
     */
    @Override
    public VehicleDetails getDataWhenReturnError(int errorCode) {
        return new VehicleDetails(false);
    }

    @Override
    public VehicleDetails getResponseValue(ResponseProperty value) {
        VehicleDetails real = ConfigProtoHelper.byte2vehicleDetailsParams(value.getValue());
        if (real == null) {
            LogHelper.e(TAG, value + ",getRealValue is null");
            return new VehicleDetails(false);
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

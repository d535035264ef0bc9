/*
 * Adapts car-mode responses for the base response helper. It decodes the payload bytes into a
 * CarModel through ConfigProtoHelper and substitutes a CarModel with hasData false on errors.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.utils.BaseResponseHelper;

public class CarModeDataHelper extends BaseResponseHelper<CarModel> {
    private static final String TAG = "CarModeDataHelper";

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * The error code is ignored, so every error yields the same kind of empty placeholder.
     */
    @Override
    public CarModel getDataWhenReturnError(int errorCode) {
        return new CarModel(false);
    }

    @Override
    public CarModel getResponseValue(ResponseProperty value) {
        CarModel real = ConfigProtoHelper.byte2CarModeParams(value.getValue());
        if (real == null) {
            LogHelper.e(TAG, value + ", get null car mode!!");
            return new CarModel(false);
        }
        return real;
    }

    /**
     * Returns -1 whatever bytes are passed.
     */
    @Override
    public Integer getFunctionStateValue(byte[] values) {
        return -1;
    }
}

/*
 * Decodes a ResponseProperty's bytes as a String for BaseResponseHelper, using an empty string
 * instead of null when decoding fails or the response is an error.
 */
package com.zallezo.sdk.car.utils;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.utils.BaseResponseHelper;

/**
 * 返回值是String
 */
public class StringHelper extends BaseResponseHelper<String> {

    private static final String TAG = "StringHelper";

    @Override
    public String getResponseValue(ResponseProperty property) {
        String realValue = UserProfileUtils.byteArray2String(property.getValue());
        if (realValue == null) {
            LogHelper.e(TAG, property + ",getRealValue is null");
            // Empty string rather than null, so callers never need a null check.
            return "";
        }
        return realValue;
    }

    @Override
    public String getDataWhenReturnError(int code) {
        return "";
    }

    @Override
    public Integer getFunctionStateValue(byte[] value) {
        // A String response carries no function state, so -1 is returned whatever the bytes are.
        return -1;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

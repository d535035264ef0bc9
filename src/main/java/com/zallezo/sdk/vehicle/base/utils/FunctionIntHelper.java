/*
 * Reads replies whose property value is a CommonParams message with an integer value and a zone
 * id. Value, state and zone all come from the same decoding through getCommonParams, and failures
 * come back as -1.
 */
package com.zallezo.sdk.vehicle.base.utils;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.CommonParams;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;

public class FunctionIntHelper extends BaseResponseHelper<Integer> {
    private static final String TAG = "FunctionIntHelper";
    @Override
    public Integer getDataWhenReturnError(int code) {
        return -1;
    }

    @Override
    public Integer getResponseValue(ResponseProperty responseProperty) {
        // The -1 used here matches the failure value, so a real value of -1 looks like an error.
        CommonParams commonParams = getCommonParams(responseProperty.getValue());
        Integer result;
        if (commonParams ==null){
            result = -1;
            LogHelper.e(TAG, responseProperty + ",getRealValue is null");
        }else {
            result = commonParams.getValue();
            LogHelper.e(TAG, responseProperty + ",return value:"+commonParams.getValue());
        }
         return result;
    }
    /**
     * Single decoding point for this helper; returns null when the bytes cannot be decoded.
     */
    private CommonParams getCommonParams(byte[] bys){
        return  ProtobufHelper.getCommonSetParams(bys);
    }
    @Override
    public Integer getFunctionStateValue(byte[] bys) {
        CommonParams commonParams = getCommonParams(bys);
        if (commonParams ==null){
            return null;
        }
        return commonParams.getValue();
    }

    @Override
    public String getTag() {
        return TAG;
    }
    /**
     * Returns the zone id, or null when decoding fails, so callers must check before unboxing.
     */
    public Integer getZoneId (ResponseProperty responseProperty){
        CommonParams commonParams = getCommonParams(responseProperty.getValue());
        if (commonParams ==null){
            LogHelper.e(TAG, responseProperty + ",getZoneId but ResponseProperty.value convert CommonParams is null");
            return null;
        }
        return commonParams.getZoneId();
    }
}

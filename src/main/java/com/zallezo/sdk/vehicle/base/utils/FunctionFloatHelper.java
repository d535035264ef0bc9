/*
 * Reads replies whose property value is a CommonFloatParams message carrying a float value and a
 * zone id, and returns -1f on failure. Its state reader decodes the same bytes as a CommonParams
 * message instead, so getFunctionStatus sees that message's integer value field.
 */
package com.zallezo.sdk.vehicle.base.utils;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.CommonFloatParams;
import com.zallezo.sdk.vehicle.agreement.bean.CommonParams;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;

public class FunctionFloatHelper extends BaseResponseHelper<Float> {
    private static final String TAG = "FunctionFloatHelper";

     @Override
    public Float getDataWhenReturnError(int code) {
        return -1f;
    }
    @Override
    public Float getResponseValue(ResponseProperty responseProperty) {
        CommonFloatParams commonParams = ProtobufHelper.getCommonFloatParams(responseProperty.getValue());
        Float result;
        if (commonParams ==null){
            result = -1f;
            LogHelper.e(TAG, responseProperty + ",getRealValue is null");
        }else {
            result = commonParams.getValue();
            LogHelper.e(TAG, responseProperty + ",return value:"+commonParams.getValue());
        }
        return result;
    }

    @Override
    public Integer getFunctionStateValue(byte[] bys) {
        CommonParams commonParams = ProtobufHelper.getCommonSetParams(bys);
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
     * Returns the zone id from the same CommonFloatParams decoding, or null when decoding fails,
     * so callers must check for null before unboxing.
     */
    public Integer getZoneId(ResponseProperty responseProperty){
        CommonFloatParams commonParams = ProtobufHelper.getCommonFloatParams(responseProperty.getValue());
        if(commonParams == null){
            LogHelper.e(TAG, responseProperty + ",getZoneId but ResponseProperty.value convert CommonParams is null");
            return null;
        }
        return commonParams.getZoneId();
    }
}

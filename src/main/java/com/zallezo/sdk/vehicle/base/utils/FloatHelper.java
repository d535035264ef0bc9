/*
 * Reads replies whose property value is a serialized float. Every failure comes back as -1f, so a
 * real value of -1 cannot be told from an error.
 */
package com.zallezo.sdk.vehicle.base.utils;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;

public class FloatHelper extends BaseResponseHelper<Float> {
    private static final String TAG = "FloatHelper";

     @Override
    public Float getDataWhenReturnError(int code) {
        return -1f;
    }

    @Override
    public Float getResponseValue(ResponseProperty response) {
        Float result;
        Float temp = ProtobufHelper.byteArray2Float(response.getValue());
        if (temp ==null){
            result = -1f;
            LogHelper.e(TAG, response + ",getRealValue is null");
        }else {
            result  = temp;
        }
         return result;
    }

    @Override
    public Integer getFunctionStateValue(byte[] bys) {
        return ProtobufHelper.byteArray2Int(bys);
    }
    @Override
    public String getTag() {
        return TAG;
    }

}

/*
 * Reads replies whose property value is a serialized int. Failures return the error code itself:
 * the platform's nonzero mCode, -9 for missing data or -8 for a decode exception, so a real value
 * equal to one of these looks like an error.
 */
package com.zallezo.sdk.vehicle.base.utils;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;

public class IntHelper extends BaseResponseHelper<Integer> {
    private static final String TAG = "IntHelper";


     @Override
    public Integer getDataWhenReturnError(int code) {
        return code;
    }

    @Override
    public Integer getResponseValue(ResponseProperty response) {
        Integer result;
        Integer temp = ProtobufHelper.byteArray2Int(response.getValue());
        if (temp == null){
            result = -9;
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

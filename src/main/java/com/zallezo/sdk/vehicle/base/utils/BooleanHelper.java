/*
 * Reads replies whose property value is a serialized boolean. Every failure, including a nonzero
 * platform code, comes back as false, so false alone does not tell a failure from a real false.
 */
package com.zallezo.sdk.vehicle.base.utils;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;

public class BooleanHelper extends BaseResponseHelper<Boolean> {
    private static final String TAG = "BooleanHelper";

     @Override
    public Boolean getDataWhenReturnError(int code) {
        return false;
    }

    @Override
    public Boolean  getResponseValue(ResponseProperty response) {
        Boolean result;
        Boolean temp = ProtobufHelper.byteArray2Bool(response.getValue());
        if (temp ==null){
            result = false;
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

/*
 * Reads replies whose property holds a function state: the value field of a CommonParams message
 * is mapped through getFunctionStatus onto FunctionState. Any failure, including a nonzero
 * platform code, gives FunctionState.error.
 */
package com.zallezo.sdk.vehicle.base.utils;

import com.zallezo.sdk.vehicle.agreement.bean.CommonParams;
import com.zallezo.sdk.vehicle.agreement.bean.FunctionState;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;

public class FunctionStateHelper extends BaseResponseHelper<FunctionState> {

    @Override
    public FunctionState getDataWhenReturnError(int code) {
        return FunctionState.error;
    }

    @Override
    public FunctionState getResponseValue(ResponseProperty response) {
        FunctionState status;
        status = getFunctionStatus(response);
        return status;
    }

    @Override
    public Integer getFunctionStateValue(byte[] bys) {
        CommonParams commonParams = ProtobufHelper.getCommonSetParams(bys);
        if (commonParams == null) {
            return null;
        }
        return commonParams.getValue();
    }

    @Override
    public String getTag() {
        return "FunctionStateHelper";
    }
}

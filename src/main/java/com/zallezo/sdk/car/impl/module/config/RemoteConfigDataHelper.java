/*
 * Adapts remote-config responses for the base response helper. It decodes payload bytes through
 * ConfigProtoHelper.byte2RemoteConfigParams and returns a RemoteConfig with hasData false for
 * errors.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;
import com.zallezo.sdk.vehicle.base.utils.BaseResponseHelper;

public class RemoteConfigDataHelper extends BaseResponseHelper<RemoteConfig> {
    /**
     * Log lines from this class carry the tag StringHelper, so search logs for that string rather
     * than for the class name.
     */
    private static final String TAG = "StringHelper";

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public RemoteConfig getDataWhenReturnError(int errorCode) {
        return new RemoteConfig(false);
    }

    @Override
    public RemoteConfig getResponseValue(ResponseProperty value) {
        RemoteConfig real = ConfigProtoHelper.byte2RemoteConfigParams(value.getValue());
        if (real == null) {
            LogHelper.e(TAG, value + ", get null config!!");
            return new RemoteConfig(false);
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

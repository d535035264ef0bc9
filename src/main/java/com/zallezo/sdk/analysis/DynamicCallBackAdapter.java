/*
 * Wraps a DynamicCallBack so it can be given to the Sensors Analytics SDK as a dynamic
 * super-properties provider, forwarding each SDK query to the wrapped callback.
 */
package com.zallezo.sdk.analysis;

import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.zallezo.sdk.analysis.funs.property.interfaces.DynamicCallBack;

import org.json.JSONObject;

/**
 * 将 DynamicCallBack 适配为 SDK 的动态公共属性接口
 */
public final class DynamicCallBackAdapter implements SensorsDataDynamicSuperProperties {

    public final DynamicCallBack mCallBack;

    public DynamicCallBackAdapter(DynamicCallBack callBack){
        this.mCallBack = callBack;
    }

    @Override
    public final JSONObject getDynamicSuperProperties() {
        return mCallBack.getDynamicSuperProperties();
    }
}

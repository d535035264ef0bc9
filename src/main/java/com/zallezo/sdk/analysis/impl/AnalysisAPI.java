/*
 * get() delegates to AnalysisProxy.INSTANCE.get(); since the class is abstract, whatever comes
 * back is an instance of some concrete subclass.
 */
package com.zallezo.sdk.analysis.impl;

import com.zallezo.sdk.analysis.ability.IAnalysisAPI;
import com.zallezo.sdk.base.ZallezoAPIBase;
import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * 提供给各对接应用的埋点SDK接口
 */
@KeepSDK
public abstract class AnalysisAPI extends ZallezoAPIBase implements IAnalysisAPI {

    public static AnalysisAPI get() {
        return AnalysisProxy.INSTANCE.get();
    }
}

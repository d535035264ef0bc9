/*
 * Receives the outcome of one asynchronous navi request, as either a result model or an error
 * model.
 */
package com.zallezo.sdk.navi.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.NaviErrorModel;

/**
 * The answer to one asynchronous navi request: its result, or the service's error.
 */
@KeepSDK
public interface INaviAPICallback {
    /**
     * The result is typed as the base model, so reading specific fields means checking and casting
     * to the concrete subclass.
     */
    void onSuccess(NaviBaseModel result);

    void onError(NaviErrorModel error);
}

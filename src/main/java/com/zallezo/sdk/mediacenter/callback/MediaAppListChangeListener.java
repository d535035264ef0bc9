/*
 * Listener that receives either a gathered media app collection on success or an error code with a
 * message.
 */
package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.bean.MediaAppGather;

@KeepSDK
public interface MediaAppListChangeListener {
    void onSuccess(MediaAppGather data);

    void onError(int errorCode, String errorMsg);
}

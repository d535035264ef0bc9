/*
 * Listener that receives the updated MediaAccountInfo object when media account information
 * changes, delivered through a single callback method.
 */
package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.mediacenter.bean.MediaAccountInfo;

@KeepSDK
public interface OnMediaAccountInfoChangeListener {
    @KeepName
    void onMediaAccountInfoChange(MediaAccountInfo mediaAccountInfo);
}

/*
 * Listener that receives an int source together with the current media play time as a long.
 */
package com.zallezo.sdk.mediacenter.callback;

import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface OnMediaPlayTimeListener {
    @KeepName
    void onMediaPlayTime(int source, long curMediaPlayTime);
}

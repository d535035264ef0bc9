/*
 * Receives the result of replaying a stored playForMediaIDExt operation, which carries cp, type
 * and id, and only writes it to the debug log under the service's tag as an error code and message
 * or a success AudioInfo.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;

final class MediaIdExtCallback implements BaseCallback<AudioInfo> {
    public MediaIdExtCallback() {
    }

    @Override
    public final void onError(int code, String message) {
        LogHelper.d("ZallezoMediaIntentService", "onError->code=" + code + ", message=" + message);
    }

    @Override
    public final void onSucceed(AudioInfo data) {
        LogHelper.d("ZallezoMediaIntentService", "onSucceed->data=" + data);
    }
}

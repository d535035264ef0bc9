/*
 * Receives the result of replaying a stored playForMediaID operation, which is given only an id,
 * and only writes it to the debug log under the service's tag: an error as its code and message, a
 * success as its AudioInfo.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;

final class MediaIdCallback implements BaseCallback<AudioInfo> {
    public MediaIdCallback() {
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

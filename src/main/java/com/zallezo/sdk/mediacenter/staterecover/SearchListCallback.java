/*
 * Receives the result of replaying a stored media-list search from ZallezoMediaIntentService and
 * only writes it to the debug log under the service's tag; unlike the other callbacks, a success
 * delivers a whole list of AudioInfo entries.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;

import java.util.List;

final class SearchListCallback implements BaseCallback<List<AudioInfo>> {
    public SearchListCallback() {
    }

    @Override
    public final void onError(int code, String message) {
        LogHelper.d("ZallezoMediaIntentService", "onError->code=" + code + ", message=" + message);
    }

    @Override
    public final void onSucceed(List<AudioInfo> data) {
        LogHelper.d("ZallezoMediaIntentService", "onSucceed->data=" + data);
    }
}

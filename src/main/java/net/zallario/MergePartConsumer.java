/*
 * RxJava Consumer that turns the outcome of a part-merge request into one call on the uploader's
 * callback. Mode 0 expects a MergePartResponse and any other mode expects a Throwable. Each path
 * logs first and then calls onMergeSuccess exactly once with a status code, plus file details only
 * on success. That status code is the only way the callback can tell the outcomes apart.
 */
package net.zallario;

import com.zallezo.zhttp.ChunkUploader;
import com.zallezo.zhttp.upload.bean.MergePartResponse;
import com.zallezo.zhttp.upload.utils.logUtils;

import io.reactivex.functions.Consumer;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class MergePartConsumer implements Consumer {
    public MergePartConsumer(ChunkUploader fileUploader, int mode) {
        this.mode = mode;
        this.uploader = fileUploader;
    }

    public final int mode;
    public final ChunkUploader uploader;

    @Override
    public final void accept(Object obj) {
        ChunkUploader fileUploader = this.uploader;
        // Mode 0 handles the merge response, every other mode handles the merge error
        switch (this.mode) {
            case 0: {
                MergePartResponse mergePartResponse = (MergePartResponse) obj;
                // getClass() runs only for its side effect: if the uploader is null, it throws
                // NullPointerException here, before any logging or callback.
                fileUploader.getClass();
                logUtils.logVerbose("com.zallezo.zhttp.k0", "mergePartFile, mergePartResponse: " + mergePartResponse);
                // Only the exact code "0" counts as success; the callback then gets 244 and the
                // fields of getData().
                if (mergePartResponse.getCode().equals("0")) {
                    MergePartResponse.Data data = mergePartResponse.getData();
                    fileUploader.getCallback().onMergeSuccess(244, data.getFileCode(), data.getUrl(), data.getMd5(), data.getOssPath(), data.getStatus());
                    return;
                } else {
                    // Any other code, such as "1", gets 245 with every detail null, the same
                    // result as a non-network error.
                    fileUploader.getCallback().onMergeSuccess(245, null, null, null, null, null);
                    return;
                }
            }
            default: {
                Throwable throwable = (Throwable) obj;
                fileUploader.getClass();
                logUtils.logError("com.zallezo.zhttp.k0", "mergePartFile exceptor, throwable: " + throwable.toString());
                throwable.printStackTrace();
                // Network failures are reported separately from other failures
                if ((throwable instanceof UnknownHostException) || (throwable instanceof SocketTimeoutException) || (throwable instanceof SocketException)) {
                    logUtils.logDebug("com.zallezo.zhttp.k0", "ergePartFile exceptor network throable, return NETWORK_EXCEPTION....");
                    fileUploader.getCallback().onMergeSuccess(242, null, null, null, null, null);
                    return;
                }
                logUtils.logDebug("com.zallezo.zhttp.k0", "mergePartFile mergePartFile exception, notify failed!!");
                fileUploader.getCallback().onMergeSuccess(245, null, null, null, null, null);
                return;
            }
        }
    }
}

/*
 * Relays PutObject progress from the OSS SDK to an OssCallback after logging a percentage; the
 * callback learns only that progress happened, not how much.
 */
package com.zallezo.zhttp.upload;

import com.zallezo.zhttp.upload.oss.OssCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.zallezo.zhttp.upload.utils.logUtils;

/**
 * 普通上传的进度回调
 */
public class PutProgressCallback implements OSSProgressCallback<PutObjectRequest> {
    private final OssCallback callback;

    public PutProgressCallback(OssCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The multiplication by 100 happens in long before the int cast, so large files do not
        // overflow; 300 of 1000 bytes logs 30%.
        logUtils.logVerbose("put object", "上传进度: " + ((int) (currentSize * 100 / totalSize)) + "%");
        if (request != null) {
            callback.onProgress();
        } else {
            logUtils.logError("ZallezoUpload", "request is null!!!");
            callback.onProgress();
        }
    }
}

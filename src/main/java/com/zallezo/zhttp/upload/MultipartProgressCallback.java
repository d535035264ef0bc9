/*
 * Forwards the OSS SDK's multipart progress events to an OssCallback after computing a
 * whole-number percentage; the callback's onProgress takes no arguments, so the byte counts go no
 * further.
 */
package com.zallezo.zhttp.upload;

import android.util.Log;

import com.zallezo.zhttp.upload.oss.OssCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.zallezo.zhttp.upload.utils.logUtils;

/**
 * 分片上传的进度回调
 */
public class MultipartProgressCallback implements OSSProgressCallback<MultipartUploadRequest> {
    private final OssCallback callback;

    public MultipartProgressCallback(OssCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
        // Integer division truncates, so 1023 of 2048 bytes gives 102300 / 2048 = 49. A totalSize
        // of zero throws ArithmeticException here, before the callback runs.
        Object[] args = {"上传进度: " + ((int) (currentSize * 100 / totalSize)) + "%"};
        Log.v("uploadFileSdk_20230824-".concat("ZallezoUpload"), String.format("put object", args));
        if (request != null) {
            callback.onProgress();
        } else {
            logUtils.logError("ZallezoUpload", "request is null!!!");
            callback.onProgress();
        }
    }
}

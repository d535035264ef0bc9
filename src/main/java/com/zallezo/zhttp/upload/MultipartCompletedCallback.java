/*
 * Adapts the OSS SDK's multipart-upload completion to a plain OssCallback. On success it logs the
 * seconds elapsed since the caller's start time and calls onSuccess; on failure it logs which kind
 * of exception arrived and calls onFailure.
 */
package com.zallezo.zhttp.upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.zallezo.zhttp.upload.oss.OssCallback;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.zallezo.zhttp.upload.utils.logUtils;

/**
 * 分片上传的完成回调
 */
public class MultipartCompletedCallback implements
    OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> {
    /**
     * Millisecond timestamp taken by the caller before submitting. onSuccess subtracts it from the
     * current time, so 2500 ms elapsed logs as a cost of 2.5.
     */
    private final long startTime;
    private final OssCallback callback;

    public MultipartCompletedCallback(long startTime, OssCallback callback, String srcBucketName, String objectKey) {
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
        logUtils.logInfo("ZallezoUpload", "upload success, cost: " + ((float) (System.currentTimeMillis() - startTime) / 1000));
        result.toString();
        callback.onSuccess();
    }

    /**
     * The OssCallback gets no exception detail. A null request only adds a log line, and onFailure
     * is called exactly once on either path.
     */
    @Override
    public final void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
        if (clientException != null) {
            logUtils.logError("ZallezoUpload", "client error");
            clientException.toString();
        }
        if (serviceException != null) {
            logUtils.logError("ZallezoUpload", "service error");
            serviceException.toString();
        }
        if (request != null) {
            callback.onFailure();
        } else {
            logUtils.logError("ZallezoUpload", "request is null!!!");
            callback.onFailure();
        }
    }
}

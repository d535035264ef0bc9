/*
 * Declares the hooks an upload reports through, each keyed by an int task id: progress, apply
 * success with its Data and Acl, a retry decision, a failed part, and merge success.
 */
package com.zallezo.zhttp.upload.interfaces;

import com.zallezo.zhttp.ZHttpClassMarker;
import com.zallezo.zhttp.upload.bean.ApplyResponseMsg;
import com.zallezo.zhttp.upload.bean.ApplyUploadInfo;

@ZHttpClassMarker
public interface IUploadCallback {
    void onProgress(int taskId, String totalbytes, int finishedBytes, int speed);

    void onApplySuccess(int taskId, String clientId, ApplyResponseMsg.Data data, ApplyUploadInfo.Acl acl);

    boolean shouldRetry(int taskId, String uploadId);

    void onPartFailed(int taskId, String uploadId, int partNumber, String eTag, int error);

    void onMergeSuccess(int taskId, String clientId, String md5, String url, String ossPath, String fileCode);
}

/*
 * Carries no data: callers learn neither the amount sent nor the cause of a failure through it.
 */
package com.zallezo.zhttp.upload.oss;

/**
 * What the caller of ZallezoUpload's STS uploads hears: progress while the file goes up, then
 * success or failure once.
 */
public interface OssCallback {
    void onProgress();

    void onSuccess();

    void onFailure();
}

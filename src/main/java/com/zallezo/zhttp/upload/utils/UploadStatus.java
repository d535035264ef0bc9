/*
 * Source-retention int constants for upload results, spanning 0xa1 to 0xa9 with no 0xa6 defined;
 * the values are inlined at compile time.
 */
package com.zallezo.zhttp.upload.utils;

import com.zallezo.zhttp.ZHttpClassMarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 上传返回状态
 */
@Retention(RetentionPolicy.SOURCE)
@ZHttpClassMarker
public @interface UploadStatus {
    int UPLOAD_SUCCESS = 0xa1;
    int UPLOAD_FAILED = 0xa2;
    int UPLOAD_UPLOADING = 0xa3;
    int UPLOAD_UPLOAD_START = 0xa4;
    int UPLOAD_STORAGE_FULL_FAILED = 0xa5;
    int UPLOAD_NETWORK_ERROR = 0xa7;
    int UPLOAD_CANCEL = 0xa8;
    int UPLOAD_TASK_EXIST = 0xa9;
}

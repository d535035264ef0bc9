package com.zallezo.zhttp.upload.interfaces;

import com.zallezo.zhttp.ZHttpClassMarker;

@ZHttpClassMarker
public interface IUploadListener {
    /**
     * No-argument hooks; unlike IUploadCallback, none takes a task id.
     */
    void onStart();

    void onPause();

    void onCancel();
}

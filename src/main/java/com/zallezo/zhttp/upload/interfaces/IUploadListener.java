package com.zallezo.zhttp.upload.interfaces;

import com.zallezo.zhttp.ZHttpClassMarker;

import okhttp3.RequestBody;

@ZHttpClassMarker
public interface IUploadListener {
    /**
     * Called once every part is up, with the merge request body. The caller sends it and passes the
     * reply to ZallezoUpload.mergePartFile. The other hooks take no arguments.
     */
    void onStart(RequestBody mergeBody);

    void onPause();

    void onCancel();
}

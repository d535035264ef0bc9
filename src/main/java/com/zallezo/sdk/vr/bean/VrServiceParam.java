/*
 * Wraps a single boolean flag, needUpload, read through the public field or its accessor pair. It
 * is false when the no-argument constructor is used.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class VrServiceParam {
    public boolean needUpload;

    public VrServiceParam() {
    }

    public VrServiceParam(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public boolean isNeedUpload() {
        return needUpload;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }
}

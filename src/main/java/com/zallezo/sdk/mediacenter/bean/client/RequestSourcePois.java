/*
 * Pairs a media source type number with a package name in a mutable bean; the two-argument
 * constructor fills both at once, while the no-argument one leaves sourceType at 0 and packageName
 * null for the setters to fill.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 媒体源信息
 *
 */
@ProtobufClass
@KeepSDK
public class RequestSourcePois {
    private int sourceType;
    private String packageName;


    public RequestSourcePois(int sourceType, String packageName) {
        this.sourceType = sourceType;
        this.packageName = packageName;
    }

    public RequestSourcePois() {
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}

/*
 * Holds a package name, a priority number and a list of source type numbers in a mutable bean,
 * filled either by the four-argument constructor or by setters after the empty one.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.impl.ZallezoVRMusicProxy;

import java.util.List;

/**
 * 媒体中心内部对象ZeekrVRMusicProxy配置属性
 */
@ProtobufClass
@KeepSDK
public class RequestVRMusicPois {

    private String  packageName;
    private int priority;
    private List<Integer> sourceTypes;

    /**
     * Copies three of the arguments into fields; sourceTypes is kept as the caller's list
     * reference, so later changes to that list show through getSourceTypes.
     */
    public RequestVRMusicPois(String packageName, ZallezoVRMusicProxy.MediaIntentObserverWrapper wrapper, List<Integer> sourceTypes, int priority) {
        this.packageName = packageName;
        this.sourceTypes = sourceTypes;
        this.priority = priority;
    }

    public RequestVRMusicPois() {
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPriority() {
        return priority;
    }

    public List<Integer> getSourceTypes() {
        return sourceTypes;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSourceTypes(List<Integer> sourceTypes) {
        this.sourceTypes = sourceTypes;
    }
}

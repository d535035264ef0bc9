/*
 * Wraps one route id, a long, for calls that act on a specific route.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 路线id参数
 */
@ProtobufClass
@KeepSDK
public class PathIDParams extends NaviBaseModel {

    /**
     * The field is public and also has a getter and setter. Writing the field directly and calling
     * setPathID have the same effect; the default is 0.
     */
    public long pathID;

    public long getPathID() {
        return pathID;
    }

    public void setPathID(long pathID) {
        this.pathID = pathID;
    }

    @Override
    public String toString() {
        return "PathIDParams{" +
                "pathID=" + pathID +
                '}';
    }
}

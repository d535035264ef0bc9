/*
 * Carries the remaining route distance, in metres, during guidance.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * The navi service's guidance while navigating: the distance left on the route, in metres.
 */
@ProtobufClass
@KeepSDK
public class RspGuideInfo extends NaviBaseModel {
    /**
     * An int that defaults to 0, so a message that never set it reads the same as one that reports
     * zero metres left.
     */
    private int routeRemainDistance;

    public int getRouteRemainDistance() {
        return routeRemainDistance;
    }

    public void setRouteRemainDistance(int routeRemainDistance) {
        this.routeRemainDistance = routeRemainDistance;
    }
}

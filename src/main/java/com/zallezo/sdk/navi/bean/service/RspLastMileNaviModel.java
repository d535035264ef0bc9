/*
 * Carries the end point for last-mile guidance as a single PoiInfo with a getter and setter.
 * toString prints only that end point and not the base model fields.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.PoiInfo;

/**
 * 最后一公里导航数据
 */
@ProtobufClass
@KeepSDK
public class RspLastMileNaviModel extends NaviBaseModel {
    /**
     * 终点信息
     */
    private PoiInfo endInfo;

    public PoiInfo getEndInfo() {
        return endInfo;
    }

    /**
     * Stores the reference as given, and null is accepted.
     */
    public void setEndInfo(PoiInfo endInfo) {
        this.endInfo = endInfo;
    }

    @Override
    public String toString() {
        return "RspLastMileNaviModel{" +
                "endInfo=" + endInfo +
                '}';
    }
}

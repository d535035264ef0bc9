/*
 * Pairs a lane icon id with a lane index for the lane guidance display. Unlike the parameter
 * classes here, it does not extend NaviBaseModel, so it carries no error code or callback id.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 车道指示线实体类
 *
 */
@ProtobufClass
@KeepSDK
public class LaneInfo {

    /**
     * Both ints default to 0 until their setters are called.
     */
    private int laneIconId;
    private int laneIndex;

    public int getLaneIconId() {
        return laneIconId;
    }

    public int getLaneIndex() {
        return laneIndex;
    }

    /**
     * @param laneIconId 车道指示信息线图标
     */
    public void setLaneIconId(int laneIconId) {
        this.laneIconId = laneIconId;
    }

    /**
     * @param laneIndex 导航指示线颜色
     */
    public void setLaneIndex(int laneIndex) {
        this.laneIndex = laneIndex;
    }

    @Override
    public String toString() {
        // Wraps each int in single quotes, for example laneIndex='2'.
        return "LaneInfo{" +
                "laneIndex='" + laneIndex + '\'' +
                ", laneIconId='" + laneIconId + '\'' +
                '}';
    }
}

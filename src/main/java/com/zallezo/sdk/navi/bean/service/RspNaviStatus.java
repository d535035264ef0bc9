/*
 * Reports the guidance state as one GUIDE_STATUS_* code plus a flag for arrival at the
 * destination. Both start at defaults (-1 and false) and change only through setters, and clone
 * gives a separate copy of the two values.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * The codes run from -1 to 7 without gaps, and setGuideStatus stores any int without checking it
 * against this range.
 */
@ProtobufClass
@KeepSDK
public class RspNaviStatus extends NaviBaseModel implements Cloneable {
    /**
     * 导航状态未知
     */
    public static final int GUIDE_STATUS_UNKNOWN = -1;
    /**
     * GPS导航状态
     */
    public static final int GUIDE_STATUS_GPS = 0;
    /**
     * 模拟导航状态
     */
    public static final int GUIDE_STATUS_SIMULATE = 1;
    /**
     * 巡航导航状态
     */
    public static final int GUIDE_STATUS_CRUISE = 2;
    /**
     * 未开始导航状态
     */
    public static final int GUIDE_STATUS_NOGUIDE = 3;
    /**
     * 回家导航状态
     */
    public static final int GUIDE_STATUS_GO_HOME = 4;
    /**
     * 去公司导航状态
     */
    public static final int GUIDE_STATUS_GO_COMPANY = 5;
    /**
     * 去服务区/加油站/充电站导航状态
     */
    public static final int GUIDE_STATUS_GO_SERVICE = 6;
    /**
     * 车道导航状态
     */
    public static final int GUIDE_STATUS_LANE = 7;
    private int guideStatus = GUIDE_STATUS_UNKNOWN; // 导航默认状态-未知
    /**
     * This flag is independent of guideStatus: once set to true it stays true, even when
     * guideStatus changes, until setArrivedDestination(false) is called.
     */
    private boolean bArrivedDestination; // 是否到达目的地 - 默认false


    /**
     * Both fields are primitives, so the copy's values can be changed without touching this
     * instance. If cloning throws, the result holds only the defaults.
     */
    @Override
    public RspNaviStatus clone() {
        try {
            return (RspNaviStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            return new RspNaviStatus();
        }
    }

    public int getGuideStatus() {
        return guideStatus;
    }

    public boolean isArrivedDestination() {
        return bArrivedDestination;
    }

    public void setArrivedDestination(boolean bArrivedDestination) {
        this.bArrivedDestination = bArrivedDestination;
    }

    public void setGuideStatus(int guideStatus) {
        this.guideStatus = guideStatus;
    }

    @Override
    public String toString() {
        return "NaviStatus{" + ", guideStatus=" + guideStatus +
                ", bArrivedDestination=" + bArrivedDestination +
                '}';
    }
}

/*
 * Reports the state of route planning as one ROUTE_* code. The codes cover both whether the route
 * page is shown and how the route calculation is going. clone gives a separate copy, and toString
 * formats the code for logs.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspRouteStatus extends NaviBaseModel implements Cloneable {
    /**
     * 路线处理未知状态
     */
    public static final int ROUTE_VIEW_UNKNOWN = -1;
    /**
     * 已进入路线处理页面
     */
    public static final int ROUTE_VIEW_IN = 1;
    /**
     * 已退出路线处理页面
     */
    public static final int ROUTE_VIEW_OUT = 2;
    /**
     * 路线计算中
     */
    public static final int ROUTE_ING = 3;
    /**
     * 路线计算成功
     */
    public static final int ROUTE_SUCCESS = 4;
    /**
     * 路线计算失败
     */
    public static final int ROUTE_FAILED = 5;
    /**
     * 回家路线计算中
     */
    public static final int ROUTE_GO_HOME = 6;
    /**
     * 回公司路线计算中
     */
    public static final int ROUTE_GO_COM = 7;
    /**
     * 路线算路页面在前台
     */
    public static final int ROUTE_VIEW_FOREGROUND = 8;
    /**
     * 路线算路页面在后台
     */
    public static final int ROUTE_VIEW_BACKGROUND = 9;
    /**
     * There is no initializer, so a fresh instance holds 0, which matches none of the ROUTE_*
     * codes; ROUTE_VIEW_UNKNOWN (-1) appears only once it is set explicitly.
     */
    private int routeViewStatus;

    /**
     * The single int is copied by value. If cloning throws, a new instance holding 0 is returned
     * instead.
     */
    @Override
    public RspRouteStatus clone() {
        try {
            return (RspRouteStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            return new RspRouteStatus();
        }
    }

    public int getRouteViewStatus() {
        return routeViewStatus;
    }

    public void setRouteViewStatus(int routeViewStatus) {
        this.routeViewStatus = routeViewStatus;
    }


    @Override
    public String toString() {
        return "NaviStatus{" + ", routeViewStatus=" + routeViewStatus +
                '}';
    }
}

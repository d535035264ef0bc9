/*
 * Holds a snapshot of map state as int codes: layer lifecycle, live traffic, zoom, view mode,
 * day/night theme, map authorization and location authorization. Each field starts at an unknown
 * or unauthorized code and changes only through its setter. clone hands a caller a separate copy
 * of the values, and toString renders all seven for logs.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * The constants share one int space in separate bands: layer state -1 to 3, traffic 6 to 8, zoom 9
 * to 12, view mode 13 to 17 plus 23, day/night 18 to 20, and authorization 21 and 22. No setter
 * checks its argument, so any int can be stored, even a code from another band.
 */
@ProtobufClass
@KeepSDK
public class RspMapStatus extends NaviBaseModel implements Cloneable {

    /**
     * 地图图层未知状态
     */
    public static final int MAP_STATUS_UNKNOWN = -1;
    /**
     * 地图图层可见状态——已开始(进入活动栈，显示内容)
     */
    public static final int MAP_STATUS_STARTED = 0;
    /**
     * 地图图层可见状态——已停止(移出活动栈，不显示内容)
     */
    public static final int MAP_STATUS_FINISHED = 1;
    /**
     * 地图图层可见状态——前台(前台显示)
     */
    public static final int MAP_STATUS_FOREGROUND = 2;
    /**
     * 地图图层可见状态——后台(后台显示)
     */
    public static final int MAP_STATUS_BACKGOURND = 3;
    /**
     * 实况路况开启状态
     */
    public static final int TRAFFIC_STATUS_UNKNOWN = 6; // 未知
    /**
     * 实况路况开启状态
     */
    public static final int TRAFFIC_STATUS_ON = 7; // 开启
    /**
     * 实况路况开启状态
     */
    public static final int TRAFFIC_STATUS_OFF = 8; // 关闭
    /**
     * 地图缩放级别-未知
     */
    public static final int ZOOM_STATUS_UNKNOWN = 9;
    /**
     * 地图缩放级别-中间
     */
    public static final int ZOOM_STATUS_MID = 10;
    /**
     * 地图缩放级别-最小
     */
    public static final int ZOOM_STATUS_MIN = 11;
    /**
     * 地图缩放级别-最大
     */
    public static final int ZOOM_STATUS_MAX = 12;
    /**
     * 当前地图视图模式未知，即地图开启过程尚未给定
     */
    public static final int VIEW_MODE_UNKNOWN = 13;
    /**
     * 当前地图视图模式为2D车头向上
     */
    public static final int VIEW_MODE_2D_FRONT_UP = 14;
    /**
     * 当前地图视图模式为2D正北向上
     */
    public static final int VIEW_MODE_2D_NORTHWARD = 15;
    /**
     * 当前地图视图模式为3D车头向上
     */
    public static final int VIEW_MODE_3D_FRONT_UP = 16;
    /**
     * 当前地图视图模式为3D正北向上
     */
    public static final int VIEW_MODE_3D_NORTHWARD = 17;
    /**
     * 昼夜模式-未知
     */
    public static final int DAYNIGHT_STATUS_UNKNOWN = 18;
    /**
     * 昼夜模式-昼
     */
    public static final int DAYNIGHT_STATUS_DAY = 19;
    /**
     * 昼夜模式-夜
     */
    public static final int DAYNIGHT_STATUS_NIGHT = 20;
    /**
     * 地图未授权
     */
    public static final int MAP_STATUS_UNAUTH = 21;
    /**
     * 地图授权成功
     */
    public static final int MAP_STATUS_AUTHED = 22;
    /**
     * 地图自车跟随沉浸3D模式
     */
    public static final int VIEW_MODE_3D_IMMERSE = 23;
    private int mapAuthStatus = MAP_STATUS_UNAUTH; // 地图授权状态-未授权
    private int mapStatus = MAP_STATUS_UNKNOWN; // 地图默认状态-未知

    private int trafficStatus = TRAFFIC_STATUS_UNKNOWN; // 实况路况默认状态-未知

    /**
     * ZOOM_STATUS_MID is 10 but MIN and MAX are 11 and 12, so the numbers do not follow zoom
     * order; compare these codes by equality rather than with < or >.
     */
    private int zoomStatus = ZOOM_STATUS_UNKNOWN;

    /**
     * VIEW_MODE_3D_IMMERSE is 23, outside the 14 to 17 run of the other modes, so a range test
     * over 14..17 leaves it out.
     */
    private int viewMode = VIEW_MODE_UNKNOWN;

    private int dayNightStatus = DAYNIGHT_STATUS_UNKNOWN; // 昼夜模式

    /**
     * Uses the map authorization codes 21 and 22 rather than a group of its own.
     */
    private int mapLocationStatus = MAP_STATUS_UNAUTH;   //  地图定位状态-未授权

    /**
     * All fields declared here are ints, so Object.clone copies them by value and setters on the
     * copy leave this instance unchanged. If CloneNotSupportedException is thrown, a new instance
     * with only the defaults is returned instead of a copy of these values.
     */
    @Override
    public RspMapStatus clone() {
        try {
            return (RspMapStatus) super.clone();
        } catch (CloneNotSupportedException e) {
            return new RspMapStatus();
        }
    }

    public int getDayNightStatus() {
        return dayNightStatus;
    }

    public int getMapAuthStatus() {
        return mapAuthStatus;
    }

    public int getMapLocationStatus() {
        return mapLocationStatus;
    }

    public int getMapStatus() {
        return mapStatus;
    }

    public int getTrafficStatus() {
        return trafficStatus;
    }

    public int getViewMode() {
        return viewMode;
    }

    public int getZoomStatus() {
        return zoomStatus;
    }

    public void setDayNightStatus(int dayNightStatus) {
        this.dayNightStatus = dayNightStatus;
    }

    public void setMapAuthStatus(int mapAuthStatus) {
        this.mapAuthStatus = mapAuthStatus;
    }

    public void setMapLocationStatus(int mapLocationStatus) {
        this.mapLocationStatus = mapLocationStatus;
    }

    public void setMapStatus(int mapStatus) {
        this.mapStatus = mapStatus;
    }

    public void setTrafficStatus(int trafficStatus) {
        this.trafficStatus = trafficStatus;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public void setZoomStatus(int zoomStatus) {
        this.zoomStatus = zoomStatus;
    }

    @Override
    public String toString() {
        // Prints the raw codes after the 'NaviStatus{' prefix; for example, a fresh instance gives
        // mapStatus=-1, trafficStatus=6, zoomStatus=9, viewMode=13, dayNightStatus=18,
        // mapAuthStatus=21, mapLocationStatus=21.
        return "NaviStatus{" + ", mapStatus=" + mapStatus +
                ", trafficStatus=" + trafficStatus +
                ", zoomStatus=" + zoomStatus +
                ", viewMode=" + viewMode +
                ", dayNightStatus=" + dayNightStatus +
                ", mapAuthStatus=" + mapAuthStatus +
                ", mapLocationStatus=" + mapLocationStatus +
                '}';
    }
}

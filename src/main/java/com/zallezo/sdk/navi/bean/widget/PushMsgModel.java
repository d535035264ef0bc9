/*
 * Extends the push-message data with fields for its type, widget mode, route update (distance in
 * metres, time in seconds, traffic segments), countdown and display flags. A message is tagged
 * with one of the TYPE_ constants, and the boolean flags choose whether it is forced, shown as a
 * notification or replaced by priority. All fields are plain storage with no checks between them,
 * so consistency between, for example, hasCountdown and curCountdown is up to the caller.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.client.NaviPushMSGData;
import com.zallezo.sdk.navi.bean.service.TrafficInfo;

import java.util.List;

@ProtobufClass
@KeepSDK
public class PushMsgModel extends NaviPushMSGData {

    /**
     * 默认信息
     */
    public static final int TYPE_INNER = 0;
    /**
     * 通过openapi的信息
     */
    public static final int TYPE_FROM_OPENAPI = 1;
    /**
     * 通勤-家
     */
    public static final int TYPE_COMMUTE_HOME = 2;
    /**
     * 通勤-公司
     */
    public static final int TYPE_COMMUTE_COMPANY = 3;
    /**
     * 车机发送车机的信息
     */
    public static final int TYPE_SEND_TO_CAR = 4;
    /**
     * Expected to hold one of the TYPE_ constants; the setter stores any int unchecked, and an
     * unset model reads 0, which is TYPE_INNER.
     */
    private int pushMsgType;
    /**
     * Defaults to 0; no named values for it are defined in this class.
     */
    private int widgetMode;
    /**
     * 更新方式,路线距离,单位: m
     */
    private int routeDistance;
    /**
     * 更新方式,路线时长,单位: s
     */
    private long routeTime;
    /**
     * 更新方式,路线分段信息
     */
    private List<TrafficInfo> trafficInfos;
    /**
     * 当前倒计时
     */
    private int curCountdown;
    /**
     * 是否强制更新
     */
    private boolean isForceUpdate;
    /**
     * 是否以通知形式展示
     */
    private boolean isShowAsNotification;

    /**
     * 根据优先级替换
     */
    private boolean isReplaceByPriority;
    /**
     * 原始请求数据
     */
    private NaviBaseModel orgReqestModel;
    /**
     * 是否需要进行倒计时
     */
    private boolean hasCountdown;

    /**
     * 0未知，1畅通，2缓行，3拥堵
     */
    private int roadTrafficStatus;

    /**
     * Returns the stored value only; nothing in this class counts down, so whoever runs the
     * countdown must write each new value back through setCurCountdown.
     */
    public int getCurCountdown() {
        return curCountdown;
    }

    /**
     * Returns the same reference passed to setOrgReqestModel, so changes made through it are
     * shared with whoever supplied the request.
     */
    public NaviBaseModel getOrgReqestModel() {
        return orgReqestModel;
    }

    public int getPushMsgType() {
        return pushMsgType;
    }

    public int getRoadTrafficStatus() {
        return roadTrafficStatus;
    }

    public int getRouteDistance() {
        return routeDistance;
    }

    public long getRouteTime() {
        return routeTime;
    }

    /**
     * Returns the stored list itself, or null if never set; modifying it changes this model's
     * data.
     */
    public List<TrafficInfo> getTrafficInfos() {
        return trafficInfos;
    }

    public int getWidgetMode() {
        return widgetMode;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    /**
     * Independent of curCountdown: a non-zero curCountdown with this flag false is kept as is.
     */
    public boolean isHasCountdown() {
        return hasCountdown;
    }

    public boolean isReplaceByPriority() {
        return isReplaceByPriority;
    }

    public boolean isShowAsNotification() {
        return isShowAsNotification;
    }

    /**
     * Most setters return this so a message can be built in one chain, for example
     * setPushMsgType(TYPE_FROM_OPENAPI).setRouteDistance(1200).setRouteTime(300).
     */
    public PushMsgModel setCurCountdown(int curCountdown) {
        this.curCountdown = curCountdown;
        return this;
    }

    public PushMsgModel setForceUpdate(boolean forceUpdate) {
        isForceUpdate = forceUpdate;
        return this;
    }


    public PushMsgModel setHasCountdown(boolean hasCountdown) {
        this.hasCountdown = hasCountdown;
        return this;
    }

    public PushMsgModel setOrgReqestModel(NaviBaseModel reqestModel) {
        this.orgReqestModel = reqestModel;
        return this;
    }

    public PushMsgModel setPushMsgType(int pushMsgType) {
        this.pushMsgType = pushMsgType;
        return this;
    }

    public PushMsgModel setReplaceByPriority(boolean replaceByPriority) {
        isReplaceByPriority = replaceByPriority;
        return this;
    }

    /**
     * Unlike the other setters this one returns void, so it must be called as its own statement
     * rather than inside a setter chain.
     */
    public void setRoadTrafficStatus(int roadTrafficStatus) {
        this.roadTrafficStatus = roadTrafficStatus;
    }

    public PushMsgModel setRouteDistance(int routeDistance) {
        this.routeDistance = routeDistance;
        return this;
    }

    public PushMsgModel setRouteTime(long routeTime) {
        this.routeTime = routeTime;
        return this;
    }

    public PushMsgModel setShowAsNotification(boolean showAsNotification) {
        this.isShowAsNotification = showAsNotification;
        return this;
    }

    public PushMsgModel setTrafficInfos(List<TrafficInfo> trafficInfos) {
        this.trafficInfos = trafficInfos;
        return this;
    }

    public PushMsgModel setWidgetMode(int widgetMode) {
        this.widgetMode = widgetMode;
        return this;
    }

    /**
     * Prints the fields in a different order from their declarations, then nests the parent
     * push-message text; trafficInfos and orgReqestModel appear through their own toString.
     */
    @Override
    public String toString() {
        return "PushMsgModel{" +
                "pushMsgType=" + pushMsgType +
                ", routeDistance=" + routeDistance +
                ", routeTime=" + routeTime +
                ", trafficInfos=" + trafficInfos +
                ", curCountdown=" + curCountdown +
                ", isForceUpdate=" + isForceUpdate +
                ", widgetMode=" + widgetMode +
                ", isShowAsNotification=" + isShowAsNotification +
                ", isReplaceByPriority=" + isReplaceByPriority +
                ", orgReqestModel=" + orgReqestModel +
                ", hasCountdown=" + hasCountdown +
                ", roadTrafficStatus=" + roadTrafficStatus +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}

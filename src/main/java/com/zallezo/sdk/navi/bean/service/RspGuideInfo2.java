/*
 * Carries one snapshot of guidance progress: the guide mode, the remaining distance and time for
 * the whole route and for the current segment, the turn to make, the current and next road names,
 * the next two service areas, the remaining battery, the destination and the intermediate points.
 * It is a plain mutable holder. Every field has a matching setter and getter with no validation or
 * derived values, so callers fill it field by field and readers get back exactly what was set.
 * Reference fields are stored and returned as the same objects the caller passes, without copying.
 * toString renders all fields for logging.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.PoiInfo;

import java.util.ArrayList;

/**
 * 导航过程数据
 */
@ProtobufClass
@KeepSDK
public class RspGuideInfo2 extends NaviBaseModel implements Cloneable {
    /**
     * The three GUIDE_TYPE constants are the known values of guideType, but setGuideType stores
     * any int without checking it against them.
     */
    public static final int GUIDE_TYPE_SIMULATE = 0x01;//模拟
    public static final int GUIDE_TYPE_CRUISE = 0x02;//巡航
    /**
     * GPS mode is 0, which is also the default value of an int field, so a new instance reports
     * GUIDE_TYPE_GPS until setGuideType is called.
     */
    public static final int GUIDE_TYPE_GPS = 0x00;//gps

    private int guideType;

    private int roadType;
    /**
     * These hold values for the whole route, while segRemainDistance and segRemainTime hold the
     * same measures for the current segment only. No units are fixed here, and the setters store
     * whatever the producer sends.
     */
    private int routeRemainDistance;


    private int routeRemainTime;
    private int segRemainDistance;
    private int segRemainTime;
    private int turnId;
    private String curRoadName;
    private String nextRoadName;
    /**
     * These describe the nearest upcoming service area, and the second* fields describe the one
     * after it using the same distance, type and name values.
     */
    private int nextServiceAreaDistance;
    private int nextServiceAreaType;
    private String nextServiceAreaName;
    private int secondServiceAreaDistance;
    private int secondServiceAreaType;
    private String secondServiceAreaName;

    private String turnSvg;
    /**
     * Unlike the other distances this is a long, so it can hold values above Integer.MAX_VALUE
     * (2,147,483,647); its getter and setter keep that width.
     */
    private long distanceToNextGuidePoint;
    /**
     * 剩余电量
     */
    private float remainedBattery;
    private PoiInfo targetPoi;

    /**
     * Nothing initialises this list, so it stays null until setMidPoiList is called.
     */
    private ArrayList<PoiInfo> midPoiList;

    public String getCurRoadName() {
        return curRoadName;
    }

    public long getDistanceToNextGuidePoint() {
        return distanceToNextGuidePoint;
    }

    public int getGuideType() {
        return guideType;
    }

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * object and in its toString.
     */
    public ArrayList<PoiInfo> getMidPoiList() {
        return midPoiList;
    }

    public String getNextRoadName() {
        return nextRoadName;
    }

    public int getNextServiceAreaDistance() {
        return nextServiceAreaDistance;
    }

    public String getNextServiceAreaName() {
        return nextServiceAreaName;
    }

    public int getNextServiceAreaType() {
        return nextServiceAreaType;
    }

    public float getRemainedBattery() {
        return remainedBattery;
    }

    public int getRoadType() {
        return roadType;
    }

    public int getRouteRemainDistance() {
        return routeRemainDistance;
    }

    public int getRouteRemainTime() {
        return routeRemainTime;
    }

    public int getSecondServiceAreaDistance() {
        return secondServiceAreaDistance;
    }

    public String getSecondServiceAreaName() {
        return secondServiceAreaName;
    }

    public int getSecondServiceAreaType() {
        return secondServiceAreaType;
    }

    public int getSegRemainDistance() {
        return segRemainDistance;
    }

    public int getSegRemainTime() {
        return segRemainTime;
    }

    public PoiInfo getTargetPoi() {
        return targetPoi;
    }

    public int getTurnId() {
        return turnId;
    }

    public String getTurnSvg() {
        return turnSvg;
    }
    

    public void setCurRoadName(String curRoadName) {
        this.curRoadName = curRoadName;
    }

    public void setDistanceToNextGuidePoint(long distanceToNextGuidePoint) {
        this.distanceToNextGuidePoint = distanceToNextGuidePoint;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    /**
     * Keeps the caller's list by reference, so the caller's later changes are visible here; null
     * is accepted.
     */
    public void setMidPoiList(ArrayList<PoiInfo> midPoiList) {
        this.midPoiList = midPoiList;
    }

    public void setNextRoadName(String nextRoadName) {
        this.nextRoadName = nextRoadName;
    }

    public void setNextServiceAreaDistance(int nextServiceAreaDistance) {
        this.nextServiceAreaDistance = nextServiceAreaDistance;
    }

    public void setNextServiceAreaName(String nextServiceAreaName) {
        this.nextServiceAreaName = nextServiceAreaName;
    }

    public void setNextServiceAreaType(int nextServiceAreaType) {
        this.nextServiceAreaType = nextServiceAreaType;
    }

    public void setRemainedBattery(float remainedBattery) {
        this.remainedBattery = remainedBattery;
    }

    public void setRoadType(int roadType) {
        this.roadType = roadType;
    }

    public void setRouteRemainDistance(int routeRemainDistance) {
        this.routeRemainDistance = routeRemainDistance;
    }

    public void setRouteRemainTime(int routeRemainTime) {
        this.routeRemainTime = routeRemainTime;
    }

    public void setSecondServiceAreaDistance(int secondServiceAreaDistance) {
        this.secondServiceAreaDistance = secondServiceAreaDistance;
    }

    public void setSecondServiceAreaName(String secondServiceAreaName) {
        this.secondServiceAreaName = secondServiceAreaName;
    }

    public void setSecondServiceAreaType(int secondServiceAreaType) {
        this.secondServiceAreaType = secondServiceAreaType;
    }

    public void setSegRemainDistance(int segRemainDistance) {
        this.segRemainDistance = segRemainDistance;
    }

    public void setSegRemainTime(int segRemainTime) {
        this.segRemainTime = segRemainTime;
    }

    public void setTargetPoi(PoiInfo targetPoi) {
        this.targetPoi = targetPoi;
    }

    public void setTurnId(int turnId) {
        this.turnId = turnId;
    }

    public void setTurnSvg(String turnSvg) {
        this.turnSvg = turnSvg;
    }

    @Override
    public String toString() {
        // Builds the text by concatenating every field in declaration order; null strings and
        // objects print as null, and targetPoi and midPoiList appear through their own toString.
        return "RspGuideInfo{" +
                "guideType=" + guideType +
                ", roadType=" + roadType +
                ", routeRemainDistance=" + routeRemainDistance +
                ", routeRemainTime=" + routeRemainTime +
                ", segRemainDistance=" + segRemainDistance +
                ", segRemainTime=" + segRemainTime +
                ", turnId=" + turnId +
                ", curRoadName='" + curRoadName + '\'' +
                ", nextRoadName='" + nextRoadName + '\'' +
                ", nextServiceAreaDistance=" + nextServiceAreaDistance +
                ", nextServiceAreaType=" + nextServiceAreaType +
                ", nextServiceAreaName='" + nextServiceAreaName + '\'' +
                ", secondServiceAreaDistance=" + secondServiceAreaDistance +
                ", secondServiceAreaType=" + secondServiceAreaType +
                ", secondServiceAreaName='" + secondServiceAreaName + '\'' +
                ", turnSvg='" + turnSvg + '\'' +
                ", distanceToNextGuidePoint=" + distanceToNextGuidePoint +
                ", remainedBattery=" + remainedBattery +
                ", targetPoi=" + targetPoi +
                ", midPoiList=" + midPoiList +
                '}';
    }
}

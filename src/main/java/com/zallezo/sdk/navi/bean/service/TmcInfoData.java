/*
 * Describes one entry: a status code from the constants below plus number, distance, percent and
 * travel time, all with public fields and plain accessors. Instances are what RspTMCLightBar holds
 * in its list.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class TmcInfoData {
    /**
     * STATUS_UNKNOWN is 0 while STATUS_NO is -1, so a new instance whose status was never set
     * reads as unknown, not as no status.
     */
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_NO = -1;
    public static final int STATUS_FREE = 1;
    public static final int STATUS_CREEP = 2;
    public static final int STATUS_JAM = 3;
    public static final int STATUS_VERY_JAM = 4;
    public static final int STATUS_VERY_FREE = 5;
    public static final int STATUS_PASS = 6;
    /**
     * Fields are public as well as wrapped by accessors; none of the setters checks range, so
     * status may hold values outside the constants and percent any float.
     */
    public int number;
    public int status;
    public int distance;
    public float percent;
    public int travelTime;
    public int getDistance() {
        return distance;
    }
    public int getNumber() {
        return number;
    }
    public float getPercent() {
        return percent;
    }
    public int getStatus() {
        return status;
    }
    public int getTravelTime() {
        return travelTime;
    }
    public void setDistance(int distance) {
        this.distance = distance;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public void setPercent(float percent) {
        this.percent = percent;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setTravelTime(int travelTime) {
        this.travelTime = travelTime;
    }
    @Override
    public String toString() {
        return "TmcInfoData{" +
                "number=" + number +
                ", status=" + status +
                ", distance=" + distance +
                ", percent=" + percent +
                ", travelTime=" + travelTime +
                '}';
    }
}

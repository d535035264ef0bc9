/*
 * Route traffic snapshot holding finished, remaining and total distance, the total duration in
 * seconds and a list of traffic segments, on top of the base model fields. The distance and list
 * setters return this for chaining, while setTotalTimeOfSeconds returns nothing and so cannot sit
 * inside a chain. equals and hashCode read the same four values, so equal objects always produce
 * equal hashes.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

import java.util.Arrays;
import java.util.List;

@ProtobufClass
@KeepSDK
public class RoadTrafficInfo extends NaviBaseModel {
    /**
     * 已完成的距离
     */
    private int finishDistance;

    /**
     * 剩余距离
     */
    private int remainDistance;

    /**
     * 总时长，单位：秒
     */
    private long totalTimeOfSeconds;

    /**
     * 总距离
     */
    private int totalDistance;

    private List<TrafficInfo> trafficInfos;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // RoadTrafficInfo; after that it compares the three distances and then the list.
        if (o == null || getClass() != o.getClass()) return false;

        RoadTrafficInfo that = (RoadTrafficInfo) o;

        if (finishDistance != that.finishDistance) return false;
        if (remainDistance != that.remainDistance) return false;
        if (totalDistance != that.totalDistance) return false;
        // Two null lists count as equal; otherwise the result follows List.equals, which compares
        // elements pairwise in order.
        return trafficInfos != null ? trafficInfos.equals(that.trafficInfos) : that.trafficInfos == null;
    }

    @Override
    public int hashCode() {
        // Boxes the four values into an array and hashes them in order; with all distances 0 and a
        // null list the result is 923521, because each step multiplies by 31 starting from 1.
        return Arrays.hashCode(new Object[]{finishDistance, remainDistance, totalDistance, trafficInfos});
    }

    public int getFinishDistance() {
        return finishDistance;
    }

    public int getRemainDistance() {
        return remainDistance;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public List<TrafficInfo> getTrafficInfos() {
        return trafficInfos;
    }

    public RoadTrafficInfo setFinishDistance(int finishDistance) {
        this.finishDistance = finishDistance;
        return this;
    }

    public RoadTrafficInfo setRemainDistance(int remainDistance) {
        this.remainDistance = remainDistance;
        return this;
    }

    public RoadTrafficInfo setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
        return this;
    }

    /**
     * Stores the given list reference as is.
     */
    public RoadTrafficInfo setTrafficInfos(List<TrafficInfo> trafficInfos) {
        this.trafficInfos = trafficInfos;
        return this;
    }

    public long getTotalTimeOfSeconds() {
        return totalTimeOfSeconds;
    }

    public void setTotalTimeOfSeconds(long totalTimeOfSeconds) {
        this.totalTimeOfSeconds = totalTimeOfSeconds;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RoadTrafficInfo{");
        sb.append("finishDistance=").append(finishDistance);
        sb.append(", remainDistance=").append(remainDistance);
        sb.append(", totalTimeOfSeconds=").append(totalTimeOfSeconds);
        sb.append(", totalDistance=").append(totalDistance);
        sb.append(", trafficInfos=");
        // Prints the list through its own toString, so a null list shows as null.
        sb.append(trafficInfos);
        sb.append('}');
        return sb.toString();
    }
}

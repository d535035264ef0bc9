/*
 * Holds a route's finished, remaining and total distance together with its traffic segment list,
 * and gives it value equality over exactly these four fields. equals and hashCode use the same
 * four fields, so equal instances always hash alike; setting any field afterwards changes both
 * results. Setters return this for chaining.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.service.TrafficInfo;

import java.util.Arrays;
import java.util.List;

@ProtobufClass
@KeepSDK
public class RoadTrafficInfo extends BaseWidgetModel {

    private int finishDistance;
    private int remainDistance;
    private int totalDistance;
    private List<TrafficInfo> trafficInfos;

    /**
     * The distances are compared by value and the list by its elements, or both null. Base class
     * fields are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Using getClass rather than instanceof means an instance of a subclass is never equal to
        // a plain RoadTrafficInfo, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) return false;
        RoadTrafficInfo that = (RoadTrafficInfo) obj;
        // List.equals compares element by element in order through TrafficInfo.equals, so the same
        // segments in a different order make two instances unequal.
        return finishDistance == that.finishDistance
                && remainDistance == that.remainDistance
                && totalDistance == that.totalDistance
                && (trafficInfos != null ? trafficInfos.equals(that.trafficInfos) : that.trafficInfos == null);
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

    @Override
    public int hashCode() {
        // Arrays.hashCode boxes the three ints and takes the list's own hashCode, with a null list
        // contributing 0; for example, two instances with distances 100, 50, 150 and equal lists
        // always give the same hash.
        return Arrays.hashCode(new Object[]{finishDistance, remainDistance, totalDistance, trafficInfos});
    }

    /**
     * The setters do not relate the three distances, so finish plus remain need not equal total
     * unless the caller keeps it so.
     */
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

    public RoadTrafficInfo setTrafficInfos(List<TrafficInfo> trafficInfos) {
        this.trafficInfos = trafficInfos;
        return this;
    }

    @Override
    public String toString() {
        return "MapRoadConditionEntity{" +
                "finishDistance=" + finishDistance +
                ", remainDistance=" + remainDistance +
                ", totalDistance=" + totalDistance +
                ", trafficInfos=" + trafficInfos +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}

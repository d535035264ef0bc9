/*
 * Holds four trip statistics as preformatted strings rather than numbers, so units and formatting
 * come from whoever sets them. The setters return this, so a report can be built in one chained
 * expression, for example new NaviTripReportModel().setTripDriveDistance(a).setTripDriveTime(b).
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class NaviTripReportModel extends BaseWidgetModel {

    /**
     * Each of the four strings is null until set, and toString prints an unset one as "null".
     */
    private String tripDriveDistance;
    private String tripDriveTime;
    private String tripAveSpeed;
    private String tripHighestSpeed;

    public String getTripAveSpeed() {
        return tripAveSpeed;
    }

    public String getTripDriveDistance() {
        return tripDriveDistance;
    }

    public String getTripDriveTime() {
        return tripDriveTime;
    }

    public String getTripHighestSpeed() {
        return tripHighestSpeed;
    }

    /**
     * Each setter returns this for chaining, and the setters may be called in any order.
     */
    public NaviTripReportModel setTripAveSpeed(String tripAveSpeed) {
        this.tripAveSpeed = tripAveSpeed;
        return this;
    }

    public NaviTripReportModel setTripDriveDistance(String tripDriveDistance) {
        this.tripDriveDistance = tripDriveDistance;
        return this;
    }

    public NaviTripReportModel setTripDriveTime(String tripDriveTime) {
        this.tripDriveTime = tripDriveTime;
        return this;
    }

    public NaviTripReportModel setTripHighestSpeed(String tripHighestSpeed) {
        this.tripHighestSpeed = tripHighestSpeed;
        return this;
    }

    /**
     * Prints the fields in declaration order, followed by the base model's text inside a nested
     * brace block.
     */
    @Override
    public String toString() {
        return "NaviTripReportModel{" +
                "tripDriveDistance=" + tripDriveDistance +
                ", tripDriveTime=" + tripDriveTime +
                ", tripAveSpeed=" + tripAveSpeed +
                ", tripHighestSpeed=" + tripHighestSpeed +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}

/*
 * Carries a last-mile navigation target: a longitude and latitude pair, a POI name and address,
 * and a flag for the coordinate system. The setters can be chained.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 最后行程导航
 */
@ProtobufClass
@KeepSDK
public class LastMileNaviModel extends BaseWidgetModel {

    /**
     * Coordinates are doubles stored as given with no range check; any that are not set stay 0.0.
     */
    private double lon;
    private double lat;
    private String name;       //poi的点名称
    private String address;    //poi的地址信息
    /**
     * Defaults to true, so a new model is flagged as using that coordinate system until
     * setMarsCoordinates(false) is called.
     */
    private boolean marsCoordinates = true; //是否是火星坐标

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    /**
     * Named get rather than is, unlike the boolean getters in the other models.
     */
    public boolean getMarsCoordinates() {
        return marsCoordinates;
    }

    public String getName() {
        return name;
    }

    public LastMileNaviModel setAddress(String address) {
        this.address = address;
        return this;
    }

    public LastMileNaviModel setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public LastMileNaviModel setLon(double lon) {
        this.lon = lon;
        return this;
    }

    public LastMileNaviModel setMarsCoordinates(boolean marsCoordinates) {
        this.marsCoordinates = marsCoordinates;
        return this;
    }

    public LastMileNaviModel setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        // Lists only this class's own fields, so the inherited widget mode does not appear in the
        // output.
        StringBuilder builder = new StringBuilder();
        builder.append("LastMileNaviModel{");
        builder.append("lon=").append(lon);
        builder.append(", lat=").append(lat);
        builder.append(", name='").append(name).append('\'');
        builder.append(", address='").append(address).append('\'');
        builder.append(", marsCoordinates=").append(marsCoordinates);
        builder.append('}');
        return builder.toString();
    }
}

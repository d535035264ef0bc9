/*
 * Holds the details of one point of interest: name, id, distance, coordinates, type, address,
 * phone number, a category value, a distance string and a time value. Six setters return this so
 * they can be chained. The last three (phone, category, time) return void and must be called as
 * separate statements.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * POI 信息
 */
@ProtobufClass
@KeepSDK
public class PoiInfo extends NaviBaseModel{
    private String name;
    private String uid;
    /**
     * Stored as an int, apart from disStr, which is a string form of distance. The two are set
     * independently, so the code keeps no link between them.
     */
    private int distance;
    private LatLng latLng;
    private PoiType type;
    private String address;
    private String phoneNumber;
    private long poiTypeCategory;

    /**
     * Not printed by toString, so it is missing from logs built with that method.
     */
    private String disStr;
    private long time;

    public String getDisStr() {
        return disStr;
    }

    public void setDisStr(String disStr) {
        this.disStr = disStr;
    }

    /**
     * poi 地址信息
     */
    public String getAddress() {
        return address;
    }

    /**
     * poi 距离
     */
    public int getDistance() {
        return distance;
    }

    /**
     * poi id
     */
    public String getUid() {
        return uid;
    }

    /**
     * poi 经纬度
     */
    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * poi 名称
     */
    public String getName() {
        return name;
    }

    /**
     * poi 类型
     */
    public PoiType getType() {
        return type;
    }

    /**
     * poi 号码
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * poicategory
     */
    public long getPoiTypeCategory() {
        return poiTypeCategory;
    }

    /**
     * 扩展字段
     */
    public long getTime() {
        return time;
    }

    /**
     * Returns this so setters can be chained. For example, new
     * PoiInfo().setName("A").setUid("1").setDistance(300) builds the object in one expression.
     */
    public PoiInfo setAddress(String address) {
        this.address = address;
        return this;
    }

    public PoiInfo setDistance(int distance) {
        this.distance = distance;
        return this;
    }

    public PoiInfo setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public PoiInfo setLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    public PoiInfo setName(String name) {
        this.name = name;
        return this;
    }

    public PoiInfo setType(PoiType type) {
        this.type = type;
        return this;
    }

    /**
     * Returns void, unlike the setters above, so a chain must end at this call.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPoiTypeCategory(long poiTypeCategory) {
        this.poiTypeCategory = poiTypeCategory;
    }

    /**
     * Like the other two void setters, this one cannot be chained after.
     */
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Prints every field except disStr. The inherited base fields are also left out.
        return "PoiInfo{" +
                "name='" + name + '\'' +
                ", uid='" + uid + '\'' +
                ", type=" + type +
                ", address='" + address + '\'' +
                ", distance=" + distance +
                ", latLng=" + latLng +
                ", phone=" + phoneNumber +
                ", poicategory=" + poiTypeCategory +
                ", time=" + time +
                '}';
    }
}

/*
 * Describes one parking lot as a point of interest, with its price, free spaces, contact text and
 * two coordinates, one for display and one for navigation. Fields are plain values set and read
 * through accessors with no checks, and RspParkList groups these records and prints them through
 * this toString.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.LatLng;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspParkInfo extends NaviBaseModel {


    private int parkingType;          //停车场类型
    /**
     * The price is held as text rather than a number, so it is passed through as given and cannot
     * be summed or compared without parsing.
     */
    private String parkingPrice;      //停车场价格
    /**
     * Defaults to 0 when never set, so an unset count reads the same as zero free spaces.
     */
    private int remainParkingSpaces;  //剩余车位数
    private String poiId;             //poi ID
    private String name;              //停车场名称
    private String address;           //停车场地址
    private String typeCode;          //POI种类编码
    /**
     * Both points stay null until their setters run, and the getters return the stored reference,
     * not a copy.
     */
    private LatLng viewPoint;         //POI显示位置经纬度
    private LatLng naviPoint;         //POI导航位置经纬度
    private String phone;             //电话
    private String tag;               //标签

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public LatLng getNaviPoint() {
        return naviPoint;
    }

    public String getParkingPrice() {
        return parkingPrice;
    }

    public int getParkingType() {
        return parkingType;
    }

    public String getPhone() {
        return phone;
    }

    public String getPoiId() {
        return poiId;
    }

    public int getRemainParkingSpaces() {
        return remainParkingSpaces;
    }

    public String getTag() {
        return tag;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public LatLng getViewPoint() {
        return viewPoint;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNaviPoint(LatLng naviPoint) {
        this.naviPoint = naviPoint;
    }

    public void setParkingPrice(String parkingPrice) {
        this.parkingPrice = parkingPrice;
    }

    public void setParkingType(int parkingType) {
        this.parkingType = parkingType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setRemainParkingSpaces(int remainParkingSpaces) {
        this.remainParkingSpaces = remainParkingSpaces;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setViewPoint(LatLng viewPoint) {
        this.viewPoint = viewPoint;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and the two points are appended through
        // LatLng's own toString. Unset fields print as null; for example, a fresh record starts
        // parkingType=0, parkingPrice='null', remainParkingSpaces=0.
        final StringBuilder sb = new StringBuilder("RspParkInfo{");
        sb.append("parkingType=").append(parkingType);
        sb.append(", parkingPrice='").append(parkingPrice).append('\'');
        sb.append(", remainParkingSpaces=").append(remainParkingSpaces);
        sb.append(", poiId='").append(poiId).append('\'');
        sb.append(", name='").append(name).append('\'');
        sb.append(", address='").append(address).append('\'');
        sb.append(", typeCode='").append(typeCode).append('\'');
        sb.append(", viewPoint=").append(viewPoint);
        sb.append(", naviPoint=").append(naviPoint);
        sb.append(", phone='").append(phone).append('\'');
        sb.append(", tag='").append(tag).append('\'');
        sb.append('}');
        return sb.toString();
    }
}

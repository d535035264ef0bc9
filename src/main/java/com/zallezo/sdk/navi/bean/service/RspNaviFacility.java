/*
 * Describes one facility along the route as plain fields that are written through setters and read
 * through getters, with no checks; RspNaviFacilityList collects these records. toString prints
 * every field and puts quotes around the name.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspNaviFacility extends NaviBaseModel {


    private int type; // 沿途设施类型
    private String name; // 名称
    private int distance; // 距离
    private int etaTime; // 到达该点时间
    private long sapaDetail; // 服务区详情
    /**
     * Each bit is a separate flag, so test it with a mask, such as (payTip & mask) != 0, rather
     * than comparing the whole value.
     */
    private int payTip; // 支付提示，按位表示

    public int getDistance() {
        return distance;
    }

    public int getEtaTime() {
        return etaTime;
    }

    public String getName() {
        return name;
    }

    public int getPayTip() {
        return payTip;
    }

    public long getSapaDetail() {
        return sapaDetail;
    }

    public int getType() {
        return type;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEtaTime(int etaTime) {
        this.etaTime = etaTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayTip(int payTip) {
        this.payTip = payTip;
    }

    public void setSapaDetail(long sapaDetail) {
        this.sapaDetail = sapaDetail;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // A null name is appended as the text null inside quotes, name='null', so this output
        // cannot tell a null name from that literal string.
        final StringBuilder sb = new StringBuilder("RspNaviFacility{");
        sb.append("type=").append(type);
        sb.append(", name='").append(name).append('\'');
        sb.append(", distance=").append(distance);
        sb.append(", etaTime=").append(etaTime);
        sb.append(", sapaDetail=").append(sapaDetail);
        sb.append(", payTip=").append(payTip);
        sb.append('}');
        return sb.toString();
    }
}

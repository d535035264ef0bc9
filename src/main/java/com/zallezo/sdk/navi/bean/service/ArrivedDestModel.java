/*
 * Data model for arriving at the destination, holding a countdown, a total count and two flags on
 * top of the base model fields. Each setter returns this so calls can be chained, as in new
 * ArrivedDestModel().setCountdown(5).setTotalCount(10); any field left unset keeps the Java
 * default of 0 or false.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * 到达目的地信息
 */
@ProtobufClass
@KeepSDK
public class ArrivedDestModel extends NaviBaseModel {
    private int countdown;
    private int totalCount;
    /**
     * The boolean fields keep the is prefix while their setters drop it, so setForceUpdate writes
     * isForceUpdate and setShowParkingInfo writes isShowParkingInfo.
     */
    private boolean isForceUpdate;
    private boolean isShowParkingInfo;

    public int getCountdown() {
        return countdown;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isForceUpdate() {
        return isForceUpdate;
    }

    public boolean isShowParkingInfo() {
        return isShowParkingInfo;
    }

    public ArrivedDestModel setCountdown(int countdown) {
        this.countdown = countdown;
        return this;
    }

    public ArrivedDestModel setForceUpdate(boolean forceUpdate) {
        this.isForceUpdate = forceUpdate;
        return this;
    }

    public ArrivedDestModel setShowParkingInfo(boolean showParkingInfo) {
        this.isShowParkingInfo = showParkingInfo;
        return this;
    }

    public ArrivedDestModel setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @Override
    public String toString() {
        // Appends the base model's own toString after the four fields.
        return "ArrivedDestModel{" + "countdown=" + countdown + ", totalCount=" + totalCount + ", isForceUpdate="
                + isForceUpdate + ", isShowParkingInfo=" + isShowParkingInfo + ", {base=" + super.toString() + "}; }";
    }
}

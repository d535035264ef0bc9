/*
 * Wraps a list of ChargeGunInfo entries as a navigation response model, with accessors and a log
 * string.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

import java.util.ArrayList;
import java.util.List;

@ProtobufClass
@KeepSDK
public class RspSmartStationResult extends NaviBaseModel {

    /**
     * Starts as an empty list, so the getter returns a non-null list until setChargeGunInfoList
     * stores another; the setter keeps the caller's reference without copying, and the getter
     * returns the live list.
     */
    private List<ChargeGunInfo> chargeGunInfoList = new ArrayList<>();

    public List<ChargeGunInfo> getChargeGunInfoList() {
        return chargeGunInfoList;
    }

    public void setChargeGunInfoList(final List<ChargeGunInfo> chargeGunInfoList) {
        this.chargeGunInfoList = chargeGunInfoList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RspSmartStationResult{");
        builder.append("chargeGunInfoList=");
        builder.append(chargeGunInfoList);
        builder.append('}');
        return builder.toString();
    }
}

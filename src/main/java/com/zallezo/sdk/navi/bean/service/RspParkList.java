/*
 * Holds a list of RspParkInfo records behind a getter and a setter, and the list starts empty.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

import java.util.ArrayList;

@ProtobufClass
@KeepSDK
public class RspParkList extends NaviBaseModel {

    private ArrayList<RspParkInfo> parkInfoList = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to it or clearing it changes this object.
     */
    public ArrayList<RspParkInfo> getParkInfoList() {
        return parkInfoList;
    }

    /**
     * Replaces the reference without copying it. Passing null makes the getter return null and
     * makes toString print parkInfoList=null.
     */
    public void setParkInfoList(ArrayList<RspParkInfo> parkInfoList) {
        this.parkInfoList = parkInfoList;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RspParkList{");
        sb.append("parkInfoList=").append(parkInfoList);
        sb.append('}');
        return sb.toString();
    }
}

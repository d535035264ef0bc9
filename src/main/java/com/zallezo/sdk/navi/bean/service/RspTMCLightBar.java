/*
 * Carries a list of TmcInfoData entries together with a network flag, as a navigation response
 * model.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

import java.util.ArrayList;

@KeepSDK
@ProtobufClass
public class RspTMCLightBar extends NaviBaseModel {

    /**
     * Has no initializer, so it is null until setTmcInfoDataList runs, unlike the list fields in
     * the sibling models; callers of the getter must handle null. Both fields are also public, so
     * the accessors are not the only way in.
     */
    public ArrayList<TmcInfoData> tmcInfoDataList;
    public boolean netStatus;

    public ArrayList<TmcInfoData> getTmcInfoDataList() { return tmcInfoDataList; }

    public boolean isNetStatus() {
        return netStatus;
    }

    public void setNetStatus(boolean netStatus) {
        this.netStatus = netStatus;
    }

    public void setTmcInfoDataList(ArrayList<TmcInfoData> tmcInfoDataList) {
        this.tmcInfoDataList = tmcInfoDataList;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RspLocation{");
        builder.append("tmcInfoDataList=").append(tmcInfoDataList);
        builder.append("netStatus=").append(netStatus);
        // Appends the superclass's own string form so its fields show up in logs too.
        builder.append("{base=").append(super.toString()).append("}; ");
        builder.append('}');
        return builder.toString();
    }
}

/*
 * Reports a single boolean action flag as a navigation response model.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspSmartStationStatus extends NaviBaseModel {

    /**
     * Public with no accessors, so callers read and write it directly; it is false until set.
     */
    public boolean actionStatus = false;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RspSmartStationStatus{");
        builder.append("actionStatus=");
        builder.append(actionStatus);
        builder.append('}');
        return builder.toString();
    }
}

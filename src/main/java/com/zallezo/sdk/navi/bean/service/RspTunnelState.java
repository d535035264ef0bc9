/*
 * Reports a tunnel state code and a length, each -1 until set, as a navigation response model.
 */
package com.zallezo.sdk.navi.bean.service;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

@ProtobufClass
@KeepSDK
public class RspTunnelState extends NaviBaseModel {

    private int tunnelState = -1;//隧道状态，-1为无效值
    private int length = -1;//隧道长度，-1为无效值

    public int getLength() {
        return length;
    }

    public int getTunnelState() {
        return tunnelState;
    }

    /**
     * Setters store any int without checking it, so a caller can store -1 again to mark the value
     * invalid; no other value is treated specially here.
     */
    public void setLength(final int length) {
        this.length = length;
    }

    public void setTunnelState(final int tunnelState) {
        this.tunnelState = tunnelState;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RspTunnelState{");
        builder.append("tunnelState=");
        builder.append(tunnelState);
        builder.append('}');
        return builder.toString();
    }
}

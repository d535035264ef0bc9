/*
 * Holds one boolean that turns lane-level guidance on or off.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 车道级引导开关参数
 */
@ProtobufClass
@KeepSDK
public class SwitchLaneGuideParams extends NaviBaseModel{

    /**
     * Defaults to false, so lane-level guidance is off unless setSwitchLaneGuide(true) is called.
     */
    private boolean switchLaneGuide;       //true:开启车道级引导,false:关闭车道级引导

    /**
     * true:开启车道级引导,false:关闭车道级引导
     */
    public boolean isSwitchLaneGuide() {
        return switchLaneGuide;
    }

    public void setSwitchLaneGuide(boolean switchLaneGuide) {
        this.switchLaneGuide = switchLaneGuide;
    }

    @Override
    public String toString() {
        return "SwitchLaneGuideParams{" +
                "switchLaneGuide=" + switchLaneGuide +
                '}';
    }
}

/*
 * Chooses one cruise broadcast parameter (all, traffic ahead, electronic eye or safety reminder)
 * and an on/off state for it, both as int codes. Each code starts at INVALID until the setters
 * assign it.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/***
 * 巡航参数开关设置
 */
@ProtobufClass
@KeepSDK
public class CruiseParams extends NaviBaseModel{

    //选择参数参数 全部、前方路况、电子眼、安全提醒（一共4种参数类型）
    public static final int PARAM_ALL = 0;
    public static final int PARAM_FRONT_TRAFFIC = 1;
    public static final int PARAM_ELE_EYE = 2;
    public static final int PARAM_SAFETY_REMINDER = 3;
    //开关状态 打开、关闭
    public static final int SWITCH_ON=0;
    /**
     * The switch codes run against the usual boolean order: 0 means on and 1 means off. A caller
     * that maps true to 1 would turn the switch off.
     */
    public static final int SWITCH_OFF=1;
    public static final int INVALID = -1;

    /**
     * Both fields default to INVALID (-1). An unset object is then distinct from PARAM_ALL (0) and
     * SWITCH_ON (0).
     */
    private int targetParam = INVALID;            //选择参数参数 全部、前方路况、电子眼、安全提醒（一共4种参数类型）
    private int switchParam = INVALID;                   //开关状态 打开、关闭

    /***
     * 开关状态
     */
    public int getSwitchParam() {
        return switchParam;
    }

    /***
     * 选择参数
     */
    public int getTargetParam() {
        return targetParam;
    }

    /**
     * Takes SWITCH_ON or SWITCH_OFF. No check is made, so any int is stored.
     */
    public void setSwitchParam(int switchParam) {
        this.switchParam = switchParam;
    }

    /**
     *
     * @param targetParam {@link #PARAM_ALL}、{@link #PARAM_ELE_EYE}、{@link #PARAM_FRONT_TRAFFIC}、{@link #PARAM_SAFETY_REMINDER}
     */
    public void setTargetParam(int targetParam) {
        this.targetParam = targetParam;
    }

    @Override
    public String toString() {
        return "CruiseParams{" +
                "targetParam=" + targetParam +
                ", switchParam=" + switchParam +
                '}';
    }
}

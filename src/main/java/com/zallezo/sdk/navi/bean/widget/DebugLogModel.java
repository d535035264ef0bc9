/*
 * Carries a single on/off switch for debug logging. It extends NaviBaseModel directly rather than
 * the widget base, so it has no widget mode.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * debug日志开启和关闭
 */
@ProtobufClass
@KeepSDK
public class DebugLogModel extends NaviBaseModel {

    private boolean isOpenDebugLog;

    /**
     * Leaves the switch off (false).
     */
    public DebugLogModel(){}

    public DebugLogModel(boolean isOpenDebugLog){
        this.isOpenDebugLog = isOpenDebugLog;
    }

    public boolean isOpenDebugLog() {
        return isOpenDebugLog;
    }

    public DebugLogModel setOpenDebugLog(boolean openDebugLog) {
        this.isOpenDebugLog = openDebugLog;
        return this;
    }

    @Override
    public String toString() {
        // Prints only its own flag, without the parent's text.
        return "DebugLogModel{" +
                "isOpenDebugLog=" + isOpenDebugLog +
                '}';
    }
}

/*
 * Holds configuration for the widget: a function level chosen from two constants (FUNCTION_EAS19
 * by default), a dim-presentation flag, a compass flag and a debug-log flag. It extends
 * NaviBaseModel directly rather than BaseWidgetModel. Only setOpenDebugLog returns this for
 * chaining; the other setters return void and must be called as separate statements.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * 导航SDK配置信息
 */
@ProtobufClass
@KeepSDK
public class WidgetAppConfigModel extends NaviBaseModel {
    /**
     * 功能级别（功能区分）eas19
     */
    public static final int FUNCTION_EAS19 = 1;
    /**
     * 功能级别（功能区分）eas20
     */
    public static final int FUNCTION_EAS20 = 2;
    /**
     * 选择功能
     */
    private int functionType = FUNCTION_EAS19;
    /**
     * Starts false; the explicit initializer gives the same value the field would have without it.
     */
    private boolean bDimPresentationGuidingOneTunnel = false;
    /**
     * 是否启用日志
     */
    private boolean isOpenDebugLog;

    /**
     * Reads the compass field declared just below these two methods; it starts false until set.
     */
    public boolean isWidgetNeedShowCompass() {
        return bWidgetNeedShowCompass;
    }

    public void setWidgetNeedShowCompass(boolean bWidgetNeedShowCompass) {
        this.bWidgetNeedShowCompass = bWidgetNeedShowCompass;
    }

    /**
     * 诱导壳上是否显示指南针
     */
    private boolean bWidgetNeedShowCompass = false;

    public int getFunctionType() {
        return functionType;
    }

    public boolean isDimPresentationGuidingOneTunnel() {
        return bDimPresentationGuidingOneTunnel;
    }

    public boolean isOpenDebugLog() {
        return isOpenDebugLog;
    }


    public void setDimPresentationGuidingOneTunnel(boolean bDimPresentationGuidingOneTunnel) {
        this.bDimPresentationGuidingOneTunnel = bDimPresentationGuidingOneTunnel;
    }

    /**
     * Any int is stored unchanged; only 1 (FUNCTION_EAS19) and 2 (FUNCTION_EAS20) have names, and
     * an unset model reads 1.
     */
    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public WidgetAppConfigModel setOpenDebugLog(boolean openDebugLog) {
        isOpenDebugLog = openDebugLog;
        return this;
    }

    @Override
    public String toString() {
        return "WidgetAppConfigModel{" +
                "functionType=" + functionType +
                "bDimPresentationGuidingOneTunnel=" + bDimPresentationGuidingOneTunnel +
                "bWidgetNeedShowCompass=" + bWidgetNeedShowCompass +
                "isOpenDebugLog=" + isOpenDebugLog +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}

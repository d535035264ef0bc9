/*
 * Holds the state of the dialog shown when leaving navigation: which map vendor and package must
 * be opened, which one is guiding now, and the models tied to the request. Vendors are int codes
 * and package names are strings, and each of them is set on its own. Two separate NaviBaseModel
 * references, naviBaseModel and invokeModel, each have their own getter and setter.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * 退出导航时弹框状态模型
 */
@ProtobufClass
@KeepSDK
public class ExitMapDialogModel extends BaseWidgetModel {
    /**
     * 需要打开的地图类型
     */
    private int needOpenMapVendor;
    /**
     * 正在导航的地图类型
     */
    private int guidingMapVendor;
    /**
     * 发起navi请求识别
     */
    private NaviBaseModel naviBaseModel;
    /**
     * 需要被打开的地图包名
     */
    private String needOpenMapPackageName;
    /**
     * 当前正在导航的地图包名
     */
    private String guidingMapPackageName;
    /**
     * 发起navi 对象
     */
    private NaviBaseModel invokeModel;

    /**
     * Leaves every field at its default: vendor codes at 0 and all references null.
     */
    public ExitMapDialogModel() {
    }

    /**
     * Fills only the two vendor codes and naviBaseModel. Package names and invokeModel stay null
     * until their setters are called. The first parameter lands in needOpenMapVendor.
     */
    public ExitMapDialogModel(int needMapVendor, int guidingMapVendor,
                              NaviBaseModel naviBaseModel) {
        this.needOpenMapVendor = needMapVendor;
        this.guidingMapVendor = guidingMapVendor;
        this.naviBaseModel = naviBaseModel;
    }

    public String getGuidingMapPackageName() {
        return guidingMapPackageName;
    }

    public int getGuidingMapVendor() {
        return guidingMapVendor;
    }

    public NaviBaseModel getInvokeModel() {
        return invokeModel;
    }

    public NaviBaseModel getNaviBaseModel() {
        return naviBaseModel;
    }

    public String getNeedOpenMapPackageName() {
        return needOpenMapPackageName;
    }

    public int getNeedOpenMapVendor() {
        return needOpenMapVendor;
    }

    /**
     * These setters return void, so they cannot be chained the way the setters in the other widget
     * models can.
     */
    public void setGuidingMapPackageName(String guidingMapPackageName) {
        this.guidingMapPackageName = guidingMapPackageName;
    }

    public void setGuidingMapVendor(int guidingMapVendor) {
        this.guidingMapVendor = guidingMapVendor;
    }

    public void setInvokeModel(NaviBaseModel invokeModel) {
        this.invokeModel = invokeModel;
    }

    public void setNaviBaseModel(NaviBaseModel naviBaseModel) {
        this.naviBaseModel = naviBaseModel;
    }

    public void setNeedOpenMapPackageName(String needOpenMapPackageName) {
        this.needOpenMapPackageName = needOpenMapPackageName;
    }

    public void setNeedOpenMapVendor(int needOpenMapVendor) {
        this.needOpenMapVendor = needOpenMapVendor;
    }

    @Override
    public String toString() {
        // Builds the text field by field with a StringBuilder, then appends the parent's output
        // before the closing brace.
        StringBuilder builder = new StringBuilder();
        builder.append("ExitMapDialogModel{");
        builder.append("needOpenMapVendor=").append(needOpenMapVendor);
        builder.append(", guidingMapVendor=").append(guidingMapVendor);
        builder.append(", naviBaseModel=").append(naviBaseModel);
        builder.append(", needOpenMapPackageName=").append(needOpenMapPackageName);
        builder.append(", guidingMapPackageName=").append(guidingMapPackageName);
        builder.append(", " + "{base==" + super.toString() + "}" + "},");
        builder.append('}');
        return builder.toString();
    }
}

/*
 * Describes a change of the default map, pairing the vendor code and package name of the previous
 * default with those of the current one. Every setter returns void, so each value is set in its
 * own statement.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 默认地图变更
 */
@ProtobufClass
@KeepSDK
public class DefaultMapChanedModel extends BaseWidgetModel {
    /**
     * 之前的默认地图厂商
     */
    private int oldDefaultMapVendor;
    /**
     * 当前的默认地图厂商
     */
    private int newDefaultMapVendor;
    /**
     * 之前的默认地图包名
     */
    private String oldDefaultMapPackageName;
    /**
     * 当前最新的默认地图包名
     */
    private String newDefaultMapPackageName;


    public String getNewDefaultMapPackageName() {
        return newDefaultMapPackageName;
    }

    public int getNewDefaultMapVendor() {
        return newDefaultMapVendor;
    }

    public String getOldDefaultMapPackageName() {
        return oldDefaultMapPackageName;
    }

    public int getOldDefaultMapVendor() {
        return oldDefaultMapVendor;
    }

    /**
     * Package names start null and stay null unless set, in which case toString prints them as
     * null.
     */
    public void setNewDefaultMapPackageName(String newDefaultMapPackageName) {
        this.newDefaultMapPackageName = newDefaultMapPackageName;
    }

    public void setNewDefaultMapVendor(int newDefaultMapVendor) {
        this.newDefaultMapVendor = newDefaultMapVendor;
    }

    public void setOldDefaultMapPackageName(String oldDefaultMapPackageName) {
        this.oldDefaultMapPackageName = oldDefaultMapPackageName;
    }

    /**
     * Vendor codes are plain ints that default to 0 when not set. The class enforces no rule
     * between the old and new values, so they may be equal.
     */
    public void setOldDefaultMapVendor(int oldDefaultMapVendor) {
        this.oldDefaultMapVendor = oldDefaultMapVendor;
    }

    @Override
    public String toString() {
        return "DefaultMapChanedModel{" +
                "oldDefaultMapVendor=" + oldDefaultMapVendor +
                ", newDefaultMapVendor=" + newDefaultMapVendor +
                ", oldDefaultMapPackageName=" + oldDefaultMapPackageName +
                ", newDefaultMapPackageName=" + newDefaultMapPackageName +
                ", " + "{base=" + super.toString() + "}; " +
                '}';
    }
}
